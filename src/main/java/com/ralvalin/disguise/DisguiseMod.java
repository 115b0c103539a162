/*
 * Mod entry point. The constructor registers attachments and items on the mod bus, adds the
 * creative-tab listener there too, and hooks command setup onto the game-wide NeoForge bus, which
 * hands its dispatcher and build context to DisguiseCommands.
 */
package com.ralvalin.disguise;

import com.ralvalin.disguise.command.DisguiseCommands;
import com.ralvalin.disguise.registry.ModAttachments;
import com.ralvalin.disguise.registry.ModCreativeTabs;
import com.ralvalin.disguise.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod(DisguiseMod.MOD_ID)
public final class DisguiseMod {
    public static final String MOD_ID = "disguise";

    public DisguiseMod(IEventBus modBus) {
        ModAttachments.register(modBus);
        ModItems.register(modBus);
        // RegisterCommandsEvent is posted on the game bus, not the mod bus.
        NeoForge.EVENT_BUS.addListener(this::registerCommands);
        modBus.addListener(ModCreativeTabs::addToTabs);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        DisguiseCommands.register(event.getDispatcher(), event.getBuildContext());
    }
}
