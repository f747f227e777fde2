// Stand-in for Minecraft's Entity: the real game cannot be had here.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements SyncedDataHolder {
    private static int lastId;
    private static final ResourceLocation WATER = ResourceLocation.withDefaultNamespace("water");
    private static final double EPSILON = 1.0E-7D;

    private final EntityType<?> type;
    private final Level level;
    private int id = ++lastId;
    private UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public double xo;
    public double yo;
    public double zo;
    public float yRotO;
    public int tickCount;
    public int invulnerableTime;
    private boolean onGround;
    public boolean horizontalCollision;
    private boolean shiftKeyDown;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        for (Entity passenger : passengers) {
            positionRider(passenger);
        }
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        this.yRotO = yRot;
    }

    public float getYRot() {
        return yRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(getYRot());
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public boolean onGround() {
        return onGround;
    }

    public AABB getBoundingBox() {
        return type.getDimensions().makeBoundingBox(position);
    }

    // Sizes never change here.
    public void refreshDimensions() {
    }

    public double distanceToSqr(Entity other) {
        return position.distanceToSqr(other.position);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    // Nothing reads visibility here.
    public void setInvisible(boolean invisible) {
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public boolean isEffectiveAi() {
        return !level.isClientSide;
    }

    public boolean isPushable() {
        return false;
    }

    public boolean isInWater() {
        // Only the block at the feet counts, and only the water block itself; the game tracks
        // fluid contact across the whole box each tick, so waterlogged blocks count there.
        return isWater(level.getBlockState(blockPosition()));
    }

    private static boolean isWater(BlockState state) {
        return WATER.equals(BuiltInRegistries.BLOCK.getKey(state.getBlock()));
    }

    public void tick() {
        baseTick();
    }

    public void baseTick() {
        // Only previous position, yaw and tick count change here; the game's baseTick also handles
        // fire, fluids and portals.
        this.xo = getX();
        this.yo = getY();
        this.zo = getZ();
        this.yRotO = yRot;
        this.tickCount++;
    }

    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (vehicle != null) {
            vehicle.positionRider(this);
        }
    }

    public float maxUpStep() {
        return 0.0F;
    }

    public void move(MoverType type, Vec3 motion) {
        // The mover type is ignored, and there is no fall damage, step sound or block landing
        // effect as in the game.
        Vec3 allowed = collide(motion);
        setPos(getX() + allowed.x, getY() + allowed.y, getZ() + allowed.z);
        boolean blockedX = Math.abs(motion.x - allowed.x) > EPSILON;
        boolean blockedZ = Math.abs(motion.z - allowed.z) > EPSILON;
        boolean blockedY = Math.abs(motion.y - allowed.y) > EPSILON;
        this.horizontalCollision = blockedX || blockedZ;
        this.onGround = blockedY && motion.y < 0.0D;
        setDeltaMovement(blockedX ? 0.0D : deltaMovement.x, blockedY ? 0.0D : deltaMovement.y, blockedZ ? 0.0D : deltaMovement.z);
    }

    private Vec3 collide(Vec3 motion) {
        AABB box = getBoundingBox();
        float step = maxUpStep();
        // Other entities and the world border never block movement here, unlike the game.
        List<AABB> blocks = blockBoxes(box.expandTowards(motion.x, motion.y, motion.z).expandTowards(0.0D, step, 0.0D));
        Vec3 moved = collideBoxes(box, blocks, motion.x, motion.y, motion.z);
        boolean blocked = Math.abs(motion.x - moved.x) > EPSILON || Math.abs(motion.z - moved.z) > EPSILON;
        boolean grounded = onGround || (motion.y < 0.0D && moved.y != motion.y);
        if (step <= 0.0F || !blocked || !grounded) {
            return moved;
        }
        // Step-up: rise by the step height, move horizontally, then settle back down.
        Vec3 stepped = collideBoxes(box, blocks, 0.0D, step, 0.0D);
        AABB raised = box.move(stepped.x, stepped.y, stepped.z);
        Vec3 across = collideBoxes(raised, blocks, motion.x, 0.0D, motion.z);
        raised = raised.move(across.x, across.y, across.z);
        double down = collideAxis(1, raised, blocks, Math.min(motion.y, 0.0D) - stepped.y);
        if (across.horizontalDistanceSqr() > moved.horizontalDistanceSqr() + EPSILON) {
            return new Vec3(across.x, stepped.y + down, across.z);
        }
        return moved;
    }

    private List<AABB> blockBoxes(AABB area) {
        List<AABB> boxes = new ArrayList<>();
        for (int x = (int) Math.floor(area.minX); x <= (int) Math.floor(area.maxX); x++) {
            for (int y = (int) Math.floor(area.minY) - 1; y <= (int) Math.floor(area.maxY); y++) {
                for (int z = (int) Math.floor(area.minZ); z <= (int) Math.floor(area.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.getBlockState(pos);
                    // Every block that is not air or water is a full cube, so slabs and fences
                    // collide as whole blocks, and lava, grass or flowers, which the game lets
                    // entities pass, block here.
                    if (!state.isAir() && !isWater(state)) {
                        boxes.add(new AABB(pos));
                    }
                }
            }
        }
        return boxes;
    }

    private static Vec3 collideBoxes(AABB box, List<AABB> blocks, double dx, double dy, double dz) {
        double y = collideAxis(1, box, blocks, dy);
        box = box.move(0.0D, y, 0.0D);
        double x = collideAxis(0, box, blocks, dx);
        box = box.move(x, 0.0D, 0.0D);
        double z = collideAxis(2, box, blocks, dz);
        return new Vec3(x, y, z);
    }

    // Clips a move along one axis (0 = x, 1 = y, 2 = z) against the boxes that overlap on the other two.
    private static double collideAxis(int axis, AABB box, List<AABB> blocks, double amount) {
        if (amount == 0.0D) {
            return 0.0D;
        }
        for (AABB block : blocks) {
            if (!overlaps(axis == 0 ? 1 : 0, box, block) || !overlaps(axis == 2 ? 1 : 2, box, block)) {
                continue;
            }
            double boxMin = min(axis, box);
            double boxMax = max(axis, box);
            if (amount > 0.0D && min(axis, block) >= boxMax - EPSILON) {
                amount = Math.min(amount, min(axis, block) - boxMax);
            } else if (amount < 0.0D && max(axis, block) <= boxMin + EPSILON) {
                amount = Math.max(amount, max(axis, block) - boxMin);
            }
        }
        return amount;
    }

    private static boolean overlaps(int axis, AABB a, AABB b) {
        return min(axis, a) < max(axis, b) - EPSILON && max(axis, a) > min(axis, b) + EPSILON;
    }

    private static double min(int axis, AABB box) {
        return axis == 0 ? box.minX : axis == 1 ? box.minY : box.minZ;
    }

    private static double max(int axis, AABB box) {
        return axis == 0 ? box.maxX : axis == 1 ? box.maxY : box.maxZ;
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
    }

    public void push(Entity other) {
        if (getRootVehicle() == other.getRootVehicle()) {
            return;
        }
        double dx = other.getX() - getX();
        double dz = other.getZ() - getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.01D) {
            return;
        }
        double px = dx / distance * 0.05D;
        double pz = dz / distance * 0.05D;
        if (!isVehicle() && isPushable()) {
            push(-px, 0.0D, -pz);
        }
        if (!other.isVehicle() && other.isPushable()) {
            other.push(px, 0.0D, pz);
        }
    }

    public boolean startRiding(Entity vehicle) {
        return startRiding(vehicle, false);
    }

    public boolean startRiding(Entity vehicle, boolean force) {
        // Nothing here refuses a riding loop, such as a vehicle mounting its own rider, which the
        // game rejects.
        if (vehicle == this.vehicle || vehicle == this || (!force && vehicle.isVehicle())) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            Entity old = vehicle;
            this.vehicle = null;
            old.removePassenger(this);
            // Any rider lands on top of the old vehicle's box; the game leaves a plain entity
            // where it is and lets living ones look for a free dismount spot.
            setPos(old.getX(), old.getBoundingBox().maxY, old.getZ());
        }
    }

    protected void removePassenger(Entity passenger) {
        passengers.remove(passenger);
    }

    public List<Entity> getPassengers() {
        return passengers;
    }

    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    private Entity getRootVehicle() {
        Entity root = this;
        while (root.vehicle != null) {
            root = root.vehicle;
        }
        return root;
    }

    public void positionRider(Entity passenger) {
        if (!passengers.contains(passenger)) {
            return;
        }
        Vec3 seat = position.add(getPassengerAttachmentPoint(passenger, type.getDimensions(), 1.0F));
        Vec3 offset = passenger.getVehicleAttachmentPoint(this);
        passenger.setPos(seat.x - offset.x, seat.y - offset.y, seat.z - offset.z);
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vec3(0.0D, dimensions.height() * scale, 0.0D);
    }

    public Vec3 getVehicleAttachmentPoint(Entity vehicle) {
        return Vec3.ZERO;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        return spawnItem(stack, getY());
    }

    protected ItemEntity spawnItem(ItemStack stack, double y) {
        if (stack.isEmpty() || level.isClientSide) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, getX(), y, getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void remove(RemovalReason reason) {
        // The reason is dropped and only a flag is set; the game keeps the reason and tells the
        // level to remove the entity.
        this.removed = true;
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.stopRiding();
        }
        stopRiding();
    }

    public boolean save(CompoundTag tag) {
        if (isRemoved() || isPassenger()) {
            return false;
        }
        // Only these six fields and the subclass data are written; unlike the game, riders, fire,
        // air, fall distance, tags and names are not saved.
        tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
        tag.put("Pos", doubles(getX(), getY(), getZ()));
        tag.put("Motion", doubles(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        ListTag rotation = new ListTag();
        rotation.add(FloatTag.valueOf(yRot));
        rotation.add(FloatTag.valueOf(xRot));
        tag.put("Rotation", rotation);
        tag.putBoolean("OnGround", onGround);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return true;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE);
        ListTag motion = tag.getList("Motion", Tag.TAG_DOUBLE);
        ListTag rotation = tag.getList("Rotation", Tag.TAG_FLOAT);
        // Values are taken as stored; the game zeroes motion components above 10 and rejects
        // non-finite positions or angles.
        setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        moveTo(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), rotation.getFloat(0), rotation.getFloat(1));
        this.onGround = tag.getBoolean("OnGround");
        if (tag.hasUUID("UUID")) {
            this.uuid = tag.getUUID("UUID");
        }
        readAdditionalSaveData(tag);
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double value : values) {
            list.add(DoubleTag.valueOf(value));
        }
        return list;
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
