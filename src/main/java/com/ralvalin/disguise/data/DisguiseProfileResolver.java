/*
 * Turns a DisguiseSpec into a DisguiseProfile of hitboxes, health and render placement. Both
 * resolve overloads branch on the spec kind. Null and NONE specs get a player-sized default,
 * PLAYER specs copy those player sizes, and BLOCK specs get a near-full-block box. MOB specs
 * derive clamped sizes from the entity type. The overload taking a ServerLevel also probes a
 * temporary entity to read its real max health.
 */
package com.ralvalin.disguise.data;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class DisguiseProfileResolver {
    /**
     * Standard player hitbox sizes, shared by the default and PLAYER profiles; the swimming size
     * is also reused by BLOCK profiles.
     */
    private static final EntityDimensions PLAYER_STANDING = EntityDimensions.scalable(0.6f, 1.8f);
    private static final EntityDimensions PLAYER_CROUCHING = EntityDimensions.scalable(0.6f, 1.5f);
    private static final EntityDimensions PLAYER_SWIMMING = EntityDimensions.scalable(0.6f, 0.6f);

    private DisguiseProfileResolver() {
    }

    /**
     * Every branch builds a new profile, so callers never get null back, even for a null spec.
     */
    public static DisguiseProfile resolve(DisguiseSpec spec, ServerLevel level) {
        if (spec == null || spec.isNone()) {
            return createDefaultProfile();
        }

        return switch (spec.kind()) {
            case NONE -> createDefaultProfile();
            case MOB -> resolveMob(spec, level);
            case PLAYER -> resolvePlayer(spec);
            case BLOCK -> resolveBlock(spec);
        };
    }

    /**
     * Variant that skips entity instantiation when no ServerLevel is available.
     * Mob max health falls back to 20.
     */
    public static DisguiseProfile resolve(DisguiseSpec spec) {
        if (spec == null || spec.isNone()) {
            return createDefaultProfile();
        }

        return switch (spec.kind()) {
            case NONE -> createDefaultProfile();
            case MOB -> createMobProfileWithoutLevel(spec);
            case PLAYER -> resolvePlayer(spec);
            case BLOCK -> resolveBlock(spec);
        };
    }

    /**
     * Stores DisguiseSpec.NONE rather than the caller's spec, so a null spec comes back as NONE.
     */
    private static DisguiseProfile createDefaultProfile() {
        return new DisguiseProfile(
                DisguiseSpec.NONE,
                null,
                null,
                PLAYER_STANDING,
                PLAYER_CROUCHING,
                PLAYER_SWIMMING,
                20.0,
                1.0f,
                Vec3.ZERO);
    }

    /**
     * Standing and crouching both use a 0.98 cube, swimming keeps the player box, and rendering is
     * shifted by -0.5 on x and z.
     */
    private static DisguiseProfile resolveBlock(DisguiseSpec spec) {
        EntityDimensions stand = EntityDimensions.scalable(0.98f, 0.98f);
        EntityDimensions crouch = EntityDimensions.scalable(0.98f, 0.98f);
        EntityDimensions swim = PLAYER_SWIMMING;

        return new DisguiseProfile(
                spec,
                null,
                spec.blockState(),
                stand,
                crouch,
                swim,
                20.0,
                1.0f,
                new Vec3(-0.5, 0.0, -0.5));
    }

    private static DisguiseProfile resolvePlayer(DisguiseSpec spec) {
        return new DisguiseProfile(
                spec,
                null,
                null,
                PLAYER_STANDING,
                PLAYER_CROUCHING,
                PLAYER_SWIMMING,
                20.0,
                1.0f,
                Vec3.ZERO);
    }

    /**
     * Type sizes are clamped to width 0.3 to 1.4 and height 0.4 to 2.4. Crouch height is 85% of
     * height but at least 0.4, and the swim box is at most 0.9 wide and 0.6 tall. A 0.9 by 1.4
     * type gives stand 0.9x1.4, crouch 0.9x1.19, swim 0.9x0.6. A 0.2 by 3.0 type becomes 0.3x2.4
     * with a 2.04 crouch. An unknown id falls back to the default profile.
     */
    private static DisguiseProfile resolveMob(DisguiseSpec spec, ServerLevel level) {
        EntityType<?> type = spec.resolveEntityType();
        if (type == null) {
            return createDefaultProfile();
        }

        EntityDimensions raw = type.getDimensions();
        float width = clamp(raw.width(), 0.3f, 1.4f);
        float height = clamp(raw.height(), 0.4f, 2.4f);

        EntityDimensions stand = EntityDimensions.scalable(width, height);
        EntityDimensions crouch = EntityDimensions.scalable(width, Math.max(0.4f, height * 0.85f));
        EntityDimensions swim = EntityDimensions.scalable(Math.min(width, 0.9f), 0.6f);
        double health = resolveMobMaxHealth(type, level);

        return new DisguiseProfile(
                spec,
                type,
                null,
                stand,
                crouch,
                swim,
                health,
                1.0f,
                Vec3.ZERO);
    }

    /**
     * Repeats resolveMob's clamping, so both overloads produce the same hitboxes and differ only
     * in health.
     */
    private static DisguiseProfile createMobProfileWithoutLevel(DisguiseSpec spec) {
        EntityType<?> type = spec.resolveEntityType();
        if (type == null) {
            return createDefaultProfile();
        }

        EntityDimensions raw = type.getDimensions();
        float width = clamp(raw.width(), 0.3f, 1.4f);
        float height = clamp(raw.height(), 0.4f, 2.4f);

        EntityDimensions stand = EntityDimensions.scalable(width, height);
        EntityDimensions crouch = EntityDimensions.scalable(width, Math.max(0.4f, height * 0.85f));
        EntityDimensions swim = EntityDimensions.scalable(Math.min(width, 0.9f), 0.6f);

        return new DisguiseProfile(spec, type, null, stand, crouch, swim, 20.0, 1.0f, Vec3.ZERO);
    }

    /**
     * Returns the probe's getMaxHealth. It returns 20.0 when the type or level is null, when
     * create returns null, or when the type isn't living.
     */
    private static double resolveMobMaxHealth(EntityType<?> type, ServerLevel level) {
        if (type == null || level == null) {
            return 20.0;
        }
        // Spawn a throwaway instance to read its max health
        Entity entity = type.create(level, EntitySpawnReason.COMMAND);
        // The probe is discarded right after its health is read.
        if (entity instanceof LivingEntity living) {
            double max = living.getMaxHealth();
            entity.discard();
            return max;
        }
        if (entity != null) {
            entity.discard();
        }
        return 20.0;
    }

    /**
     * Assumes min <= max; for example, clamp(3.0, 0.4, 2.4) returns 2.4.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
