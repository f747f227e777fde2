/*
 * Connects the shared mod code to NeoForge at startup. The shared init calls fill the registry
 * helper's deferred registers, which are then attached to the mod bus; the config specs are
 * registered and their sources bound to the shared config classes, and mod-bus listeners wait for
 * the payload and attribute events. Block right-clicks on the game bus go to the glue applicator
 * handler first and then to the tire-stack wrench handler.
 */
package net.ralvanor.createkart.neoforge;

import net.minecraft.world.InteractionResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.ralvanor.createkart.ConfigCreateKart;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.events.GlueApplicators;
import net.ralvanor.createkart.events.TireStackWrenchHandler;
import net.ralvanor.createkart.init.ModBlockEntities;
import net.ralvanor.createkart.init.ModBlocks;
import net.ralvanor.createkart.init.ModEntities;
import net.ralvanor.createkart.init.ModItems;
import net.ralvanor.createkart.init.ModSounds;
import net.ralvanor.createkart.init.ModTabs;
import net.ralvanor.createkart.neoforge.client.CreateKartNeoForgeClient;
import net.ralvanor.createkart.neoforge.config.NeoForgeClientConfig;
import net.ralvanor.createkart.neoforge.config.NeoForgeServerConfig;

/**
 * The mod's start: registers, configs, payloads, kart attributes and the game-bus click handlers.
 */
@Mod(CreateKart.MODID)
public final class CreateKartNeoForge {
    public CreateKartNeoForge(IEventBus modBus, ModContainer container) {
        ModBlocks.init();
        ModItems.init();
        ModEntities.init();
        ModBlockEntities.init();
        ModSounds.init();
        ModTabs.init();
        // Must follow every init call: it attaches only the registers that exist at this moment,
        // one per registry the inits used.
        NeoForgeRegistryHelper.registerAll(modBus);

        container.registerConfig(ModConfig.Type.SERVER, NeoForgeServerConfig.SERVER_SPEC);
        container.registerConfig(ModConfig.Type.CLIENT, NeoForgeClientConfig.SPEC);
        // The shared config classes read their values through these bound sources.
        ConfigCreateKart.bind(NeoForgeServerConfig.SOURCE);
        ClientConfigCreateKart.bind(NeoForgeClientConfig.SOURCE);

        // Payload registration runs later, when the mod bus fires the network's event.
        modBus.addListener(NeoForgeNetwork::register);
        // The kart's constructor reads STEP_HEIGHT, so its attributes must exist before any spawn.
        modBus.addListener((EntityAttributeCreationEvent event) ->
            event.put(ModEntities.KART.get(), KartEntity.createAttributes().build()));
        // Only the physical client registers the config screen, so a dedicated server never calls
        // the client class.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            CreateKartNeoForgeClient.registerConfigScreen(container);
        }
        NeoForge.EVENT_BUS.addListener(CreateKartNeoForge::onRightClickBlock);
    }

    /**
     * A non-null result from either handler claims the click with that result.
     */
    private static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        InteractionResult result = GlueApplicators.onRightClickBlock(event.getEntity(), event.getLevel(), event.getPos(), event.getItemStack());
        if (result == null) {
            // Asked only when the applicator handler returned null, so a click both could use goes
            // to the applicator.
            result = TireStackWrenchHandler.onRightClickBlock(event.getEntity(), event.getLevel(), event.getPos(), event.getFace(), event.getItemStack());
        }
        if (result != null) {
            // Cancelling stops the normal block and item use; the stored result is what the click
            // returns.
            event.setCanceled(true);
            event.setCancellationResult(result);
        }
    }
}
