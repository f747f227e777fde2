package net.ralvanor.createkart.entity;

import com.mojang.math.Axis;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.init.ModBlocks;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Particules du kart : plein, teinture, derapage, roues, frein et boost.
 * Seul le plein passe par sendParticles (serveur) ; le reste est spawn
 * cote client via addParticle.
 */
public final class KartParticles {

    private KartParticles() {}

    // Offsets locaux (X gauche, Y haut, Z avant) des roues arriere.
    private static final Vec3 BACK_LEFT_WHEEL = new Vec3(0.95, 0.20, -1.25);
    private static final Vec3 BACK_RIGHT_WHEEL = new Vec3(-0.95, 0.20, -1.25);
    // Pot d'echappement, a l'arriere du modele.
    private static final Vec3 EXHAUST = new Vec3(0f, 0.5, -1.4);

    /** Decale une position locale du kart en monde, pivotee de yaw+extra. */
    private static Vec3 localToWorld(KartEntity kart, Vec3 local, float extraYaw) {
        // Rotation is about the negative Y axis, so the offset turns with the kart's yaw. extraYaw
        // only skews this one conversion and does not turn the kart.
        Quaternionf q = Axis.YN.rotationDegrees(kart.getYRot() + extraYaw);
        Vector3f p = new Vector3f((float) local.x, (float) local.y, (float) local.z).rotate(q);
        return new Vec3(kart.getX() + p.x(), kart.getY() + p.y(), kart.getZ() + p.z());
    }

    /** Plein carburant : fumee + petites flammes autour du kart.
     *  Particules cote serveur (envoyees aux joueurs proches). */
    public static void refuel(KartEntity kart) {
        // sendParticles exists only on ServerLevel, so a client call spawns nothing.
        if (!(kart.level() instanceof ServerLevel level)) return;
        RandomSource r = level.random;
        for (int i = 0; i < 10; i++) {
            // The x/z spread is ±1 block around the kart and the height is fixed half a block up.
            // Smoke and flame share each spot.
            double x = kart.getX() + (r.nextDouble() - 0.5) * 2.0;
            double y = kart.getY() + 0.5;
            double z = kart.getZ() + (r.nextDouble() - 0.5) * 2.0;
            // With count 0, the three offsets are read as a motion vector times speed 1, so each
            // puff rises at 0.05 instead of being scattered.
            level.sendParticles(ParticleTypes.SMOKE, x, y, z, 0, 0, 0.05, 0, 1);
            level.sendParticles(ParticleTypes.SMALL_FLAME, x, y, z, 0, 0, 0.03, 0, 1);
        }
    }

    /** Flash colore a la teinture : gerbe de particules de la couleur choisie. */
    public static void dye(KartEntity kart, String color) {
        if (!kart.level().isClientSide) return; // addParticle = cote client
        Vec3 center = kart.position().add(0, 0.5, 0);
        RandomSource r = kart.level().random;
        Vec3 rgb = KartColors.particleRgb(color);
        for (int i = 0; i < 20; i++) {
            // The spread is ±1.25 blocks horizontally and 0 to 0.3 upward from the centre, which
            // is already half a block up.
            double dx = (r.nextDouble() - 0.5) * 2.5;
            double dy = r.nextDouble() * 0.3;
            double dz = (r.nextDouble() - 0.5) * 2.5;
            kart.level().addParticle(new DustParticleOptions(new Vector3f((float) rgb.x, (float) rgb.y, (float) rgb.z), 1.0f),
                    center.x + dx, center.y + dy, center.z + dz, 0.0, 0.02, 0.0);
        }
    }

    /** Derapage : fumee aux roues arriere, plus une particule selon le
     * niveau de charge du derapage (1 -> flamme, 2 -> flamme d'ame,
     * 3 -> etincelle). */
    public static void drift(KartEntity kart) {
        // 1 tick sur 2.
        if (kart.tickCount % 2 != 1) return;
        // Les particules sont pivotees de +/-30 degres selon le cote du derapage.
        int dir = kart.getSyncedDriftDirection();
        // Any direction other than 1 or -1 gives no tilt.
        float extra = dir == 1 ? 30f : dir == -1 ? -30f : 0f;
        // Every level other than 1, 2 or 3 falls to null, higher levels included.
        SimpleParticleType ember = switch (kart.getDriftLevel()) {
            case 1 -> ParticleTypes.FLAME;
            case 2 -> ParticleTypes.SOUL_FIRE_FLAME;
            case 3 -> ParticleTypes.ELECTRIC_SPARK;
            default -> null;                         // pas de charge, fumee seule
        };
        // Both rear wheels get the same particles each call, and the ember spawns at the smoke's
        // exact spot.
        for (Vec3 wheel : new Vec3[] { BACK_LEFT_WHEEL, BACK_RIGHT_WHEEL }) {
            Vec3 p = localToWorld(kart, wheel, extra);
            kart.level().addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, p.x, p.y, p.z, 0.0, 0.02, 0.0);
            if (ember != null) kart.level().addParticle(ember, p.x, p.y, p.z, 0.0, 0.02, 0.0);
        }
    }

    /**
     * Below this absolute speed there are no crumbs. At exactly this speed the spawn chance starts
     * from 0.
     */
    private static final float WHEEL_PARTICLES_MIN_SPEED = 0.15f;

    private static final double BRAKE_SMOKE_SPEED = 0.3;
    private static final DustParticleOptions BRAKE_SMOKE =
            new DustParticleOptions(new Vector3f(1f, 1f, 1f), 1.0f);

    /** Fumee blanche sous les roues arriere au freinage ; la densite
     * (0 a 2 particules par roue) suit la vitesse. */
    public static void brake(KartEntity kart) {
        if (kart.isInWater()) return;
        // Example: a speed of 0.45 gives a density of 1.5. Any speed from 0.6 up is capped at 2.
        float count = Math.min(2f, Math.abs(kart.currentSpeed) / (float) BRAKE_SMOKE_SPEED);
        RandomSource r = kart.level().random;
        for (Vec3 wheel : new Vec3[] { BACK_LEFT_WHEEL, BACK_RIGHT_WHEEL }) {
            // Partie fractionnaire de la densite tiree au hasard.
            int n = (int) count + (r.nextFloat() < count - (int) count ? 1 : 0);
            Vec3 emitter = localToWorld(kart, wheel, 0f);
            for (int i = 0; i < n; i++) kart.level().addParticle(BRAKE_SMOKE,
                    emitter.x + (r.nextDouble() - 0.5) * 0.4, emitter.y - 0.1,
                    emitter.z + (r.nextDouble() - 0.5) * 0.4,
                    0.0, 0.03, 0.0);
        }
    }

    /** Boost : flamme a l'echappement, fumee un tick sur deux. */
    public static void boost(KartEntity kart) {
        Vec3 p = localToWorld(kart, EXHAUST, 0f);
        kart.level().addParticle(ParticleTypes.FLAME, p.x, p.y, p.z, 0.0, 0.03, 0.0);
        // The flame spawns on every call, but the large smoke only on even ticks.
        if (kart.tickCount % 2 == 0)
            kart.level().addParticle(ParticleTypes.LARGE_SMOKE, p.x, p.y, p.z, 0.0, 0.03, 0.0);
    }

    /**
     * Miettes de gomme projetees par les roues arriere quand le kart a des
     * pneus colles (vert ou bleu) et roule assez vite ; desactivable dans
     * la config client.
     */
    public static void wheels(KartEntity kart) {
        KartWheels w = kart.getWheels();
        if (w == KartWheels.NONE || kart.isInWater()) return;
        if (!ClientConfigCreateKart.wheelParticles()) return;
        float speed = Math.abs(kart.currentSpeed);
        // Reversing counts too, because the speed is taken as an absolute value.
        if (speed < WHEEL_PARTICLES_MIN_SPEED) return;
        // Probabilite de spawn par roue, croissante avec la vitesse.
        float chance = Math.min(1.0f, (speed - WHEEL_PARTICLES_MIN_SPEED) / 1.0f);
        // En derapage, les traces sont pivotees vers le cote du virage.
        int dir = kart.isDrifting() ? kart.getSyncedDriftDirection() : 0;
        float extra = dir == 1 ? 30f : dir == -1 ? -30f : 0f;
        // GREEN picks green crumbs. Any other value past the NONE check picks blue.
        BlockParticleOption crumbs = new BlockParticleOption(ParticleTypes.BLOCK,
                (w == KartWheels.GREEN ? ModBlocks.WHEEL_CRUMBS_GREEN
                                       : ModBlocks.WHEEL_CRUMBS_BLUE).get().defaultBlockState());
        // Vitesse des miettes : vers l'arriere du kart, proportionnelle a sa vitesse.
        Vec3 dragDir = localToWorld(kart, Vec3.ZERO, 0f)
                .subtract(localToWorld(kart, new Vec3(0, 0, 1), 0f))
                .scale(Math.signum(kart.currentSpeed) * 4.0 * speed);
        RandomSource r = kart.level().random;
        for (Vec3 wheel : new Vec3[] { BACK_LEFT_WHEEL, BACK_RIGHT_WHEEL }) {
            // The chance is the speed minus 0.15, capped at 1. For example, 0.65 gives each wheel
            // a 50% chance, and from 1.15 up every wheel spawns.
            if (r.nextFloat() >= chance) continue;
            Vec3 pos = localToWorld(kart, wheel, extra);
            // dragDir is the kart's backward unit vector times 4 × speed, signed by currentSpeed.
            // Crumbs fly behind when driving forward and ahead when reversing. Vertical speed is
            // always 1.5.
            kart.level().addParticle(crumbs,
                    pos.x + (r.nextDouble() - 0.5) * 0.3, pos.y - 0.1,
                    pos.z + (r.nextDouble() - 0.5) * 0.3,
                    dragDir.x, 1.5, dragDir.z);
        }
    }
}
