/*
 * Client-side tests that start the game through Host, run commands as the player Dev and check the
 * flashback slideshow, the fall-death cutscene, the death sound, the memory shader, a renderer, a
 * particle and the config screen. Host.run and Host.capture return the text printed meanwhile, and
 * the sound is detected by searching that text for SOUND. play advances the game one tick per 50
 * ms of wall-clock time, so client code that is timed by the clock sees real pacing. The tests
 * share the Minecraft instance and FlashbackClient's static state, so several of them put back
 * what they change.
 */
package com.example.examplemod.client;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.*;
import java.io.*;
import java.lang.reflect.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.particle.*;
import net.minecraft.server.packs.resources.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.*;

class ClientTest {
    /**
     * Log line printed when the death sound plays, searched for in the text that Host.run or
     * Host.capture returns.
     */
    static final String SOUND = "[Client] Sound: returnbydeath:re_zero_death";
    static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        // Host must be started before Minecraft.getInstance is read, and the grant below applies
        // to every later test that acts on Dev.
        Host.start();
        mc = Minecraft.getInstance();
        Host.run("rbd grantauthority Dev");
    }

    /** Ticks at the game's pace, by the wall clock, until {@code done} or the time is up. */
    static String play(long ms, java.util.function.BooleanSupplier done) {
        return Host.capture(() -> {
            // The clock is checked before done, and done before each tick, so a condition that is
            // already true gives no tick. Each pass parks 50 ms, one game tick at 20 per second,
            // so 7000 ms allows at most 140 ticks.
            for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
                Host.ticks(1);
                java.util.concurrent.locks.LockSupport.parkNanos(50_000_000);
            }
        });
    }

    /**
     * Reads a possibly private field by reflection. owner must be the class that declares the
     * field, because getDeclaredField does not search superclasses: a particle's y is read through
     * Particle.class. A static field is read with o null.
     */
    static Object field(Class<?> owner, Object o, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    void testFlashbackCapturesThenPlaysTheMemoriesAndTheSound() {
        assertTrue(Host.run("rbd testflashback").contains("Capturing memories... you have 5 seconds."));
        // The command gives 5 seconds for capturing, so 7000 ms leaves a 2-second margin for the
        // slideshow screen to open.
        play(7000, () -> mc.screen instanceof FlashbackScreen);
        assertInstanceOf(FlashbackScreen.class, mc.screen); // shots were taken: the slideshow plays
        // The slideshow must then close within 4 s, and the sound must appear in the text captured
        // while it ran.
        assertTrue(play(4000, () -> mc.screen == null).contains(SOUND));
        assertFalse(FlashbackClient.isPlaying());
    }

    @Test
    void withNoShotsTheSoundPlaysAtOnce() {
        Host.run("rbd save");
        Host.ticks(5);
        // A death right after a save leaves no shots, so the sound plays during the kill command
        // itself and no screen opens.
        assertTrue(Host.run("kill Dev").contains(SOUND));
        assertNull(mc.screen);
    }

    @Test
    void aFallDeathShowsTheCutsceneThenTheMemories() throws Exception {
        Host.run("rbd save");
        // Fall damage opens the cutscene, whose line field starts with "The ground" in English; 61
        // ticks later the sound follows.
        assertTrue(Host.run("damage Dev 100 fall").contains("Screen: FallDeathScreen"));
        assertTrue(field(FallDeathScreen.class, mc.screen, "line").toString().startsWith("The ground"));
        assertTrue(Host.run("tick 61").contains(SOUND));
        // The language is Japanese only while the void death is handled, and the check below runs
        // after it is restored, so the line is fixed while the death is handled.
        mc.options.languageCode = "ja_jp";
        Host.run("damage Dev 100 void");
        mc.options.languageCode = "en_us";
        assertFalse(field(FallDeathScreen.class, mc.screen, "line").toString().startsWith("The ground"));
        // Lets the second cutscene finish so it does not carry into later tests.
        Host.ticks(61);
    }

    @Test
    void theSlideshowKeepsItsPaceFadesOutAndEndsOnce() throws Exception {
        // Starts capturing, gathers shots over one second of play, then starts the slideshow
        // directly.
        FlashbackClient.onTestFlashback();
        play(1000, () -> false);
        FlashbackClient.onFlashback();
        mc.screen = null; // draw by hand below
        int shots = ((java.util.List<?>) field(FlashbackClient.class, null, "playingTextures")).size();
        assertTrue(shots > 0);
        GuiGraphics g = new GuiGraphics();
        // Sleeping PER_FRAME_MS for each shot plus 5 ms lets the whole slideshow's time pass with
        // no render call. For example, 3 shots wait three frame lengths plus 5 ms.
        Thread.sleep(FlashbackClient.PER_FRAME_MS * shots + 5); // no frame drawn meanwhile
        assertTrue(FlashbackClient.render(g, 100, 100)); // caught up: the last shot fades out
        // After another 160 ms the first render returns false and plays the sound. A second render
        // also returns false but does not play it again.
        Thread.sleep(160);
        assertTrue(Host.capture(() -> assertFalse(FlashbackClient.render(g, 100, 100))).contains(SOUND));
        assertFalse(Host.capture(() -> assertFalse(FlashbackClient.render(g, 100, 100))).contains(SOUND));
    }

    @Test
    void theShaderLoadsAndWithoutItMemoriesDrawPlainly() {
        // The shader is loaded at startup. Posting the event with a provider that throws
        // FileNotFoundException for every id leaves it null, and posting with the class-path
        // provider loads it again.
        assertNotNull(FlashbackClient.memoryShader);
        FlashbackClient.memoryShader = null;
        ModLoader.postModBusEvent(new RegisterShadersEvent(id -> {
            throw new FileNotFoundException(id.toString());
        }));
        assertNull(FlashbackClient.memoryShader);
        ModLoader.postModBusEvent(new RegisterShadersEvent(ResourceProvider.CLASS_PATH));
        assertNotNull(FlashbackClient.memoryShader);
    }

    @Test
    void theUnseenHandIsDrawnAndWitchShadowsRiseAndFade() throws Exception {
        assertTrue(Host.run("summon returnbydeath:unseen_hand 2 -59 2").contains("Summoned"));
        assertInstanceOf(UnseenHandRenderer.class, mc.renderers.get(ReturnByDeath.UNSEEN_HAND.get()));
        Host.ticks(1);
        // Clearing first makes the particle spawned next the one at index 0.
        mc.particleEngine.particles.clear();
        Host.run("particle returnbydeath:witch_shadow 0 -58 0");
        Particle p = mc.particleEngine.particles.get(0);
        assertInstanceOf(WitchShadowParticle.class, p);
        double y = (double) field(Particle.class, p, "y");
        float alpha = (float) field(Particle.class, p, "alpha");
        // After 10 ticks the shadow must be higher and more transparent. After 70 ticks in all it
        // is dead and the engine has dropped it.
        Host.ticks(10);
        assertTrue((double) field(Particle.class, p, "y") > y && (float) field(Particle.class, p, "alpha") < alpha);
        Host.ticks(60);
        assertFalse(p.isAlive());
        assertTrue(mc.particleEngine.particles.isEmpty());
    }

    @Test
    void theConfigScreenListsTheOptionsByName() {
        String out = Host.run("modconfig returnbydeath");
        // The command opens the config screen, and its output names the options.
        assertInstanceOf(ConfigurationScreen.class, mc.screen);
        assertTrue(out.contains("Fast Rewind") && out.contains("Flashback Shots"));
        // Closed again so later tests start with no screen.
        mc.setScreen(null);
    }
}
