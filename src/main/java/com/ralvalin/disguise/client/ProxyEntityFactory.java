/*
 * Makes a throwaway living entity of a given type in the current client level for use as a render
 * proxy. It returns null when no level is loaded, when the type is null, or when the type creates
 * an entity that is not a LivingEntity.
 */
package com.ralvalin.disguise.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class ProxyEntityFactory {
    private ProxyEntityFactory() {
    }

    public static LivingEntity create(EntityType<?> type) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) {
            return null;
        }
        if (type == null) {
            return null;
        }
        Entity entity = type.create(level, EntitySpawnReason.COMMAND);
        return entity instanceof LivingEntity living ? living : null;
    }
}
