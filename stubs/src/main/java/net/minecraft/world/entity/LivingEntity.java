// Stand-in for Minecraft's LivingEntity: the real game cannot be had here.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);

    private final AttributeMap attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public int deathTime;
    private float lastHurt;
    private float moveDist;
    private float nextStep = 1.0F;
    protected int lerpSteps;
    protected double lerpX;
    protected double lerpY;
    protected double lerpZ;
    protected double lerpYRot;
    protected double lerpXRot;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        setHealth(getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // Minecraft's list holds more attributes than these five.
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.STEP_HEIGHT);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public float getHealth() {
        return entityData.get(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        entityData.set(DATA_HEALTH_ID, Mth.clamp(health, 0.0F, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) attributes.getValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    @Override
    public float maxUpStep() {
        return (float) attributes.getValue(Attributes.STEP_HEIGHT);
    }

    // Movement here comes from deltaMovement alone.
    public void setSpeed(float speed) {
    }

    public float getYHeadRot() {
        return yHeadRot;
    }

    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(getSlotForHand(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(getSlotForHand(hand), stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    // No arm swings here.
    protected void updateSwingTime() {
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved()) {
            aiStep();
        }
        tickHeadTurn(getYRot(), 0.0F);
    }

    @Override
    public void baseTick() {
        super.baseTick();
        this.yBodyRotO = yBodyRot;
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (isDeadOrDying()) {
            tickDeath();
        }
    }

    public void aiStep() {
        if (lerpSteps > 0) {
            double f = 1.0D / lerpSteps;
            setPos(getX() + (lerpX - getX()) * f, getY() + (lerpY - getY()) * f, getZ() + (lerpZ - getZ()) * f);
            setYRot(getYRot() + Mth.wrapDegrees((float) (lerpYRot - getYRot())) * (float) f);
            setXRot(getXRot() + (float) ((lerpXRot - getXRot()) * f));
            lerpSteps--;
        } else if (!isEffectiveAi()) {
            setDeltaMovement(getDeltaMovement().scale(0.98D));
        }
        if (isEffectiveAi() && !isPassenger()) {
            travel(Vec3.ZERO);
        }
        if (!level().isClientSide) {
            for (Entity entity : level().getEntities(this, getBoundingBox(), Entity::isPushable)) {
                doPush(entity);
            }
        }
    }

    @Override
    public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps) {
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        this.lerpYRot = yRot;
        this.lerpXRot = xRot;
        this.lerpSteps = steps;
    }

    // Moves by deltaMovement, then applies gravity, ground friction or water drag.
    public void travel(Vec3 movementInput) {
        boolean water = isInWater();
        double oldX = getX();
        double oldZ = getZ();
        move(MoverType.SELF, getDeltaMovement());
        Vec3 dm = getDeltaMovement();
        if (water) {
            setDeltaMovement(dm.x * 0.8D, dm.y * 0.8D - 0.02D, dm.z * 0.8D);
        } else {
            double friction = onGround() ? 0.546D : 0.91D;
            setDeltaMovement(dm.x * friction, (dm.y - 0.08D) * 0.98D, dm.z * friction);
        }
        if (onGround() && !water) {
            moveDist += (float) Math.sqrt((getX() - oldX) * (getX() - oldX) + (getZ() - oldZ) * (getZ() - oldZ));
            if (moveDist > nextStep) {
                nextStep = moveDist + 1.0F;
                BlockPos below = BlockPos.containing(getX(), getY() - 0.2D, getZ());
                BlockState state = level().getBlockState(below);
                if (!state.isAir()) {
                    playStepSound(below, state);
                }
            }
        }
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
        SoundType sound = state.getSoundType();
        playSound(sound.getStepSound(), sound.getVolume() * 0.15F, sound.getPitch());
    }

    public void calculateEntityAnimation(boolean includeHeight) {
        double dx = getX() - xo;
        double dy = includeHeight ? getY() - yo : 0.0D;
        double dz = getZ() - zo;
        float distance = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        walkAnimation.update(Math.min(distance * 4.0F, 1.0F), 0.4F);
    }

    protected float tickHeadTurn(float bodyTarget, float walkedDistance) {
        this.yBodyRot += Mth.wrapDegrees(bodyTarget - yBodyRot) * 0.3F;
        return walkedDistance;
    }

    protected void doPush(Entity entity) {
        entity.push(this);
    }

    @Override
    public boolean isPushable() {
        return isAlive() && !isPassenger();
    }

    // After a hit, for 10 ticks only damage above the last hit's amount gets through.
    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean burns = source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.LAVA);
        if (isRemoved() || (fireImmune() && burns) || level().isClientSide || isDeadOrDying()) {
            return false;
        }
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            setHealth(getHealth() - (amount - lastHurt));
        } else {
            invulnerableTime = 20;
            // Damage comes off health in full, with no armor reduction and no die() call, unlike
            // Minecraft, so death comes only from tickDeath in baseTick.
            setHealth(getHealth() - amount);
        }
        lastHurt = amount;
        Entity attacker = source.getEntity();
        if (attacker != null) {
            knockback(0.4D, attacker.getX() - getX(), attacker.getZ() - getZ());
        }
        return true;
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0D - attributes.getValue(Attributes.KNOCKBACK_RESISTANCE);
        // A direction this small returns here, while Minecraft picks a tiny random direction and
        // still applies the knockback.
        if (strength <= 0.0D || x * x + z * z < 1.0E-5D) {
            return;
        }
        Vec3 away = new Vec3(x, 0.0D, z).normalize().scale(strength);
        Vec3 dm = getDeltaMovement();
        setDeltaMovement(dm.x / 2.0D - away.x, onGround() ? Math.min(0.4D, dm.y / 2.0D + strength) : dm.y, dm.z / 2.0D - away.z);
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level().isClientSide && !isRemoved()) {
            remove(RemovalReason.KILLED);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", getHealth());
        tag.putShort("DeathTime", (short) deathTime);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) {
            setHealth(tag.getFloat("Health"));
        }
        this.deathTime = tag.getShort("DeathTime");
    }
}
