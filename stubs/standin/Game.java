// Stand-in for the Minecraft client, its integrated server and the Forge loader (stubs/, see README): the start.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads a mod from its jar or classes folder as Forge does, joins one survival player to a
 * single-player world, then plays the commands read from standard input, one a line.
 */
public class Game {

    /** A 1280x720 window at GUI scale 3. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft mc = new Minecraft();
    public final RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
    public final RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent();
    private final ClientLevel level = new ClientLevel();
    public final ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
    private final LocalPlayer localPlayer = new LocalPlayer(level, player.m_20148_());

    public Game(Path mod) throws Exception {
        mc.server = server;
        load(mod);
        login();
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(Path.of(args.length > 0 ? args[0] : "target/classes"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            game.run(line);
        }
    }

    private void load(Path mod) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Game.class.getClassLoader());
        // The file is required but never read; the mod id comes only from the @Mod annotation,
        // while Forge takes mod ids from mods.toml.
        if (loader.findResource("META-INF/mods.toml") == null) {
            throw new IllegalArgumentException(mod + " holds no META-INF/mods.toml: not a mod");
        }
        List<String> names;
        if (Files.isDirectory(mod)) {
            try (Stream<Path> files = Files.walk(mod)) {
                names = files.map(file -> mod.relativize(file).toString().replace(File.separatorChar, '/')).toList();
            }
        } else {
            try (JarFile jar = new JarFile(mod.toFile())) {
                names = jar.stream().map(JarEntry::getName).toList();
            }
        }
        IEventBus modBus = new FMLJavaModLoadingContext().getModEventBus();
        for (String name : names) {
            if (!name.endsWith(".class")) {
                continue;
            }
            Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
            Mod id = type.getAnnotation(Mod.class);
            if (id != null) {
                try (InputStream lang = loader.getResourceAsStream("assets/" + id.value() + "/lang/en_us.json")) {
                    if (lang != null) {
                        Language.load(lang);
                    }
                }
                // Mod classes are built in the order their files are listed, with no sorting by
                // dependencies as Forge does.
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these four mod-bus events are posted, in this order, and queued setup work runs at
        // once on this thread; Forge posts many more lifecycle events.
        modBus.post(new RegisterEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.queued.forEach(Runnable::run);
        modBus.post(keys);
        modBus.post(overlays);
    }

    /** Plays one command; a bad one prints an error and the game goes on. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        String arg = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "tick" -> tick(Integer.parseInt(arg));
                case "hold", "release", "press" -> key(words[0], arg);
                case "gamemode" -> {
                    if (!List.of("survival", "creative", "spectator").contains(arg)) {
                        throw new IllegalArgumentException("gamemode survival|creative|spectator");
                    }
                    player.gameMode = arg;
                    localPlayer.gameMode = arg;
                }
                case "screen" -> mc.f_91080_ = switch (arg) {
                    case "open" -> new Screen();
                    case "close" -> null;
                    default -> throw new IllegalArgumentException("screen open|close");
                };
                case "f1" -> mc.f_91066_.f_92062_ = !mc.f_91066_.f_92062_;
                case "respawn" -> post(new PlayerEvent.PlayerRespawnEvent(player));
                case "logout" -> logout();
                case "login" -> login();
                case "hud" -> {
                    GuiGraphics graphics = draw();
                    ImageIO.write(graphics.image, "png", new File(arg));
                    System.out.println("hud " + arg + ": " + String.join(" | ", graphics.texts));
                }
                case "" -> { }
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (IllegalArgumentException | IOException e) {
            System.out.println("error: " + line + ": " + e.getMessage());
        }
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // START and then END go to client and server in turn on one thread, where Minecraft
            // runs the integrated server on its own thread.
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                post(new TickEvent.ClientTickEvent(phase));
                post(new TickEvent.ServerTickEvent(phase, server));
            }
            level.gameTime++;
        }
    }

    /** A held or released key is seen at the next tick; a press is a click that the key event hands on. */
    private void key(String action, String letter) {
        KeyMapping key = keys.mappings.stream().filter(k -> String.valueOf((char) k.key).equalsIgnoreCase(letter))
            .findFirst().orElseThrow(() -> new IllegalArgumentException("no key mapping on " + letter));
        if (!action.equals("release")) {
            key.clickCount++;
        }
        if (!action.equals("press")) {
            key.setDown(action.equals("hold"));
        }
        post(new InputEvent.Key(key.key));
    }

    private void login() {
        server.m_6846_().players.put(player.m_20148_(), player);
        mc.f_91074_ = localPlayer;
        mc.f_91073_ = level;
        post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void logout() {
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        server.m_6846_().players.remove(player.m_20148_());
        mc.f_91074_ = null;
        mc.f_91073_ = null;
    }

    /** Draws the registered overlays, in order, onto a blank screen. */
    public GuiGraphics draw() {
        GuiGraphics graphics = new GuiGraphics(WIDTH, HEIGHT);
        // Every overlay gets a fresh ForgeGui and a partial tick of 0, unlike Minecraft, which
        // passes its one Gui and the frame's partial tick.
        overlays.overlays.values().forEach(overlay -> overlay.render(new ForgeGui(), graphics, 0.0f, WIDTH, HEIGHT));
        return graphics;
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }
}
