// Stand-in for the game's Attributes.
package net.minecraft.world.entity.ai.attributes;

public interface Attributes {
    Attribute MAX_HEALTH = new Attribute();
}
