// Stand-in for the game's BuiltInRegistries, holding a few vanilla entity types and blocks.
package net.minecraft.core.registries;

import static net.minecraft.resources.ResourceLocation.withDefaultNamespace;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        // Only five entity types and two blocks are registered and ITEM stays empty, unlike the
        // game's full registries.
        ENTITY_TYPE.register(withDefaultNamespace("player"), EntityType.PLAYER);
        ENTITY_TYPE.register(withDefaultNamespace("zombie"), EntityType.ZOMBIE);
        ENTITY_TYPE.register(withDefaultNamespace("cow"), EntityType.COW);
        ENTITY_TYPE.register(withDefaultNamespace("iron_golem"), EntityType.IRON_GOLEM);
        ENTITY_TYPE.register(withDefaultNamespace("arrow"), EntityType.ARROW);
        BLOCK.register(withDefaultNamespace("stone"), Blocks.STONE);
        BLOCK.register(withDefaultNamespace("oak_planks"), Blocks.OAK_PLANKS);
    }
}
