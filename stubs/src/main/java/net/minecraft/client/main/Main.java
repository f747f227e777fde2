// Stand-in for the game itself: loads the mod as NeoForge does and plays typed actions on a server and a client side.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.JsonOps;

import mezz.jei.library.load.JeiStarter;
import net.createmod.ponder.foundation.ui.PonderUI;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public final class Main {
    public static Path gameDir = Path.of("run");
    public static final List<Class<?>> modClasses = new ArrayList<>();
    public static ModContainer container;
    public static RegisterGuiLayersEvent layers;
    public static final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new LinkedHashMap<>();
    public static final Map<Object, BlockEntityRenderer<?>> blockEntityRenderers = new LinkedHashMap<>();
    public static MinecraftServer server;
    public static ServerLevel serverLevel;
    public static ServerPlayer serverPlayer;
    public static RecipeManager recipes;
    private static boolean booted;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        // Unlike the game's launcher, which parses many named options, this takes only "run" and
        // an optional actions file; with no file, actions are read from standard input.
        if (args.length > 1 && !args[0].equals("run")) throw new IllegalArgumentException("usage: run [actions file]");
        boot();
        newWorld();
        try (BufferedReader in = args.length > 1 ? Files.newBufferedReader(Path.of(args[1]))
                : new BufferedReader(new InputStreamReader(System.in))) {
            for (String line; (line = in.readLine()) != null; ) {
                act(line);
            }
        }
    }

    // Loads the mod from META-INF/neoforge.mods.toml as the loader does, once per process.
    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        URL toml = Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Config mods = new TomlParser().parse(toml);
        String modId = ((List<Config>) mods.get("mods")).get(0).get("modId");
        // The loaded-mod list is fixed here, with the mod's own id from the toml last; NeoForge
        // builds it from the mod files it discovers.
        ModList.get().setLoadedMods(List.of("minecraft", "neoforge", "create", "geckolib", "jei", "ponder", modId));
        Stream.of(Blocks.class, net.minecraft.world.item.Items.class, net.minecraft.sounds.SoundEvents.class,
                net.minecraft.core.particles.ParticleTypes.class, EntityType.class).forEach(Main::init);
        com.simibubi.create.Create.register();
        Language.inject(Language.load(Minecraft.getInstance().getLanguageManager().getSelected()));

        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                modClasses.add(Class.forName(name, false, Main.class.getClassLoader()));
            }
        }
        Class<?> modClass = modClasses.stream().filter(c -> c.isAnnotationPresent(Mod.class)
                && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = new ModContainer(modId, modBus);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        System.out.println("[boot] constructed " + modClass.getName());
        for (Class<?> subscriber : modClasses) {
            if (subscriber.isAnnotationPresent(EventBusSubscriber.class)) subscribe(subscriber, modBus);
        }

        for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.DATA_COMPONENT_TYPE,
                BuiltInRegistries.CREATIVE_MODE_TAB)) {
            // Only these seven registries get a RegisterEvent, in this order; NeoForge posts one
            // for every registry.
            modBus.post(new RegisterEvent(registry));
            System.out.println("[boot] " + registry.key().location() + ": " + registry.keySet().stream()
                    .filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::getPath).sorted().toList());
        }
        modBus.post(new EntityAttributeCreationEvent()).getAttributes().forEach(DefaultAttributes::put);
        modBus.post(new RegisterPayloadHandlersEvent());
        loadConfig(ModConfig.Type.CLIENT);
        modBus.post(new FMLClientSetupEvent());
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        renderers.getEntityRenderers().forEach((type, provider) ->
                entityRenderers.put(type, provider.create(new EntityRendererProvider.Context(Minecraft.getInstance().font))));
        renderers.getBlockEntityRenderers().forEach((type, provider) ->
                blockEntityRenderers.put(type, provider.create(new BlockEntityRendererProvider.Context(Minecraft.getInstance().font))));
        for (KeyMapping key : modBus.post(new RegisterKeyMappingsEvent()).getKeyMappings()) {
            System.out.println("[boot] key " + key.getName() + " " + key.getCategory() + " " + key.getKeyConflictContext());
        }
        layers = modBus.post(new RegisterGuiLayersEvent());
        System.out.println("[boot] renderers " + entityRenderers.size() + " entity, " + blockEntityRenderers.size()
                + " block entity; gui layers " + layers.getLayers().stream().map(RegisterGuiLayersEvent.Entry::id).toList());
    }

    private static void init(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // Each @SubscribeEvent method goes to the mod bus for a mod-bus event, else to the game bus.
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> subscriber, IEventBus modBus) {
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            // Methods without the annotation, and non-static ones, are passed over without a
            // warning.
            if (annotation == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
            // The bus is picked from the event type alone. NeoForge uses the bus named in the
            // class's EventBusSubscriber annotation and skips subscribers meant for the other
            // side; here those settings are not read.
            IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), type, event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() == null ? e : e.getCause());
                }
            });
        }
    }

    private static void loadConfig(ModConfig.Type type) {
        for (ModConfig config : container.getConfigs()) {
            if (config.getType() == type) ((ModConfigSpec) config.getSpec()).load(gameDir.resolve("config").resolve(config.getFileName()));
        }
    }

    // A new world: a stone floor at y = -1, 129 blocks square, the player at its centre, facing south.
    public static void newWorld() throws Exception {
        loadConfig(ModConfig.Type.SERVER);
        server = new MinecraftServer();
        serverLevel = new ServerLevel(server);
        recipes = new RecipeManager(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
        recipes.loadFromClassPath();
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(null);
        mc.level = new ClientLevel(recipes);
        for (int x = -64; x <= 64; x++) {
            for (int z = -64; z <= 64; z++) {
                serverLevel.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 0);
            }
        }
        serverPlayer = new ServerPlayer(server, serverLevel);
        serverPlayer.moveTo(0.5, 0, 0.5, 0, 0);
        serverLevel.addFreshEntity(serverPlayer);
        mc.player = new LocalPlayer(mc.level);
        mc.player.setId(serverPlayer.getId());
        // The client and server sides run the same use in turn on this thread and are synced at
        // once. In the game, the client sends a packet that the server handles later.
        mc.gameMode = new MultiPlayerGameMode((player, hand, hit) -> {
            InteractionResult client = useItemOn(player, hand, hit);
            InteractionResult result = useItemOn(serverPlayer, hand, hit);
            sync();
            // The client's result is kept when it consumes the action; otherwise the server's
            // result is returned.
            return client.consumesAction() ? client : result;
        });
        NetworkRegistry.setServerPlayer(serverPlayer);
        sync();
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(mc.player));
        tick();
    }

    // The game's use of an item on a block, on the player's side.
    private static InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        Level level = player.level();
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit));
        if (event.isCanceled()) return event.getCancellationResult();
        ItemStack stack = player.getItemInHand(hand);
        BlockState state = level.getBlockState(hit.getBlockPos());
        // Only the used hand's stack is checked. The game skips the block's own use when the
        // player sneaks with an item in either hand.
        if (!(player.isSecondaryUseActive() && !stack.isEmpty())) {
            ItemInteractionResult used = state.useItemOn(stack, level, player, hand, hit);
            if (used.consumesAction()) return used.result();
            if (used == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
                InteractionResult result = state.useWithoutItem(level, player, hit);
                if (result.consumesAction()) return result;
            }
        }
        // Item cooldowns are not checked here. The count of a creative player's stack is not
        // restored after useOn either, though the game does both.
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }

    // Copies the server side to the client side as the game's tracking does.
    public static void sync() {
        ClientLevel client = Minecraft.getInstance().level;
        // Blocks known only to the client are set to air first, and then every server block is
        // copied. After each sync, both sides hold the same blocks.
        new ArrayList<>(client.getBlocks().keySet()).stream().filter(pos -> !serverLevel.getBlocks().containsKey(pos))
                .forEach(pos -> client.setBlock(pos, Blocks.AIR.defaultBlockState(), 0));
        serverLevel.getBlocks().forEach((pos, state) -> client.setBlock(pos, state, 0));
        for (Entity entity : serverLevel.getAllEntities()) {
            Entity copy = client.getEntity(entity.getId());
            if (copy == null) {
                copy = entity == serverPlayer ? Minecraft.getInstance().player : entity.getType().create(client);
                copy.setId(entity.getId());
                copy.setUUID(entity.getUUID());
                copy.moveTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
                var values = entity.getEntityData().getNonDefaultValues();
                if (values != null) copy.getEntityData().assignValues(values);
                entity.getEntityData().packDirty();
                client.addFreshEntity(copy);
            } else {
                var dirty = entity.getEntityData().packDirty();
                if (dirty != null) copy.getEntityData().assignValues(dirty);
                if (copy instanceof Player) {
                    // The client turns its own player; the server takes its rotation from it.
                    entity.setYRot(copy.getYRot());
                    copy.setPos(entity.getX(), entity.getY(), entity.getZ());
                } else copy.lerpTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot(), 3);
            }
        }
        for (Entity entity : serverLevel.getAllEntities()) {
            Entity copy = client.getEntity(entity.getId());
            Entity vehicle = entity.getVehicle() == null ? null : client.getEntity(entity.getVehicle().getId());
            if (copy.getVehicle() != vehicle) {
                copy.stopRiding();
                if (vehicle != null) copy.startRiding(vehicle, true);
            }
        }
        for (Entity copy : new ArrayList<>(client.getAllEntities())) {
            Entity entity = serverLevel.getEntity(copy.getId());
            if (entity == null || entity.isRemoved()) copy.discard();
        }
        Player local = Minecraft.getInstance().player;
        for (int slot = 0; slot < serverPlayer.getInventory().getContainerSize(); slot++) {
            local.getInventory().setItem(slot, serverPlayer.getInventory().getItem(slot).copy());
        }
        local.getAbilities().instabuild = serverPlayer.getAbilities().instabuild;
        local.setShiftKeyDown(serverPlayer.isShiftKeyDown());
    }

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        // Pre and Post are posted back to back. The game runs the client's own tick between them;
        // here the server and client levels tick only after both events.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        serverLevel.tick(() -> true);
        for (int slot = 0; slot < serverPlayer.getInventory().getContainerSize(); slot++) {
            ItemStack stack = serverPlayer.getInventory().getItem(slot);
            if (!stack.isEmpty()) stack.inventoryTick(serverLevel, serverPlayer, slot, slot == serverPlayer.getInventory().selected);
        }
        sync();
        mc.level.tick(() -> true);
        mc.getSoundManager().tick();
    }

    public static Entity entity(String which) {
        if (which.equals("player")) return serverPlayer;
        if (!which.matches("-?\\d+")) {
            return serverLevel.getAllEntities().stream().filter(e -> e != serverPlayer && !e.isRemoved()
                            && BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).getPath().equals(which))
                    .min(Comparator.comparingDouble(e -> e.distanceToSqr(serverPlayer))).orElseThrow();
        }
        return serverLevel.getEntity(Integer.parseInt(which));
    }

    // One action a line, as a player would do it.
    public static void act(String line) throws Exception {
        String[] a = line.trim().split("\\s+");
        Minecraft mc = Minecraft.getInstance();
        switch (a[0]) {
            case "", "#" -> { }
            case "give" -> {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[1]));
                serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1));
                sync();
            }
            case "block" -> {
                BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(a[4])).defaultBlockState();
                if (a.length > 5) state = state.setValue((DirectionProperty) state.getBlock().getStateDefinition().getProperty("facing"), Direction.byName(a[5]));
                serverLevel.setBlock(pos(a, 1), state, Block.UPDATE_ALL);
                sync();
            }
            case "use", "look" -> {
                BlockPos pos = pos(a, 1);
                Direction face = a.length > 4 ? Direction.byName(a[4]) : Direction.UP;
                mc.hitResult = new BlockHitResult(new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5, pos.getZ() + 0.5 + face.getStepZ() * 0.5), face, pos, false);
                if (a[0].equals("look")) return;
                KeyMapping useKey = KeyMapping.byName("key.use");
                InputEvent.InteractionKeyMappingTriggered click = NeoForge.EVENT_BUS.post(
                        new InputEvent.InteractionKeyMappingTriggered(1, useKey, InteractionHand.MAIN_HAND));
                InteractionResult result = click.isCanceled() ? null : mc.gameMode.useItemOn(mc.player, InteractionHand.MAIN_HAND, (BlockHitResult) mc.hitResult);
                System.out.println("[use] " + (result == null ? "claimed" : result) + (click.shouldSwingHand() ? " swing" : ""));
            }
            case "interact" -> {
                Entity target = entity(a[1]);
                InteractionResult client = mc.player.interactOn(mc.level.getEntity(target.getId()), InteractionHand.MAIN_HAND);
                InteractionResult server = serverPlayer.interactOn(target, InteractionHand.MAIN_HAND);
                System.out.println("[interact] client " + client + " server " + server);
                sync();
            }
            case "attack" -> {
                Entity target = entity(a[1]);
                ResourceKey<net.minecraft.world.damagesource.DamageType> type = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse(a[2]));
                // The attack runs on the client's copy too, as the player's own attack does.
                Entity copy = mc.level.getEntity(target.getId());
                copy.hurt(copy.damageSources().source(type, mc.player), a.length > 3 ? Float.parseFloat(a[3]) : 1);
                boolean hurt = target.hurt(target.damageSources().source(type, serverPlayer), a.length > 3 ? Float.parseFloat(a[3]) : 1);
                System.out.println("[attack] " + a[2] + (hurt ? " hurt" : " ignored"));
                sync();
            }
            case "break" -> {
                BlockPos pos = pos(a, 1);
                BlockState state = serverLevel.getBlockState(pos);
                BlockEntity blockEntity = serverLevel.getBlockEntity(pos);
                if (state.onDestroyedByPlayer(serverLevel, pos, serverPlayer, true, state.getFluidState())) {
                    state.getBlock().destroy(serverLevel, pos, state);
                    // No tool check gates the drops, and the held item takes no wear. The game
                    // calls mineBlock on the item and calls playerDestroy only when the player has
                    // the right tool for the block.
                    if (!serverPlayer.isCreative()) state.getBlock().playerDestroy(serverLevel, serverPlayer, pos, state, blockEntity, serverPlayer.getMainHandItem());
                }
                sync();
            }
            case "turn" -> {
                BlockPos pos = pos(a, 1);
                Mirror mirror = a.length > 5 ? Mirror.valueOf(a[5].toUpperCase()) : Mirror.NONE;
                serverLevel.setBlock(pos, serverLevel.getBlockState(pos).mirror(mirror).rotate(Rotation.valueOf(a[4].toUpperCase())), Block.UPDATE_ALL);
                sync();
            }
            case "sneak" -> {
                serverPlayer.setShiftKeyDown(a[1].equals("on"));
                sync();
            }
            case "creative" -> {
                serverPlayer.getAbilities().instabuild = a[1].equals("on");
                sync();
            }
            case "face" -> {
                mc.player.setYRot(Float.parseFloat(a[1]));
                sync();
            }
            case "key" -> KeyMapping.byName(a[1]).setDown(a[2].equals("down"));
            case "dismount" -> {
                serverPlayer.stopRiding();
                sync();
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
            }
            case "move" -> {
                entity(a[1]).moveTo(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), entity(a[1]).getYRot(), 0);
                sync();
            }
            case "spawn" -> {
                // Saved data, as the summon command takes it, is written as JSON and read into NBT.
                CompoundTag data = a.length > 5 ? (CompoundTag) JsonOps.INSTANCE.convertTo(NbtOps.INSTANCE,
                        JsonParser.parseString(line.trim().split("\\s+", 6)[5])) : new CompoundTag();
                data.putString("id", a[1]);
                Entity spawned = EntityType.create(data, serverLevel).orElseThrow();
                spawned.moveTo(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0);
                serverLevel.addFreshEntity(spawned);
                System.out.println("[spawn] " + a[1] + " id " + spawned.getId());
                sync();
            }
            case "save" -> {
                List<CompoundTag> saved = new ArrayList<>();
                for (Entity entity : new ArrayList<>(serverLevel.getAllEntities())) {
                    if (entity == serverPlayer) continue;
                    CompoundTag tag = new CompoundTag();
                    if (entity.save(tag)) saved.add(tag);
                    entity.discard();
                }
                serverLevel.tickEntities();
                sync();
                for (CompoundTag tag : saved) EntityType.create(tag, serverLevel).ifPresent(serverLevel::addFreshEntity);
                System.out.println("[save] reloaded " + saved.size() + " entities");
                sync();
            }
            case "frame" -> frame();
            case "tooltip" -> {
                // Shift is reported as held only while this one tooltip is built, and it is
                // cleared again after.
                Screen.setShiftDown(a.length > 1 && a[1].equals("shift"));
                for (Component text : mc.player.getMainHandItem().getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL)) {
                    System.out.println("[tooltip] " + text.getString());
                }
                Screen.setShiftDown(false);
            }
            case "config" -> {
                mc.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
                System.out.println("[screen] " + mc.screen.getClass().getSimpleName() + " " + container.getModId());
            }
            case "lang" -> {
                mc.getLanguageManager().setSelected(a[1]);
                Language.inject(Language.load(a[1]));
            }
            case "hidegui" -> mc.options.hideGui = a[1].equals("on");
            case "tab" -> {
                CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse(a[1]));
                tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
                System.out.println("[tab] " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().stream()
                        .map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).toList());
            }
            case "jei" -> JeiStarter.start(modClasses);
            case "ponder" -> PonderUI.open(ResourceLocation.parse(a[1]));
            case "deploy" -> {
                ItemStack held = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[1])));
                ItemStack next = com.simibubi.create.content.kinetics.deployer.DeployerApplication.applyNextStep(recipes, serverPlayer.getMainHandItem(), held);
                if (!next.isEmpty()) serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, next);
                sync();
            }
            case "join" -> {
                // Another client of the mod, built with the given network protocol, logs in and reports its version.
                ServerPlayer joining = new ServerPlayer(server, serverLevel);
                NetworkRegistry.setServerPlayer(joining);
                try {
                    PacketDistributor.sendToServer(new net.ralvanor.createkart.network.KartVersionPayload(a[1]));
                } finally {
                    NetworkRegistry.setServerPlayer(serverPlayer);
                }
                System.out.println("[join] client on protocol " + a[1] + (joining.isRemoved() ? " disconnected" : " joined"));
            }
            case "state" -> state();
            default -> throw new IllegalArgumentException("unknown action: " + line);
        }
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    // Draws one frame: entities, block entities, the outline of the block looked at, the held item, the hotbar's item bars, then the GUI layers.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void frame() {
        Minecraft mc = Minecraft.getInstance();
        PoseStack pose = new PoseStack();
        MultiBufferSource buffers = type -> null;
        for (Entity entity : mc.level.getAllEntities()) {
            EntityRenderer renderer = entityRenderers.get(entity.getType());
            // Renderers get partial tick 1 and a buffer source that returns null for every render
            // type.
            if (renderer != null) renderer.render(entity, entity.getYRot(), 1, pose, buffers, LightTexture.FULL_BRIGHT);
        }
        for (BlockEntity blockEntity : mc.level.getBlockEntities().values()) {
            BlockEntityRenderer renderer = blockEntityRenderers.get(blockEntity.getType());
            if (renderer != null) renderer.render(blockEntity, 1, pose, buffers, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
        }
        if (mc.hitResult instanceof BlockHitResult hit) {
            BlockPos pos = hit.getBlockPos();
            BlockState looked = mc.level.getBlockState(pos);
            if (!looked.isAir()) System.out.println("[draw] outline " + looked + " at " + pos.getX() + "," + pos.getY() + "," + pos.getZ() + " "
                    + looked.getShape(mc.level, pos, CollisionContext.empty()).bounds());
        }
        ItemStack held = mc.player.getMainHandItem();
        // The held item is drawn only through the GeckoLib item renderer, and only when its
        // provider gives one.
        BlockEntityWithoutLevelRenderer itemRenderer = held.isEmpty() ? null : GeoRenderProvider.of(held).getGeoItemRenderer();
        if (itemRenderer != null) itemRenderer.renderByItem(held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, pose, buffers, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
        GuiGraphics graphics = new GuiGraphics(mc.getWindow().getGuiScaledWidth(), mc.getWindow().getGuiScaledHeight());
        for (int slot = 0; slot < 9 && !mc.options.hideGui; slot++) {
            ItemStack stack = mc.player.getInventory().getItem(slot);
            int x = graphics.guiWidth() / 2 - 90 + slot * 20 + 4;
            int y = graphics.guiHeight() - 6;
            // This is the game's bar position: the slot sits at guiWidth/2 - 90 + slot*20 + 2 and
            // guiHeight - 19, and the bar at +2, +13 from it. Only the coloured strip is filled,
            // though; the game first fills a black 13-by-2 strip under it. With a 240-wide GUI,
            // slot 0's bar starts at x 34.
            if (!stack.isEmpty() && stack.isBarVisible()) graphics.fill(x, y, x + stack.getBarWidth(), y + 1, stack.getBarColor() | 0xFF000000);
        }
        // Every GUI layer is rendered with partial tick 1, even when hideGui is on.
        for (RegisterGuiLayersEvent.Entry layer : layers.getLayers()) layer.layer().render(graphics, DeltaTracker.ONE);
    }

    public static void state() {
        Player player = Minecraft.getInstance().player;
        List<String> items = new ArrayList<>();
        for (int slot = 0; slot < serverPlayer.getInventory().getContainerSize(); slot++) {
            ItemStack stack = serverPlayer.getInventory().getItem(slot);
            if (!stack.isEmpty()) items.add(stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
        }
        System.out.println("[state] player " + fmt(serverPlayer) + " vehicle " + (serverPlayer.getVehicle() == null ? "none"
                : serverPlayer.getVehicle().getId()) + " items " + items + " client vehicle " + (player.getVehicle() == null ? "none" : player.getVehicle().getId()));
        for (Entity entity : serverLevel.getAllEntities()) {
            if (entity == serverPlayer) continue;
            String extra = entity instanceof net.ralvanor.createkart.entity.KartEntity kart ? String.format(" colour %s speed %.3f fuel %.1f wheels %s drift %d boost %s",
                    kart.getColor(), kart.currentSpeed, kart.getFuel(), kart.getWheels(), kart.getDriftLevel(), kart.isBoosting()) : "";
            if (entity instanceof ItemEntity drop) {
                BlockItemStateProperties carried = drop.getItem().get(net.minecraft.core.component.DataComponents.BLOCK_STATE);
                extra = " holds " + drop.getItem().getCount() + " " + BuiltInRegistries.ITEM.getKey(drop.getItem().getItem()) + (carried == null ? "" : " " + carried.properties());
            }
            System.out.println("[state] " + entity.getId() + " " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()) + " " + fmt(entity) + extra);
        }
    }

    private static String fmt(Entity entity) {
        return String.format("at %.2f %.2f %.2f yaw %.1f", entity.getX(), entity.getY(), entity.getZ(), entity.getYRot());
    }
}
