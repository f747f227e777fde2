/*
 * Hooks the kart mod into the NeoForge client: it registers renderers, key mappings, the fuel HUD
 * layer and the config screen, and reacts to client events. The annotated methods are found by the
 * event bus subscriber for the client distribution only, so none of them runs on a dedicated
 * server. registerConfigScreen is not subscribed and must be called with the mod's container. On
 * login the client sends its version payload so the server can refuse a mismatched protocol, and
 * on each tick it drives the kart handlers and then the drift camera.
 */
package net.ralvanor.createkart.neoforge.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.InteractionResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.block.renderer.KartMotorTileRenderer;
import net.ralvanor.createkart.client.KeyBindings;
import net.ralvanor.createkart.client.handler.ClientForgeHandler;
import net.ralvanor.createkart.client.handler.DriftCameraHandler;
import net.ralvanor.createkart.client.handler.GlueApplicatorClient;
import net.ralvanor.createkart.client.overlay.OverlayKartScreen;
import net.ralvanor.createkart.client.renderer.KartRenderer;
import net.ralvanor.createkart.init.ModBlockEntities;
import net.ralvanor.createkart.init.ModEntities;
import net.ralvanor.createkart.network.KartVersionPayload;
import net.ralvanor.createkart.platform.Services;
import net.ralvanor.createkart.ponder.KartPonderPlugin;

@EventBusSubscriber(modid = "create_kart", value = Dist.CLIENT)
public final class CreateKartNeoForgeClient {
    private CreateKartNeoForgeClient() {}

    /**
     * No event calls this, so the caller must pass the mod's own container; the factory opens
     * NeoForge's generic configuration screen for the mod's configs.
     */
    public static void registerConfigScreen(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The motor renderer ignores the provider context, and seats get NoopRenderer, so seat
        // entities are never drawn.
        event.registerBlockEntityRenderer(ModBlockEntities.KART_MOTOR.get(), context -> new KartMotorTileRenderer());
        event.registerEntityRenderer(ModEntities.KART.get(), KartRenderer::new);
        event.registerEntityRenderer(ModEntities.SEAT.get(), NoopRenderer::new);
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        for (KeyMapping key : KeyBindings.INSTANCE.all()) {
            // With the IN_GAME context each kart key acts only while no screen is open.
            key.setKeyConflictContext(KeyConflictContext.IN_GAME);
            event.register(key);
        }
    }

    @SubscribeEvent
    public static void registerLayers(RegisterGuiLayersEvent event) {
        // registerAboveAll draws the fuel HUD over every other GUI layer.
        event.registerAboveAll(CreateKart.id("fuel_overlay"), OverlayKartScreen.HUD_FUEL);
    }

    /**
     * HIGHEST priority lets the glue applicator claim a use click before listeners with lower
     * priority see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onClickInput(InputEvent.InteractionKeyMappingTriggered event) {
        // Only use-item triggers are considered; attack and pick-block clicks pass through
        // untouched.
        if (!event.isUseItem()) return;
        InteractionResult result = GlueApplicatorClient.onUse(event.getHand());
        // A null result means the applicator did not take the click, so normal use goes on;
        // otherwise the click is cancelled and the arm swings only if the result asks for it.
        if (result != null) {
            event.setCanceled(true);
            event.setSwingHand(result.shouldSwing());
        }
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Ponder is optional, so its scenes are registered only when that mod is loaded;
        // enqueueWork runs the registration on the main thread instead of the parallel setup
        // thread.
        if (ModList.get().isLoaded("ponder")) {
            event.enqueueWork(KartPonderPlugin::register);
        }
    }

    @SubscribeEvent
    public static void clientTick(ClientTickEvent.Post event) {
        // Per-tick client state of the kart handlers and the drift camera.
        ClientForgeHandler.clientTick();
        DriftCameraHandler.onClientTick();
    }

    @SubscribeEvent
    public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        // The server checks this version and refuses a client on another protocol.
        Services.PLATFORM.sendToServer(KartVersionPayload.current());
    }
}
