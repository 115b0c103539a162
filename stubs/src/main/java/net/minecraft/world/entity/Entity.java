// Stand-in for the game's Entity: position, rotation, pose, name, box and data attachments. syncData plays
// the network: it writes the value with the type's sync codec and reads it into the client entity with this id.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class Entity {
    private static int nextId = 1;
    private final EntityType<?> type;
    private final Level level;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public double xOld, yOld, zOld;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public int tickCount;
    private Pose pose = Pose.STANDING;
    private EntityDimensions dimensions;
    private boolean onGround, invisible, shiftKeyDown, sprinting, swimming, customNameVisible;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double distanceToSqr(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Pose getPose() { return pose; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isSwimming() { return swimming; }
    public void setSwimming(boolean swimming) { this.swimming = swimming; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    /**
     * Only removes the entity from the level; the game's discard also marks it removed with a
     * discarded reason.
     */
    public void discard() { level.removeEntity(this); }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component customName) { this.customName = customName; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { this.customNameVisible = visible; }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }
    public float getEyeHeight() { return dimensions.eyeHeight(); }

    /** As in the game, a new pose makes the entity work out its dimensions again. */
    public void setPose(Pose pose) {
        if (this.pose != pose) {
            this.pose = pose;
            refreshDimensions();
        }
    }

    protected EntityDimensions getDefaultDimensions(Pose pose) { return type.getDimensions(); }

    /** Posts EntityEvent.Size with the pose's default size and keeps the size the event ends with. */
    public void refreshDimensions() {
        // Only the size is kept here; the game's refresh also rebuilds the bounding box and eye
        // height from it.
        dimensions = NeoForge.EVENT_BUS.post(new EntityEvent.Size(this, pose, getDefaultDimensions(pose))).getNewSize();
    }

    /**
     * Returns nothing here, unlike NeoForge's setData, which returns the previous value.
     */
    public <T> void setData(Supplier<AttachmentType<T>> type, T value) { attachments.put(type.get(), value); }
    public boolean hasData(Supplier<? extends AttachmentType<?>> type) { return attachments.containsKey(type.get()); }

    /** An unset attachment is given the type's default, which is then kept. */
    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
    }

    public <T> void syncData(Supplier<AttachmentType<T>> type) {
        AttachmentType<T> attachment = type.get();
        Level clientLevel = Minecraft.getInstance().level;
        Entity client = clientLevel == null ? null : clientLevel.getEntity(id);
        // Skips when there is no sync codec, no client entity with this id, or that entity is this
        // one; NeoForge sends a packet rather than copying in the same process.
        if (attachment.syncCodec == null || client == null || client == this) return;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        attachment.syncCodec.encode(buf, getData(type));
        client.setData(type, attachment.syncCodec.decode(buf));
        buf.release();
    }
}
