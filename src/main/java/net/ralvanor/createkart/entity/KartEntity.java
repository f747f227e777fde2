/*
 * Turns a ridden mob into a kart that the server drives from the rider's key states and the client
 * animates from synced data. The inputs arrive through setInputs, which keeps them in private
 * fields and mirrors four of them into synced flags. Each server tick, travel turns those keys
 * into steering, drift, boost and a signed currentSpeed, with help from the drift, grip and fuel
 * helpers. It then writes the speed into DATA_SPEED and turns yaw and speed into horizontal
 * motion. baseTick runs on both sides: the client copies the synced speed and both sides derive
 * the engine frame and gauge from it. Interactions, saving and loading share the synced color,
 * fuel and wheel coating.
 */
package net.ralvanor.createkart.entity;

import com.mojang.serialization.Dynamic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.SharedConstants;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.events.GlueApplicators;
import net.ralvanor.createkart.init.ModSounds;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extends PathfinderMob so it inherits vanilla movement, attributes, hurt and death handling,
 * which the overrides below narrow to kart behaviour.
 */
public class KartEntity extends PathfinderMob implements GeoEntity
{

    /**
     * Color name chosen by dye; it selects both the texture name and the item returned on pickup
     * or death, and defaults to "red".
     */
    public static final EntityDataAccessor<String> DATA_COLOR = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.STRING);

    /**
     * Fuel is held as a float here, but it is saved as an int, so any fraction is lost on reload.
     */
    private static final EntityDataAccessor<Float> DATA_FUEL = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.FLOAT);
    /**
     * Empty-tank flag: travel reads it as the under-rev state, and it is recomputed from fuel<=0
     * on load and in ponderDisplay.
     */
    private static final EntityDataAccessor<Boolean> DATA_FUEL_OVER = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * The four direction flags are copied from setInputs so that clients can evaluate isBraking
     * and isIceGliding; the drift key has no synced copy.
     */
    private static final EntityDataAccessor<Boolean> DATA_FORWARD = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_BACKWARD = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_LEFT = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_RIGHT = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * DATA_DRIFTING and the drift fields below are written together only through applyDriftState.
     */
    private static final EntityDataAccessor<Boolean> DATA_DRIFTING = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Server yaw, written every server tick; the client uses it in place of the yaw carried by
     * movement packets.
     */
    private static final EntityDataAccessor<Float> DATA_ROTATION = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> DATA_DRIFT_CHARGE = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> DATA_DRIFT_DIRECTION = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.INT);

    /**
     * Speed as computed by the server's travel; clients copy it into currentSpeed at the start of
     * each baseTick.
     */
    private static final EntityDataAccessor<Float> DATA_SPEED = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> DATA_DRIFT_LEVEL = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_BOOSTING = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.BOOLEAN);
    // Revêtement du kart (colle) : adhérence / glisse
    private static final EntityDataAccessor<Byte> DATA_WHEELS = SynchedEntityData.defineId(KartEntity.class, EntityDataSerializers.BYTE);

    // Clé de Create : range le kart dans l'inventaire
    private static final ResourceLocation WRENCH = ResourceLocation.fromNamespaceAndPath("create", "wrench");

    /**
     * Per-entity animation state that the animation library reads through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Raw key states, used only on the server by travel; keyDrift never leaves the server.
     */
    private boolean keyForward = false;
    private boolean keyBackward = false;
    private boolean keyLeft = false;
    private boolean keyRight = false;
    private boolean keyDrift = false;
    /**
     * Signed speed: positive is forward and negative is reverse. It is authoritative on the server
     * and overwritten from DATA_SPEED on the client each tick.
     */
    public float currentSpeed;
    /**
     * Per-tick speed step before the config factor is applied; with a factor of 1 it takes about
     * 58 ticks to go from 0 to 1.15.
     */
    private static final float BASE_ACCELERATION = 0.02f;

    public static final float MAX_FORWARD_SPEED = 1.15f;
    public static final float MAX_BACKWARD_SPEED = -0.35f;
    /**
     * Multiplies the braking factor, not forward acceleration, so reversing and slowing back to
     * the cap go twice as fast with an empty tank.
     */
    private static final float UNDER_REV_ACCELERATION_MULTIPLIER = 2.0f;  // +100% sans fuel
    /**
     * Multiplies coast deceleration with an empty tank; the same value also sets the lower bound
     * of the brake strength.
     */
    private static final float UNDER_REV_DECELERATION_MULTIPLIER = 4.0f;  // sans carburant, le frein moteur t'arrête net
    /**
     * Drift and boost logic. It is given this kart so it can push its state back through
     * applyDriftState.
     */
    private final KartDrift drift = new KartDrift(this);
    private final KartGrip grip = new KartGrip(); // Physique des revêtements (adhérence, inertie sur le bleu)
    /**
     * Hurt flash: hurt sets the flag, and baseTick counts hurtTimeAnim up to 20 before clearing
     * both.
     */
    boolean hurtAnimation = false;
    int hurtTimeAnim = 0;
    /**
     * Engine animation counters. MotorTimer counts ticks between frame steps, MotorFrame cycles 0
     * to 7, and JaugeIndex is the speed gauge, clamped to -12..12.
     */
    private int MotorTimer;
    private int MotorFrame = 0;
    private int JaugeIndex = 0;
    /**
     * Flips every 10 ticks on each side independently, giving a blinking phase that callers can
     * read through getfuelOverCheck.
     */
    public boolean fuelOverCheck;
    public int fuelOverTimer;
    private final KartFuel fuel = new KartFuel(this); // Réservoir


    /**
     * Items read from an older save format. The next server tick drops them at the kart; until
     * then they are written back on save.
     */
    private final List<ItemStack> legacyInventory = new ArrayList<>();

    private static final int DRIVER_LERP_STEPS = 1; // un seul pas d'interpolation pour le conducteur local : lisse la caméra SANS faire traîner le kart
    private static final double KART_HEIGHT = 1.399999976158142d;
    private static final double RIDING_OFFSET = 0.14999998211860655d; // ancien baseline du passager

    /**
     * No experience on death, and persistence is required, so the kart does not despawn like an
     * ordinary mob.
     */
    public KartEntity(EntityType<? extends KartEntity> type, Level world)
    {
        super(type, world);

        this.xpReward = 0;
        this.setNoAi(false);
        this.setMaxUpStep(ConfigCreateKart.maxUpStep());
        this.setPersistenceRequired();
    }

    /**
     * Writes the base value of the step-height attribute. This is called from the constructor and
     * from every ridden server tick, so config changes apply while the game is running.
     */
    private void setMaxUpStep(float height) {
        var attr = this.getAttribute(Attributes.STEP_HEIGHT);

        attr.setBaseValue(height);
    }

    /**
     * Checks run in a fixed order. Sneaking first tries wrench pickup, then dye, then glue, then
     * fuel. Next comes coating removal by wrench, and riding is the fallback. An item that matches
     * none of the sneaking cases falls through to riding.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand)
    {
        boolean clientSide = this.level().isClientSide();
        ItemStack itemInHand = player.getItemInHand(hand);
        boolean consumeItems = !player.getAbilities().instabuild; // en mode création, rien n'est consommé

        if(player.isShiftKeyDown())
        {
            // CLÉ PLATE : le kart est rendu en objet, avec le charbon correspondant au carburant restant.
            if (WRENCH.equals(BuiltInRegistries.ITEM.getKey(itemInHand.getItem()))) {
                // Only the server gives items and removes the kart; the client branch just returns
                // so the hand swings.
                if (!clientSide) {
                    // The coal refund is computed from the fuel before discard, and the kart item
                    // is handed back in the current color.
                    int coalDrop = KartFuel.coalRefund(this.getFuel());
                    if (coalDrop > 0) {
                        giveOrDrop(player, new ItemStack(Items.COAL, coalDrop));
                    }
                    giveOrDrop(player, new ItemStack(KartColors.kartItem(this.getColor())));
                    // discard removes the kart without going through tickDeath, so the items above
                    // are the only drop.
                    this.discard();
                }

                return InteractionResult.sidedSuccess(clientSide);
            }

            // COLORANT : re-teinte le kart
            if (itemInHand.getItem() instanceof DyeItem dye) {
                // The dye's serialized name becomes the color; for example, a blue dye gives
                // "blue" and the texture "kart_blue".
                String colorName = dye.getDyeColor().getSerializedName();

                if (!clientSide) {
                    this.setColor(colorName);
                    if (consumeItems) {
                        itemInHand.shrink(1);
                    }
                } else {
                    // The client only shows particles; the color itself arrives later through
                    // DATA_COLOR.
                    KartParticles.dye(this, colorName);
                }

                return InteractionResult.sidedSuccess(clientSide);
            }

            // COLLE À KART : applique un revêtement ; s'il est déjà posé, un message le signale
            KartWheels glue = KartGlue.wheelsFor(itemInHand);
            // A glue item is recognised when wheelsFor returns non-null. Durability is used only
            // if the coating actually changed, the player is not in creative, and the configured
            // cost is above 0.
            if (glue != null) {
                if (!clientSide) {
                    if (applyWheels(glue, player)) {
                        int cost = ConfigCreateKart.glueDurabilityCost();
                        if (consumeItems && cost > 0) {
                            itemInHand.hurtAndBreak(cost, player, LivingEntity.getSlotForHand(hand));
                        }
                    } else {
                        // applyWheels returned false because this coating is already on, so
                        // nothing is consumed.
                        player.displayClientMessage(Component.translatable("message.create_kart.glue_already"), true);
                    }
                }

                return InteractionResult.sidedSuccess(clientSide);
            }

            // A result of 0 means the item is not fuel, and the sneaking interaction falls through
            // to the coating and riding checks.
            int fuelToAdd = KartFuel.fuelValue(itemInHand.getItem());
            if (fuelToAdd > 0) {
                // Refuelling is all or nothing. For example, a tank at 90 of 100 with an item
                // worth 20 leaves 10 of space, which is less than 20, so the item is refused with
                // the "no room" message instead of being partly used.
                float fuelSpaceLeft = this.getMaxFuel() - this.getFuel();
                if (fuelSpaceLeft <= 0 || fuelToAdd > fuelSpaceLeft) {
                    if (!clientSide) {
                        player.displayClientMessage(Component.translatable(
                                fuelSpaceLeft <= 0 ? "message.create_kart.fuel_tank_full" : "message.create_kart.fuel_tank_no_room"
                        ), true);
                    }
                    // FAIL is returned on both sides; only the server shows the message.
                    return InteractionResult.FAIL;
                }

                if (!clientSide) {
                    this.addFuel(fuelToAdd);
                    if (consumeItems) {
                        itemInHand.shrink(1);
                    }
                    // The refuel sound and particles run on the server only, after fuel has been
                    // added.
                    this.playSound(SoundEvents.BLAZE_SHOOT,0.15f, 1.0f);
                    KartParticles.refuel(this);
                }

                return InteractionResult.sidedSuccess(clientSide);
            }
        }

        // Retrait du revêtement à la clé plate
        if (this.getWheels() != KartWheels.NONE && KartGlue.isCreateWrench(itemInHand))
        {
            // Reached only when the kart has a coating and the held item passes isCreateWrench.
            // Setting NONE goes through applyWheels, so the grip reset and message still happen.
            if (!clientSide)
            {
                applyWheels(KartWheels.NONE, player);
            }
            return InteractionResult.sidedSuccess(clientSide);
        }

        // Monter dans le kart
        if (!clientSide)
        {
            // Riding is decided on the server: CONSUME if startRiding accepts the player,
            // otherwise PASS.
            return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
        }

        // The client always reports SUCCESS for riding; the server's answer settles the outcome.
        return InteractionResult.SUCCESS;
    }


    /**
     * Gives the stack to the inventory, or drops it at the player when add reports that it did not
     * fit.
     */
    private static void giveOrDrop(Player player, ItemStack stack) {
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    /** Affichage Ponder : fixe le carburant, l'état de panne et la vitesse synchronisés que le client lit. */
    public void ponderDisplay(float fuel, float speed) {
        // Uses the same empty-tank rule as loading, so a Ponder scene with 0 fuel shows the kart
        // as out of fuel.
        this.entityData.set(DATA_FUEL, fuel);
        this.entityData.set(DATA_FUEL_OVER, fuel <= 0);
        this.entityData.set(DATA_SPEED, speed);
    }

    /**
     * There is no upper clamp; mobInteract checks for room before calling this.
     */
    void addFuel(float amount) { this.entityData.set(DATA_FUEL, this.getFuel() + amount); }
    void setFuel(float amount) { this.entityData.set(DATA_FUEL, amount); }

    public boolean isFuelOver() {
        return this.entityData.get(DATA_FUEL_OVER);
    }

    public void setFuelOver(boolean value) {
        this.entityData.set(DATA_FUEL_OVER, value);
    }
    public float getFuel() { return this.entityData.get(DATA_FUEL); }

    /**
     * The engine may idle only while some fuel is left.
     */
    public boolean canIdle() { return this.getFuel() > 0; }

    /**
     * The coating is stored as its enum ordinal in a byte and decoded with byId.
     */
    public KartWheels getWheels() { return KartWheels.byId(this.entityData.get(DATA_WHEELS)); }

    /**
     * The GREEN coating turns drifting off; every other coating allows it.
     */
    public boolean canDrift() { return this.getWheels() != KartWheels.GREEN; }

    // Colle BLEUE : le kart glisse sur son élan quand un joueur lâche les gaz
    public boolean isIceGliding() {
        // Same conditions as iceGlide in travel, but read from synced flags so that clients can
        // evaluate it too.
        return this.getWheels() == KartWheels.BLUE
                && this.getFirstPassenger() instanceof Player
                && !this.isSyncedKeyForward()
                && !this.isSyncedKeyBackward()
                && !this.isDrifting()
                && !this.isInWater();
    }

    // Vrai quand la touche pressée va à l'encontre du sens de marche
    public boolean isBraking() {
        // Backward takes priority over forward. For example, at speed 0.5 with backward held,
        // throttle is -1, travelDirection gives 1, and 1 equals -(-1), so the kart is braking.
        // Near standstill (|speed| ≤ 0.005) travelDirection returns the throttle itself, so the
        // result is false.
        if (this.getFirstPassenger() instanceof LivingEntity && !this.isDrifting()) {
            int throttle = this.isSyncedKeyBackward() ? -1 : this.isSyncedKeyForward() ? 1 : 0;
            return throttle != 0 && travelDirection(throttle) == -throttle;
        }
        return false;
    }

    /**
     * Returns false and changes nothing if the coating is already set. Otherwise it stores the new
     * coating, resets the grip state, messages the player and plays a sound.
     */
    public boolean applyWheels(KartWheels wheels, @Nullable Player player) {
        if (this.getWheels() == wheels) {
            return false;
        }

        this.entityData.set(DATA_WHEELS, (byte) wheels.ordinal());
        this.grip.reset();

        if (player != null) {
            player.displayClientMessage(Component.translatable("message.create_kart.glue_" + wheels.serializedName()), true);
            if (player instanceof ServerPlayer serverPlayer && wheels != KartWheels.NONE) {
                // An advancement is given only when a coating is applied, never when it is
                // removed: GREEN grants "sticky_wheels" and any other coating grants "icy_wheels".
                awardAdvancement(serverPlayer, wheels == KartWheels.GREEN ? "sticky_wheels" : "icy_wheels", "glue");
            }
        }

        this.playSound(wheels == KartWheels.NONE ? SoundEvents.SLIME_BLOCK_BREAK : SoundEvents.SLIME_BLOCK_PLACE, 0.8f, 1.0f);
        return true;
    }

    /**
     * True for an empty kart touched by a player on foot, which is the case where the kart should
     * not be shoved.
     */
    private boolean isParkedAgainst(Entity entity) {
        return !this.isVehicle() && entity instanceof Player player && !player.isPassenger();
    }

    @Override
    protected void doPush(Entity entity) {
        if (!this.isParkedAgainst(entity)) {
            super.doPush(entity);
            return;
        }

        Vec3 before = this.getDeltaMovement();
        super.doPush(entity);
        this.setDeltaMovement(before.x, this.getDeltaMovement().y, before.z);
    }

    @Override
    public void push(Entity entity) {
        if (this.isParkedAgainst(entity)) {
            Vec3 before = this.getDeltaMovement();
            super.push(entity);
            this.setDeltaMovement(before.x, this.getDeltaMovement().y, before.z);
        }
        else {
            super.push(entity);
        }

        // The threshold uses the absolute speed, so a kart reversing at 0.25 or faster also knocks
        // entities back.
        if (Math.abs(currentSpeed) >= 0.25f) {

            // Éviter d'impacter le passager
            final Entity controllingPassenger = getFirstPassenger();

            // Only living entities are affected. The dragon, the wither and the first passenger
            // are skipped.
            if (entity instanceof LivingEntity living
                    && !(living instanceof EnderDragon)
                    && !(living instanceof WitherBoss)
                    && entity != controllingPassenger) {

                // Une collision entre karts ne doit PAS les propulser à pleine puissance :
                // on divise leur poussée par 10.
                boolean isOtherKart = entity instanceof KartEntity;
                double knockbackMultiplier = isOtherKart ? 0.1D : 1.0D;

                // Knockback grows with speed and is capped at 1.5. For example, speed 1.0 gives
                // 1.2, and the cap is reached from |speed| 1.25. Against another kart, speed 1.0
                // gives 0.12 before the config factor.
                double knockbackStrength = 1.2D * Math.abs(currentSpeed) * knockbackMultiplier;
                knockbackStrength = Math.min(1.5D, knockbackStrength);

                double deltaX = entity.getX() - this.getX();
                double deltaZ = entity.getZ() - this.getZ();

                double dist = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
                // Facteur de recul configurable entre karts
                double kartFactor = isOtherKart ? ConfigCreateKart.kartCollisionKnockbackFactor() : 1.0D;
                // The push direction is the horizontal unit vector from the kart to the entity;
                // below 0.1 blocks of separation, dividing by dist would blow the push up, so no
                // push is applied.
                if (dist > 0.1D) // évite une poussée énorme au centre
                {
                    living.push(
                            deltaX / dist * knockbackStrength * kartFactor,
                            0.3D * kartFactor,
                            deltaZ / dist * knockbackStrength * kartFactor
                    );
                }

                // The damage tiers use the signed speed, so reversing never deals damage even
                // though knockback still applies. For example, speed 0.7 falls in the 0.6 tier and
                // deals 3.
                int damage = 0;
                if (currentSpeed >= 0.85f) damage = 4;
                else if (currentSpeed >= 0.6f) damage = 3;
                else if (currentSpeed >= 0.35f) damage = 2;
                else if (currentSpeed > 0.25f) damage = 1;

                // Dégâts uniquement contre une entité NON-kart
                if (!isOtherKart && damage > 0) {
                    // The kart itself is named as the attacker in the damage source.
                    DamageSource dmgSrc = damageSources().mobAttack(this);
                    // wasAlive ensures the roadkill advancement counts only a hit that actually
                    // killed the entity, and only when the driver is a server player.
                    boolean wasAlive = living.isAlive();
                    if (living.hurt(dmgSrc, damage) && wasAlive && living.isDeadOrDying()
                            && controllingPassenger instanceof ServerPlayer driver) {
                        awardRoadkill(driver);
                    }
                }

                // Son de collision uniquement quand le heurt n'implique pas un autre kart
                if (!isOtherKart) {
                    // Two sounds are played for everyone nearby (no excluded player), at the
                    // kart's position.
                    level().playSound(null, getX(), getY(), getZ(), SoundEvents.WOOD_PLACE, SoundSource.PLAYERS, 0.6f, 1.0f);
                    level().playSound(null, getX(), getY(), getZ(), SoundEvents.STONE_BREAK, SoundSource.PLAYERS, 0.5f, 1.0f);
                }
            }
        }
    }

    public int getMaxFuel() { return KartFuel.MAX_FUEL; }

    public boolean getfuelOverCheck()
    {
        return this.fuelOverCheck;
    }

    /**
     * Every synced field starts out empty: no fuel, not out of fuel, red, no drift, zero speed, no
     * keys pressed and coating byte 0.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder)
    {
        super.defineSynchedData(builder);

        builder.define(DATA_FUEL, 0f);
        builder.define(DATA_FUEL_OVER, false);
        builder.define(DATA_COLOR, "red");
        builder.define(DATA_DRIFT_CHARGE,0f);
        builder.define(DATA_DRIFT_DIRECTION,0);
        builder.define(DATA_ROTATION,0f);
        builder.define(DATA_SPEED,0f);
        builder.define(DATA_FORWARD, false);
        builder.define(DATA_BACKWARD, false);
        builder.define(DATA_LEFT, false);
        builder.define(DATA_RIGHT, false);
        builder.define(DATA_DRIFTING,false);
        builder.define(DATA_DRIFT_LEVEL,0);
        builder.define(DATA_BOOSTING,false);
        builder.define(DATA_WHEELS,(byte) 0);
    }
    
    /**
     * Builds the texture name as "kart_" plus the color, with "kart_red" as the fallback when the
     * color is null or empty.
     */
    public String getTexture()
    {
        String kartColor = this.entityData.get(DATA_COLOR);
        if(kartColor == null || kartColor.isEmpty())
        {
            return "kart_red";
        }
        return "kart_" + kartColor;
    }

    public void setColor(String color) {
        this.entityData.set(DATA_COLOR,color);
    }

    public String getColor() {
        return this.entityData.get(DATA_COLOR);
    }

    /**
     * Server-only upkeep: glue applicators, the yaw sync used by clients, and a one-time drop of
     * the items left over from the old inventory format.
     */
    @Override
    public void tick()
    {
        super.tick();

        if(!this.level().isClientSide)
        {
            GlueApplicators.onKartTick(this); // Applicateurs de colle
            // Yaw is pushed every tick so clients can turn the kart even when no movement packet
            // arrives.
            this.entityData.set(DATA_ROTATION, this.getYRot());

            // The list is cleared after dropping, so each item spawns once.
            if (!legacyInventory.isEmpty()) {
                legacyInventory.forEach(this::spawnAtLocation);
                legacyInventory.clear();
            }
        }
    }

    /**
     * Ignores the yaw in the packet and uses the synced DATA_ROTATION instead; the step count
     * drops to 1 when the local player is driving.
     */
    @Override
    public void lerpTo(double x, double y, double z, float yRot, float xRot, int steps)
    {
        super.lerpTo(x, y, z, (float) this.entityData.get(DATA_ROTATION), xRot, lerpStepsFor(steps));
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key)
    {
        super.onSyncedDataUpdated(key);

        // When a new yaw arrives and no interpolation is running, this starts one from the current
        // position, so only the yaw changes over 3 steps (1 for the local driver).
        if(DATA_ROTATION.equals(key) && this.level().isClientSide)
        {
            this.lerpYRot = (float) this.entityData.get(DATA_ROTATION);

            if(this.lerpSteps <= 0)
            {
                this.lerpX = this.getX();
                this.lerpY = this.getY();
                this.lerpZ = this.getZ();
                this.lerpXRot = this.getXRot();
                this.lerpSteps = lerpStepsFor(3);
            }
        }
    }

    /**
     * The local driver gets DRIVER_LERP_STEPS; every other viewer keeps the caller's default.
     */
    private int lerpStepsFor(int defaultSteps) {
        return getFirstPassenger() instanceof Player player && player.isLocalPlayer()
                ? DRIVER_LERP_STEPS
                : defaultSteps;
    }

    @Override
    protected float tickHeadTurn(float bodyTarget, float walkedDistance)
    {
        this.yBodyRot = this.getYRot();
        this.yHeadRot = this.getYRot();
        return walkedDistance;
    }


    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale)
    {
        // The seat height is computed by legacyRidingPoint, shared as a static helper.
        return legacyRidingPoint(this, entity, RIDING_OFFSET);
    }

    /**
     * Height is the vehicle offset, plus -0.35 for players, plus the passenger's own attachment y.
     * For a player this gives 0.15 - 0.35 + that y, about -0.2 plus the attachment height.
     */
    static Vec3 legacyRidingPoint(Entity vehicle, Entity entity, double vehicleOffset) {
        double legacyPassengerOffset = (entity instanceof Player) ? -0.35d : 0.0d;
        double maintainedHeight = vehicleOffset + legacyPassengerOffset + entity.getVehicleAttachmentPoint(vehicle).y;

        return new Vec3(0.0d, maintainedHeight, 0.0d);
    }

    /**
     * Cooldown between drift sounds. It is set to 8 here and counted down in baseTick.
     */
    private int driftSoundTimer = 0;

    @Override
    public void playStepSound(BlockPos pos, BlockState blockIn)
    {
        // Only the drift sound is played here, at most once every 8 ticks; the normal step sound
        // is never played.
        if (this.isDrifting() && this.driftSoundTimer <= 0) {
            this.playSound(ModSounds.KART_DRIFT.get(), 0.25f, 1.0f);
            this.driftSoundTimer = 8;
        }
    }

    @Override
    public boolean hurt(DamageSource damagesource, float amount)
    {
        // The flash starts before any filtering, so even damage that is ignored below makes the
        // kart blink.
        hurtAnimation = true; // lance le clignotement de dégât

        // Fire, arrows, potions and clouds, falls, cactus, drowning, dragon breath and wither
        // damage all leave the kart unharmed. Anything else reaches vanilla handling against the 2
        // max health.
        if (damagesource.is(DamageTypes.IN_FIRE)) {
            return false;
        }

        if (damagesource.getDirectEntity() instanceof AbstractArrow) {
            return false;
        }

        if (
            damagesource.getDirectEntity() instanceof ThrownPotion
            ||
            damagesource.getDirectEntity() instanceof AreaEffectCloud
        ) {
            return false;
        }

        if (damagesource.is(DamageTypes.FALL)) {
            return false;
        }

        if (damagesource.is(DamageTypes.CACTUS)) {
            return false;
        }

        if (damagesource.is(DamageTypes.DROWN)) {
            return false;
        }

        if (damagesource.is(DamageTypes.DRAGON_BREATH)) {
            return false;
        }

        if (damagesource.is(DamageTypes.WITHER)) {
            return false;
        }

        if (damagesource.is(DamageTypes.WITHER_SKULL)) {
            return false;
        }

        return super.hurt(damagesource, amount);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag nbt)
    {
        // The old inventory is written back only while items are still pending. Fuel is truncated
        // to an int, and "Wheels" is left out when there is no coating.
        super.addAdditionalSaveData(nbt);

        if (!this.legacyInventory.isEmpty()) {
            ListTag items = new ListTag();
            this.legacyInventory.forEach(stack -> items.add(stack.save(this.registryAccess())));

            CompoundTag inventory = new CompoundTag();
            inventory.put("Items", items);

            nbt.put("InventoryCustom", inventory);
        }

        nbt.putString("KartColor", this.getColor());
        nbt.putInt("Fuel", (int) this.getFuel());
        if (this.getWheels() != KartWheels.NONE) {
            nbt.putString("Wheels", this.getWheels().serializedName());
        }
    }

    // Version de données de la 1.20.1, point de départ de la migration de l'ancien inventaire.
    private static final int DATA_VERSION_1_20_1 = 3465;

    @Override
    public void readAdditionalSaveData(CompoundTag nbt)
    {
        // The color keeps its default when "KartColor" is missing. The coating is always rewritten
        // from "Wheels" through byName, and the empty-tank flag is recomputed from the loaded
        // fuel.
        super.readAdditionalSaveData(nbt);

        if (nbt.get("InventoryCustom") instanceof CompoundTag inventoryTag) {
            readLegacyInventory(inventoryTag);
        }

        if (nbt.contains("KartColor")) {
            this.setColor(nbt.getString("KartColor"));
        }

        this.entityData.set(DATA_WHEELS, (byte) KartWheels.byName(nbt.getString("Wheels")).ordinal());

        if (nbt.contains("Fuel")) {
            this.setFuel(nbt.getInt("Fuel"));
        }

        this.setFuelOver(getFuel() <= 0);
    }

    /**
     * Each entry is copied and its "Slot" key removed. Entries in the old capitalised "Count"
     * format are run through the data fixer from the 1.20.1 data version to the current one. Empty
     * or unparsable stacks are skipped with a warning.
     */
    private void readLegacyInventory(CompoundTag inventoryTag) {
        this.legacyInventory.clear();

        int currentVersion = SharedConstants.getCurrentVersion().getDataVersion().getVersion();

        for (Tag element : inventoryTag.getList("Items", Tag.TAG_COMPOUND)) {
            CompoundTag stackTag = ((CompoundTag) element).copy();
            stackTag.remove("Slot");

            if (stackTag.contains("Count") && !stackTag.contains("count")) {
                stackTag = (CompoundTag) DataFixers.getDataFixer()
                        .update(References.ITEM_STACK, new Dynamic<>(NbtOps.INSTANCE, stackTag), DATA_VERSION_1_20_1, currentVersion)
                        .getValue();
            }

            ItemStack.parse(this.registryAccess(), stackTag)
                    .filter(stack -> !stack.isEmpty())
                    .ifPresentOrElse(
                            this.legacyInventory::add,
                            () -> CreateKart.LOGGER.warn("Kart {} : objet illisible dans l'ancien inventaire, ignoré : {}", this.getUUID(), element)
                    );
        }
    }

    /**
     * Below this absolute speed the kart counts as stationary, so the throttle alone decides the
     * direction.
     */
    private static final float DIRECTION_SPEED_THRESHOLD = 0.005f;

    @Override
    public void baseTick()
    {
        // Runs on both sides. The dimensions are refreshed every tick, the client takes the synced
        // speed before anything reads currentSpeed, and client particles follow the synced drift,
        // boost and brake state.
        super.baseTick();

        this.refreshDimensions();

        if (this.level().isClientSide) {
            this.currentSpeed = this.entityData.get(DATA_SPEED);
        }

        // Particules côté client
        if (this.level().isClientSide())
        {
            if (this.isDrifting()) {
                KartParticles.drift(this);
            }
            if (this.isBoosting()) {
                KartParticles.boost(this);
            }
            KartParticles.wheels(this);
            if (this.isBraking()) {
                KartParticles.brake(this);
            }
        }

        if (driftSoundTimer > 0) {
            driftSoundTimer--;
        }

        // Système de clignotement de dégât - Tick pour frames

        if(hurtAnimation) {
            // The flash lasts 20 ticks from when hurt set the flag.
            hurtTimeAnim++;

            if(hurtTimeAnim == 20) {
                hurtAnimation = false;
                hurtTimeAnim = 0;
            }
        }

        // Fuel use is computed only on the server; clients see the result through DATA_FUEL and
        // DATA_FUEL_OVER.
        if (!this.level().isClientSide) this.fuel.tickServer();

        // The counter ticks whatever the fuel level, so fuelOverCheck keeps blinking at a fixed
        // 10-tick rhythm.
        this.fuelOverTimer++;

        if (this.fuelOverTimer >= 10) {
            this.fuelOverTimer = 0;
            this.fuelOverCheck = !this.fuelOverCheck;
        }

        int motorDelay;

        // A faster kart gets a shorter frame delay. The check uses signed speed, so any reverse
        // speed falls in the slowest tier of 9 ticks.
        if (currentSpeed < 0.35f) {
            motorDelay = 9;
        } else if (currentSpeed < 0.6f) {
            motorDelay = 6;
        } else if (currentSpeed < 0.85f) {
            motorDelay = 4;
        } else {
            motorDelay = 2;
        }

        // The engine frame advances only while moving; it goes 0 to 7 and then wraps. At speed 1.0
        // the delay is 2, so a full 8-frame cycle takes 16 ticks.
        if (currentSpeed != 0.0) {
            MotorTimer++;

            if (MotorTimer >= motorDelay) {
                if (MotorFrame <= 6) {
                    MotorFrame++;
                } else if (MotorFrame >= 7) {
                    MotorFrame = 0;
                }

                MotorTimer = 0;
            }
        }

        float maxSpeedForward = MAX_FORWARD_SPEED;
        float maxSpeedBackward = MAX_BACKWARD_SPEED;
        int maxJaugeIndex = 12;
        int minJaugeIndex = -12;

        // Forward maps 0..1.15 onto 0..12; for example, 0.575 gives 6. Reverse maps 0..-0.35 onto
        // 0..-12, because dividing two negatives and multiplying by -12 keeps the sign negative. A
        // boost above 1.15 is clamped to 12.
        if (currentSpeed >= 0) {
            JaugeIndex = (int) ((currentSpeed / maxSpeedForward) * maxJaugeIndex);
        } else {
            JaugeIndex = (int) ((currentSpeed / maxSpeedBackward) * minJaugeIndex);
        }

        JaugeIndex = Math.max(minJaugeIndex, Math.min(JaugeIndex, maxJaugeIndex));

    }

    public int getMotorFrame() {
        return MotorFrame;
    }

    public int getJaugeIndex() {
        return JaugeIndex;
    }

    @Override
    protected void removePassenger(Entity passenger)
    {
        super.removePassenger(passenger);

        // Once the last passenger is off, the server clears the inputs, drift, grip and both
        // copies of the speed, so an empty kart stops at once instead of coasting.
        if (!this.level().isClientSide && !this.isVehicle()) {
            this.setInputs(false, false, false, false, false);
            drift.reset();
            grip.reset();
            currentSpeed = 0.0f;
            this.entityData.set(DATA_SPEED, 0.0f);
        }
    }

    /**
     * Stores the raw keys for travel and syncs the four direction keys; the drift key stays
     * server-only.
     */
    public void setInputs(boolean forward, boolean backward, boolean left, boolean right, boolean drift) {
        keyForward = forward;
        keyBackward = backward;
        keyLeft = left;
        keyRight = right;
        keyDrift = drift;
        this.entityData.set(DATA_FORWARD,forward);
        this.entityData.set(DATA_BACKWARD,backward);
        this.entityData.set(DATA_LEFT,left);
        this.entityData.set(DATA_RIGHT,right);
    }

    /**
     * Moving forward faster than the threshold returns 1, and reverse returns -1. For example,
     * speed 0.003 returns the throttle passed in.
     */
    private int travelDirection(int throttle) {
        if (currentSpeed > DIRECTION_SPEED_THRESHOLD) return 1;
        if (currentSpeed < -DIRECTION_SPEED_THRESHOLD) return -1;
        return throttle;
    }

    @Override
    public void travel(Vec3 movementInput) {
        // With no rider, vanilla movement applies. A rider that is not a LivingEntity leaves the
        // kart without any movement that tick.
        if (!this.isVehicle()) {
            super.travel(movementInput);
            return;
        }

        LivingEntity passenger = this.getFirstPassenger() instanceof LivingEntity livingPassenger ? livingPassenger : null;
        if (passenger == null) {
            return;
        }

        // Avoid running movement logic on the client
        if (this.level().isClientSide()) {
            // Clients only run vanilla travel on the motion they already have; speed and steering
            // are decided on the server.
            super.travel(movementInput);
            return;
        }

        // Keep step height synced with config value changes at runtime.
        this.setMaxUpStep(ConfigCreateKart.maxUpStep());

        // Quand le kart est dans l'eau
        if (this.isInWater()) {
            // Water scales the speed every tick, so the slowdown compounds. With the 0.2 factor, a
            // speed of 1.0 falls to 0.2 and then to 0.04.
            if (this.getWheels() == KartWheels.GREEN) {
                this.currentSpeed *= ConfigCreateKart.gripWaterSpeedFactor();
            } else {
                this.currentSpeed *= 0.2f;
            }
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.8D, 1.0D, 0.8D));
        }

        // --- 1) Rotation pour "préparer" le drift -----------------

        this.setXRot(passenger.getXRot() * 0.1f);

        // Holding both left and right cancels out, and backward takes priority over forward.
        int steer = 0;
        if (keyLeft && !keyRight) steer = -1;
        else if (keyRight && !keyLeft) steer = 1;

        int throttle = 0;
        if (keyBackward) throttle = -1;
        else if (keyForward) throttle = 1;

        boolean underRev = this.isFuelOver();
        // Drift is updated before rotation because drift.isDrifting and drift.rotation are read
        // just below.
        drift.update(keyDrift, steer, throttle, underRev);

        // Colle BLEUE : sans gaz ni drift, hors de l'eau, le kart glisse sur son élan
        // et peut tourner sur lui-même (vrille configurable).
        boolean iceGlide = this.getWheels() == KartWheels.BLUE
                && throttle == 0
                && !drift.isDrifting()
                && !this.isInWater()
                && this.getFirstPassenger() instanceof Player;
        // Turning needs throttle, unless coasting steering is enabled in the config and the kart
        // is still moving faster than the threshold.
        boolean steering = steer != 0 && (throttle != 0 || (ConfigCreateKart.steerWhileCoasting() && Math.abs(currentSpeed) > DIRECTION_SPEED_THRESHOLD));
        float rotation = 0.0f;
        if (drift.isDrifting()) {
            rotation = drift.rotation(steer);
        } else if (steering) {
            // Rotation is multiplied by the travel direction, so steering flips while reversing:
            // right (1) while moving backward (-1) turns by -rotationStrength.
            rotation = ConfigCreateKart.rotationStrength() * steer * travelDirection(throttle);
            if (this.getWheels() != KartWheels.NONE) {
                rotation *= this.grip.steeringFactor(this.getWheels(), steer);
            }
        }
        // An ice spin replaces any rotation computed above. It works while gliding with a steer
        // key held, and at a standstill only if the config allows it.
        if (iceGlide && steer != 0 && ConfigCreateKart.iceSpinEnabled()
                && (this.currentSpeed != 0.0f || ConfigCreateKart.iceSpinWhenStopped())) {
            rotation = steer * ConfigCreateKart.rotationStrength() * ConfigCreateKart.iceSpinRate();
        }
        // The GREEN turn-in state is reset whenever the kart is drifting or not steering.
        if (this.getWheels() == KartWheels.GREEN && (drift.isDrifting() || !steering)) {
            this.grip.resetTurnIn();
        }
        // Yaw is wrapped to the range -180..180 after each change.
        this.setYRot(Mth.wrapDegrees(this.getYRot() + rotation));

        // --- 2) Drift Boost ----------------------------------------------------------------------------------

        drift.tickBoost(underRev);

        // --- 3) Vitesse ----------------------------------------------------------------------------------

        float maxSpeed;

        // Boost takes priority over the empty-tank cap, so a boost started before the tank ran dry
        // still raises the top speed.
        if (drift.isBoosting()) {
            maxSpeed = MAX_FORWARD_SPEED * ConfigCreateKart.boostSpeedMultiplier();
        } else if (underRev) {
            maxSpeed = MAX_FORWARD_SPEED * ConfigCreateKart.underRevSpeedFactor();
        } else {
            maxSpeed = MAX_FORWARD_SPEED;
        }

        // Braking factor configurable (higher = reverses and slows back to the cap faster)
        float brakingFactor = ConfigCreateKart.brakingFactor();
        // brakingFactor is used for reversing from rest and for slowing back down to a lower cap.
        if (underRev) brakingFactor *= UNDER_REV_ACCELERATION_MULTIPLIER;

        // Colle à kart : facteur de décélération selon le revêtement, au lâcher des gaz et au freinage
        float wheelsFactor = this.getWheels() != KartWheels.NONE ? ConfigCreateKart.decelerationFactor(this.getWheels()) : 1.0f;

        // Décélération configurable quand on relâche les touches (roue libre)
        float decelerationFactor = ConfigCreateKart.coastDeceleration();
        if (underRev) decelerationFactor *= UNDER_REV_DECELERATION_MULTIPLIER; // coup de frein moteur net sans fuel
        decelerationFactor *= wheelsFactor;

        // This is the same rule as isBraking, but using the raw keys. The brake force is the
        // larger of the configured brake (scaled by the coating) and the coast deceleration. The
        // speed is clamped at 0, so one tick of braking never reverses direction.
        boolean braking = throttle != 0 && travelDirection(throttle) == -throttle;
        if (braking) {
            // Freinage plus fort que la roue libre pour ressentir le "arrêt"
            float brake = Math.max(ConfigCreateKart.brakeDeceleration() * wheelsFactor,
                    decelerationFactor); // le frein moteur n'est jamais trop doux
            if (currentSpeed > 0) {
                currentSpeed = Math.max(0.0f, currentSpeed - brake);
            } else {
                currentSpeed = Math.min(0.0f, currentSpeed + brake);
            }
        } else if (throttle != 0) {
            // Forward throttle uses the configured acceleration only when there is fuel and the
            // kart is not rolling backward; otherwise brakingFactor builds speed. Above the
            // target, for example at 1.3 after a boost ends with a cap of 1.15, the speed drops by
            // 0.02 times brakingFactor per tick until it is clamped at the cap.
            float targetSpeed = throttle > 0 ? maxSpeed : MAX_BACKWARD_SPEED;
            if (currentSpeed < targetSpeed) {
                // Use configurable acceleration for forward throttle (respect underRev), otherwise braking buildup
                boolean forwardAcceleration = throttle > 0 && !underRev && currentSpeed >= 0;
                float factor = forwardAcceleration ? ConfigCreateKart.acceleration() : brakingFactor;
                currentSpeed += BASE_ACCELERATION * factor;
                if (currentSpeed > targetSpeed) {
                    currentSpeed = targetSpeed;
                }
            } else {
                currentSpeed -= BASE_ACCELERATION * brakingFactor;
                if (currentSpeed < targetSpeed) {
                    currentSpeed = targetSpeed;
                }
            }
        } else {
            // Simule le moteur qui décélère doucement
            if (currentSpeed > 0) {
                // Coasting snaps to 0 within 0.05 of standstill so the kart does not creep
                // forever.
                currentSpeed -= decelerationFactor;
                if (currentSpeed < 0.05f) currentSpeed = 0;
            } else if (currentSpeed < 0) {
                currentSpeed += decelerationFactor;
                if (currentSpeed > -0.05f) currentSpeed = 0;
            }
        }

        // Sync to client for animation
        this.entityData.set(DATA_SPEED, currentSpeed);

        // Sync motion to vanilla physics
        this.setSpeed(Math.abs(currentSpeed));

        // Minecraft yaw convention: yaw 0 moves toward +Z and yaw 90 toward -X. For example, yaw
        // 90 at speed 1 gives moveX -1 and moveZ about 0.
        double angleRad = Math.toRadians(this.getYRot());
        if (this.getWheels() == KartWheels.BLUE) {
            // With the BLUE coating the motion follows the grip's inertia yaw instead of the
            // facing yaw.
            angleRad = Math.toRadians(this.grip.motionYaw(this.getYRot(), iceGlide)); // les roues glissent vers l'inertie
        }
        double moveX = -Math.sin(angleRad) * currentSpeed;
        double moveZ = Math.cos(angleRad) * currentSpeed;

        if (this.getWheels() == KartWheels.BLUE && !this.isInWater()) {
            Vec3 previousMotion = this.getDeltaMovement();
            // On ice out of water, the grip blends the new motion with its own state. It is told
            // which axes were blocked by a wall, meaning a horizontal collision with zero motion
            // on that axis last tick.
            double[] slide = this.grip.slide(moveX, moveZ,
                    this.horizontalCollision && previousMotion.x == 0.0D,
                    this.horizontalCollision && previousMotion.z == 0.0D);
            moveX = slide[0];
            moveZ = slide[1];
        } else if (this.getWheels() != KartWheels.NONE) {
            this.grip.followWithoutSlide(moveX, moveZ);
        }

        // Only horizontal motion is replaced; the vertical part (gravity, jumps, water) is kept.
        this.setDeltaMovement(moveX, this.getDeltaMovement().y, moveZ);

        // Show walking animation based on actual movement speed (not just throttle input)
        double actualDx = this.getX() - this.xo;
        // The walk animation follows the real displacement since the last tick. For example, 0.2
        // blocks per tick gives a target of 0.8, and the speed closes 40% of the gap each tick.
        double actualDz = this.getZ() - this.zo;
        float actualSpeed = (float) Math.sqrt(actualDx * actualDx + actualDz * actualDz);
        float targetAnimSpeed = Math.min(actualSpeed * 4f, 1.0f);
        this.walkAnimation.setSpeed(this.walkAnimation.speed() + (targetAnimSpeed - this.walkAnimation.speed()) * 0.4f);
        this.walkAnimation.position(this.walkAnimation.position() + this.walkAnimation.speed());
        this.calculateEntityAnimation(true);

        // Vanilla travel then applies the motion, collisions and step height.
        super.travel(movementInput);
    }

    /**
     * These getters read the synced drift state, so they give the same answers on both sides.
     */
    public boolean isDrifting() {
        return this.entityData.get(DATA_DRIFTING);
    }

    public int getSyncedDriftDirection() {
        return this.entityData.get(DATA_DRIFT_DIRECTION);
    }

    public int getDriftLevel() {
        return this.entityData.get(DATA_DRIFT_LEVEL);
    }

    public float getDriftCharge() {
        return this.entityData.get(DATA_DRIFT_CHARGE);
    }

    public boolean isBoosting() {
        return this.entityData.get(DATA_BOOSTING);
    }

    // Methode de setter pour le drift (utiliser tout le temps quand on veut transmettrent les donnees du drift au client)

    void applyDriftState(boolean drifting, int direction, int level, float charge, boolean boosting) {
        // Every drift field is written at once, so clients never mix values from different ticks.
        this.entityData.set(DATA_DRIFTING, drifting);
        this.entityData.set(DATA_DRIFT_DIRECTION, direction);
        this.entityData.set(DATA_DRIFT_LEVEL, level);
        this.entityData.set(DATA_DRIFT_CHARGE, charge);
        this.entityData.set(DATA_BOOSTING, boosting);
    }

    // --- Fin Methode de setter pour le drift ----------------------------------------------------------------------

    @Override
    public void aiStep() {
        // updateSwingTime is called here because the swing timer is advanced explicitly after the
        // vanilla aiStep.
        super.aiStep();
        this.updateSwingTime();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Two health makes the kart easy to break by hand, and the huge knockback resistance stops
        // hits from moving it.
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
        builder = builder.add(Attributes.MAX_HEALTH, 2);
        builder = builder.add(Attributes.ARMOR, 0);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
        builder = builder.add(Attributes.FOLLOW_RANGE, 0);
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1000.0D); // insensible au recul
        return builder;
    }
    /**
     * Synced key getters, used by isBraking and isIceGliding on either side.
     */
    boolean isSyncedKeyForward() {
        return this.entityData.get(DATA_FORWARD);
    }

    boolean isSyncedKeyBackward() {
        return this.entityData.get(DATA_BACKWARD);
    }

    boolean isSyncedKeyLeft() {
        return this.entityData.get(DATA_LEFT);
    }

    boolean isSyncedKeyRight() {
        return this.entityData.get(DATA_RIGHT);
    }


    protected void tickDeath()
    {
        // The kart is removed after 20 death ticks. It then drops its colored item, plus coal for
        // any fuel left when coalRefund gives more than zero.
        this.deathTime++;

        if (this.deathTime == 20)
        {
            this.remove(Entity.RemovalReason.KILLED);

            String kartColor = this.entityData.get(DATA_COLOR);
            Item kartItem = KartColors.kartItem(kartColor);

            this.spawnAtLocation(new ItemStack(kartItem)); // Rend le kart-item de sa couleur

            if (this.getFuel() > 0) {
                float remainingFuel = this.getFuel();

                int coalDrop = KartFuel.coalRefund(remainingFuel);

                if (coalDrop > 0) {
                    this.spawnAtLocation(new ItemStack(Items.COAL, coalDrop)); // Donne un peu de charbon selon le niveau de fuel restant
                }
            }
        }
    }

    // Succès liés à la pose d'une colle
    private static void awardAdvancement(ServerPlayer player, String id, String criterion) {
        // The lookup returns null when the server has no such advancement, and then nothing is
        // awarded.
        AdvancementHolder advancement = player.server.getAdvancements().get(CreateKart.id(id));
        if (advancement != null) {
            player.getAdvancements().award(advancement, criterion);
        }
    }

    // Succès : une créature tuée par le kart
    private static void awardRoadkill(ServerPlayer driver) {
        // Grants the "kill" criterion of "kart_roadkill" to the driver, if that advancement
        // exists.
        AdvancementHolder advancement = driver.server.getAdvancements().get(CreateKart.id("kart_roadkill"));
        if (advancement != null) {
            driver.getAdvancements().award(advancement, "kill");
        }
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data)
    {
        // A single "movement" controller with a 4-tick transition; KartAnimations.movement chooses
        // the animation from this kart's state.
        data.add(new AnimationController<KartEntity>(this, "movement", 4, event -> KartAnimations.movement(this, event)));
    }

    @Override
    public boolean shouldPlayAnimsWhileGamePaused()
    {
        // Uniquement dans les scènes Ponder
        return this.level().getClass().getName().contains(".ponder.");
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // The same cache is returned on every call; it was created once with this entity.
        return this.cache;
    }

}
