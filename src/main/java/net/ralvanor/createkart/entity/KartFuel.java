/*
 * Burns one kart's fuel on the server in proportion to its speed and marks the kart out of fuel
 * once the tank reaches zero. It also gives the fuel value of coal items and the number of coal
 * refunded for a fuel amount.
 */
package net.ralvanor.createkart.entity;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.ralvanor.createkart.ConfigCreateKart;

final class KartFuel {
    static final int MAX_FUEL = 16000;
    static final int COAL_FUEL = 500;
    static final int COAL_BLOCK_FUEL = 4500;

    private final KartEntity kart;

    KartFuel(KartEntity kart) {
        this.kart = kart;
    }

    static int fuelValue(Item item) {
        if (item == Items.COAL_BLOCK) {
            return COAL_BLOCK_FUEL;
        }
        if (item == Items.COAL || item == Items.CHARCOAL) {
            return COAL_FUEL;
        }
        return 0;
    }

    static int coalRefund(float fuel) {
        // The cast applies to fuel before the division, so this counts whole coal: 1250 fuel
        // refunds 2 coal.
        return (int) fuel / COAL_FUEL;
    }

    void tickServer() {
        float currentSpeed = kart.currentSpeed;
        if (currentSpeed != 0.0F) {
            double adjustedFuelConsumption = 0.0D;
            // Speeds between -0.05 and 0.05 burn nothing. Faster speeds burn the configured rate
            // times the absolute speed.
            if (currentSpeed >= 0.05D) {
                adjustedFuelConsumption = ConfigCreateKart.fuelConsumption() * currentSpeed;
                kart.addFuel(-(float) adjustedFuelConsumption);
            } else if (currentSpeed <= -0.05D) {
                adjustedFuelConsumption = ConfigCreateKart.fuelConsumption() * (-currentSpeed);
                kart.addFuel(-(float) adjustedFuelConsumption);
            }
        }

        if (kart.getFuel() <= 0.0F) {
            kart.setFuel(0.0F);
            // An empty kart with no passengers loses its horizontal motion but keeps its vertical
            // motion, so it still falls.
            if (!kart.isVehicle()) {
                kart.setDeltaMovement(0.0D, kart.getDeltaMovement().y, 0.0D);
            }
            kart.setFuelOver(true);
        } else {
            kart.setFuelOver(false);
        }
    }
}
