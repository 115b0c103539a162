// Stand-in for the game's Player: a profile and the vanilla boxes for each pose.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;

    public Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        setUUID(profile.id());
    }

    public String getScoreboardName() { return profile.name(); }
    /** Every part is shown, as with the game's default skin options. */
    public boolean isModelPartShown(PlayerModelPart part) { return true; }

    @Override
    protected EntityDimensions getDefaultDimensions(Pose pose) {
        return switch (pose) {
            case CROUCHING -> new EntityDimensions(0.6f, 1.5f, 1.27f);
            case SWIMMING, FALL_FLYING, SPIN_ATTACK -> new EntityDimensions(0.6f, 0.6f, 0.4f);
            default -> super.getDefaultDimensions(pose);
        };
    }
}
