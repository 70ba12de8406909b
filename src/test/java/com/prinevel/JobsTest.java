/*
 * Runs the mod end to end: each test starts a fresh Game over the compiled classes, drives it with
 * text commands through play, and checks what was printed along with server and client state.
 * Sounds, damage and effects show up as printed lines, so play captures System.out and tests count
 * matches in that text. Server state is read from BreathingTracker and BlinkingTracker by the
 * player's UUID, client state from ClientBreathingState and ClientBlinkingState, and the HUD from
 * the pixels and texts of a drawn GuiGraphics.
 */
package com.prinevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prinevel.client.ClientBlinkingState;
import com.prinevel.client.ClientBreathingState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

/**
 * One test a job: the mod loaded from its classes by the stand-in host, played by commands.
 */
class JobsTest {

    /**
     * Left edge that centres a 100-pixel bar; if WIDTH were 320 this would be (320 - 100) / 2 =
     * 110.
     */
    private static final int BAR_X = (Game.WIDTH - 100) / 2;
    /**
     * Top row of the breath bar; the HUD test finds the blink bar 10 rows above it and the charge
     * bar 8 rows below.
     */
    private static final int BAR_Y = Game.HEIGHT - 55;

    private Game game;
    private UUID uuid;

    @BeforeEach
    void start() throws Exception {
        // Each test gets a new game built from target/classes, so the main sources must be
        // compiled before the tests run.
        game = new Game(Path.of("target/classes"));
        // The UUID that keys both trackers' entries for this player.
        uuid = game.player.m_20148_();
        play("release z"); // the key mappings are static: start each game with Z up
    }

    /** Plays the commands and returns what the game printed. */
    private String play(String... commands) {
        // The real stream is kept so it can be put back after the commands run.
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Autoflush is on, so each println reaches the buffer as soon as it is printed.
        System.setOut(new PrintStream(seen, true));
        try {
            for (String command : commands) {
                game.run(command);
            }
        } finally {
            // Restored in finally, so a command that throws does not leave later output captured.
            System.setOut(out);
        }
        return seen.toString();
    }

    /**
     * With a limit of -1, split keeps trailing empty pieces, so n matches always give n + 1
     * pieces: "a x b x" split on "x" gives "a ", " b " and "", which counts 2. The part is used as
     * a regular expression.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    void loadRegistersSoundsKeysAndOverlay() {
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("breathing", "breathe_in")));
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("breathing", "breathe_out")));
        // Registration order is Z, X, V; the key code is cast to char because letter keys hold
        // their upper-case character.
        assertEquals(List.of("key.breathing.inhale Z key.categories.breathing", "key.breathing.exhale X key.categories.breathing",
                "key.breathing.blink V key.categories.breathing"),
            game.keys.mappings.stream().map(k -> k.name + " " + (char) k.key + " " + k.category).toList());
        // Exactly one overlay is registered, under the id breathing_meter.
        assertEquals(List.of("breathing_meter"), List.copyOf(game.overlays.overlays.keySet()));
    }

    @Test
    void breathRunsOutIntoDrowning() {
        // 130 idle ticks empty the breath meter, and the counts show that being at zero brings
        // exactly one drown hit and one of each effect, not one per tick.
        String seen = play("tick 130");
        assertEquals(0, BreathingTracker.get(uuid).getMeter());
        assertEquals(1, count(seen, "damage: drown 1.0"));
        assertEquals(1, count(seen, "effect: slowness for 40 ticks"));
        assertEquals(1, count(seen, "effect: mining_fatigue for 40 ticks"));
    }

    @Test
    void inhaleHeldLongEnoughPlaysBreatheIn() {
        // The extra tick after the release lets the held inhale be completed.
        String seen = play("hold z", "tick 45", "release z", "tick 1");
        assertEquals(BreathingPhase.INHALED, BreathingTracker.get(uuid).getPhase());
        assertEquals(1, count(seen, "sound: breathing:breathe_in"));
    }

    @Test
    void exhaleAfterInhaleRefillsBreath() {
        // The player stays INHALED for 30 ticks, and X still exhales afterwards.
        play("hold z", "tick 45", "release z", "tick 30");
        String seen = play("press x");
        BreathingData data = BreathingTracker.get(uuid);
        assertEquals(BreathingData.MAX_METER, data.getMeter());
        assertEquals(BreathingPhase.IDLE, data.getPhase());
        assertEquals(1, count(seen, "sound: breathing:breathe_out"));
        // The client's meter matches the server's, so the exhale is synced back.
        assertEquals(BreathingData.MAX_METER, ClientBreathingState.getMeter());
    }

    @Test
    void dryEyesBringDarkness() {
        // 140 ticks without a blink give exactly one 60-tick darkness.
        assertEquals(1, count(play("tick 140"), "effect: darkness for 60 ticks"));
    }

    @Test
    void blinkShowsAtOnceAndRefillsTheServerMeter() {
        play("tick 130", "press v");
        assertEquals(BlinkingData.MAX_METER, ClientBlinkingState.getMeter());
        assertEquals(BlinkingData.BLINK_ANIMATION_TICKS, ClientBlinkingState.getAnimationTicks());
        assertEquals(BlinkingData.MAX_METER, BlinkingTracker.get(uuid).getMeter());
        // After the blink, 30 more ticks bring no darkness.
        assertFalse(play("tick 30").contains("darkness"));
    }

    @Test
    void creativePlayerIsResetAndSynced() {
        // 61 ticks drain both meters; a single tick in creative refills both and syncs them to the
        // client.
        play("tick 61", "gamemode creative", "tick 1");
        assertEquals(BreathingData.MAX_METER, ClientBreathingState.getMeter());
        assertEquals(BlinkingData.MAX_METER, ClientBlinkingState.getMeter());
        String seen = play("tick 200");
        assertEquals(BreathingData.MAX_METER, BreathingTracker.get(uuid).getMeter());
        // 200 ticks in creative print nothing: no sound, damage or effect.
        assertEquals("", seen);
    }

    @Test
    void meterSyncsPeriodicallyOnRespawnAndIsDroppedOnLogout() {
        play("tick 33");
        // The client only learns the meter through periodic syncs, so it may trail the server by 0
        // to 4 ticks.
        int behind = ClientBreathingState.getMeter() - BreathingTracker.get(uuid).getMeter();
        assertTrue(behind >= 0 && behind < 5, "client meter is " + behind + " ticks behind");
        play("respawn");
        assertEquals(BreathingData.MAX_METER, ClientBreathingState.getMeter());
        assertEquals(BlinkingData.MAX_METER, ClientBlinkingState.getMeter());
        // The player is checked by scanning entries instead of looking up the UUID.
        play("logout");
        for (Map.Entry<UUID, BreathingData> entry : BreathingTracker.entries()) {
            assertFalse(entry.getKey().equals(uuid));
        }
        for (Map.Entry<UUID, BlinkingData> entry : BlinkingTracker.entries()) {
            assertFalse(entry.getKey().equals(uuid));
        }
    }

    @Test
    void hudDrawsBarsChargeMessagesAndBlinkEffects() {
        // 20 ticks into an inhale, the charge bar is filled at pixel 45 along but not at pixel 55.
        play("hold z", "tick 20");
        GuiGraphics hud = game.draw();
        assertEquals(0xFF66CCFF, hud.image.getRGB(BAR_X, BAR_Y));              // breath bar
        assertEquals(0xFFAA88FF, hud.image.getRGB(BAR_X, BAR_Y - 10));         // blink bar above it
        assertEquals(0xFFFFCC33, hud.image.getRGB(BAR_X + 45, BAR_Y + 8));     // charge bar, about half
        assertEquals(0, hud.image.getRGB(BAR_X + 55, BAR_Y + 8));
        assertEquals(List.of("Inhaling..."), hud.texts);

        // Z was released after 20 ticks, short of the 45 used elsewhere, so the breath stays low;
        // 60 ticks later the bar turns red and the hint appears.
        play("release z", "tick 60");
        hud = game.draw();
        assertEquals(0xFFFF6666, hud.image.getRGB(BAR_X, BAR_Y));
        assertEquals(List.of("Low breath! Hold Z to inhale"), hud.texts);
        // The screen edges are not tinted yet.
        assertEquals(0, hud.image.getRGB(0, 0));

        play("tick 25");
        // The checks need some alpha, red above 0xA0 and green below 0x40.
        int edge = game.draw().image.getRGB(0, 0);                             // blink meter 0: red edges
        assertTrue((edge >>> 24) > 0 && (edge >> 16 & 0xFF) > 0xA0 && (edge >> 8 & 0xFF) < 0x40);
        play("press v");
        assertEquals(0xDC000000, game.draw().image.getRGB(Game.WIDTH / 2, Game.HEIGHT / 2)); // blink overlay

        // F1 hides every bar and text; pressing it again shows them, but spectator mode still
        // hides the bar.
        play("f1");
        assertTrue(game.draw().texts.isEmpty());
        assertEquals(0, game.draw().image.getRGB(BAR_X, BAR_Y));
        play("f1", "gamemode spectator");
        assertEquals(0, game.draw().image.getRGB(BAR_X, BAR_Y));
    }

    @Test
    void openingAMenuReleasesTheInhale() {
        // Opening a menu while Z is held completes the inhale just as a release would.
        String seen = play("hold z", "tick 45", "screen open", "tick 1");
        assertEquals(BreathingPhase.INHALED, BreathingTracker.get(uuid).getPhase());
        assertEquals(1, count(seen, "sound: breathing:breathe_in"));
    }
}
