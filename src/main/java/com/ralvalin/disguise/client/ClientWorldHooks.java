package com.ralvalin.disguise.client;

import com.ralvalin.disguise.DisguiseMod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

@EventBusSubscriber(modid = DisguiseMod.MOD_ID, value = Dist.CLIENT)
public final class ClientWorldHooks {
    private ClientWorldHooks() {
    }

    /**
     * Pooled proxies were created in the old ClientLevel, so the pool is emptied on logout, and on a
     * respawn or dimension change, instead of being reused in the next level.
     */
    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        ProxyEntityPool.INSTANCE.clear();
    }

    @SubscribeEvent
    public static void onRespawn(ClientPlayerNetworkEvent.Clone event) {
        ProxyEntityPool.INSTANCE.clear();
    }
}
