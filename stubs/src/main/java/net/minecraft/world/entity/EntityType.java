// Stand-in for the game's EntityType: a few vanilla types with their real sizes and max health.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, new EntityDimensions(0.6f, 1.8f, 1.62f), 20);
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>(LivingEntity::new, EntityDimensions.scalable(0.6f, 1.95f), 20);
    public static final EntityType<LivingEntity> COW = new EntityType<>(LivingEntity::new, EntityDimensions.scalable(0.9f, 1.4f), 10);
    public static final EntityType<LivingEntity> IRON_GOLEM = new EntityType<>(LivingEntity::new, EntityDimensions.scalable(1.4f, 2.7f), 100);
    public static final EntityType<Entity> ARROW = new EntityType<>(Entity::new, EntityDimensions.scalable(0.5f, 0.5f), 0);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final EntityDimensions dimensions;
    private final double maxHealth;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, EntityDimensions dimensions, double maxHealth) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.maxHealth = maxHealth;
    }

    /** Players are not created from their type, as in the game. */
    public T create(Level level, EntitySpawnReason reason) { return factory == null ? null : factory.apply(this, level); }
    public EntityDimensions getDimensions() { return dimensions; }
    /**
     * The game's EntityType has no such getter; its max health comes from the type's default
     * attributes.
     */
    public double getDefaultMaxHealth() { return maxHealth; }
    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
}
