// Stand-in for the game's CreativeModeTabs: two of the tabs' keys.
package net.minecraft.world.item;

import static net.minecraft.resources.ResourceLocation.withDefaultNamespace;

import net.minecraft.resources.ResourceKey;

public interface CreativeModeTabs {
    ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = new ResourceKey<>(withDefaultNamespace("tools_and_utilities"));
    ResourceKey<CreativeModeTab> COMBAT = new ResourceKey<>(withDefaultNamespace("combat"));
}
