package com.ralvalin.disguise.registry;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Creative tab additions for ModItems in TOOLS_AND_UTILITIES
 */
public final class ModCreativeTabs {

    private ModCreativeTabs() {}

    /**
     * Called for every tab being built. Only the tools tab gets the transformer.
     */
    public static void addToTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            // Add the transformer item to the tools tab
            event.accept(ModItems.TRANSFORMER.get());
        }
    }
}
