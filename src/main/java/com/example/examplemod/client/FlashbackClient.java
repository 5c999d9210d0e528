package com.example.examplemod.client;

import com.example.examplemod.ModConfig;
import com.example.examplemod.ReturnByDeath;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/**
 * Client side of the Return by Death flashback. While playing, screenshots are
 * taken on a timer and kept as a random sample; when a flashback is triggered
 * a random subset plays back as a fast slideshow, each shot fading into the
 * next while the view slowly zooms in.
 */
public final class FlashbackClient {
    private static final Random RANDOM = new Random();

    /** Fixed pace for the page-flipping slideshow, in milliseconds per shot. */
    static final long PER_FRAME_MS = 85L;

    /**
     * Upper bound on shots held while playing; past this, reservoirAdd evicts rather than grows,
     * so memory stays fixed however long a loop runs.
     */
    private static final int POOL_SIZE = 20;

    /**
     * The pool owns these images: each must be closed when dropped, or handed to a texture that
     * takes it over.
     */
    private static final List<NativeImage> pool = new ArrayList<>();
    private static int streamCount = 0;
    /**
     * Long.MAX_VALUE means capture is off; clientTick returns at once until a loop or test resets
     * it.
     */
    private static long nextCaptureMs = Long.MAX_VALUE;
    private static long captureIntervalMs = 60_000L;

    /** Shuffled per-shot textures in play order. */
    private static final List<ResourceLocation> playingTextures = new ArrayList<>();
    /**
     * Taken from the first shuffled shot and used as the source size when blitting every shot.
     */
    private static int playW = 1, playH = 1;
    /**
     * -1 means idle; isPlaying and render treat any non-negative value as a slideshow in progress.
     */
    private static long playbackStartMs = -1L;
    /** The shot currently shown / dissolving into the next. */
    private static int currentShot = 0;
    /** When the current shot's reveal began, for the dissolve + the hold. */
    private static long lastAdvanceMs = 0L;
    /** How long one photo takes to fade in over the previous one. */
    private static final long CROSSFADE_MS = 40L;
    /** How long the last photo takes to fade out once the slideshow is through. */
    private static final long TAIL_MS = 150L;

    /** Total zoom added over the whole slideshow, like a lens coming to focus. */
    private static final float ZOOM_TOTAL = 0.08f;

    /** The photo-morph shader, or null if unavailable (falls back to a static blit). */
    public static ShaderInstance memoryShader;

    private FlashbackClient() {
    }

    /**
     * Fresh slate at the start of a loop: drop the old pool and start the
     * background capture timer.
     */
    public static void onLoopStart() {
        clearPool();
        streamCount = 0;
        captureIntervalMs = ModConfig.FLASHBACK_CAPTURE_INTERVAL_SECONDS.get() * 1000L;
        nextCaptureMs = System.currentTimeMillis() + 30_000L; // first capture, 30 s in
    }

    /** Test mode: hoard a few fast shots to watch. */
    public static void onTestFlashback() {
        clearPool();
        streamCount = 0;
        captureIntervalMs = 300L;
        nextCaptureMs = System.currentTimeMillis() + 200L;
    }

    /** Show the falling-death cutscene. */
    public static void onFallCutscene(boolean english) {
        Minecraft.getInstance().setScreen(new FallDeathScreen(english));
    }

    /** Play the Return by Death sound. */
    public static void playRbdSound() {
        Minecraft.getInstance().getSoundManager().play(
                SimpleSoundInstance.forUI(ReturnByDeath.RE_ZERO_DEATH.get(), 1.0F));
    }

    /** Server-triggered: play the sampled shots back as a page-flipping slideshow. */
    public static void onFlashback() {
        // The playbackStartMs check also stops a second trigger from registering textures over a
        // slideshow already running.
        if (pool.isEmpty() || playbackStartMs > 0) {
            return; // nothing hoarded yet, or a memory is already playing
        }
        Minecraft mc = Minecraft.getInstance();
        // Never more than the pool holds, e.g. 12 configured with 7 hoarded plays 7.
        int display = Math.min(ModConfig.FLASHBACK_SHOTS.get(), pool.size());

        // A random subset, in random order, so no two deaths flip the same way.
        Collections.shuffle(pool, RANDOM);
        playW = pool.get(0).getWidth();
        playH = pool.get(0).getHeight();
        for (int i = 0; i < display; i++) {
            NativeImage img = pool.get(i);
            // The texture takes over the image, so only the unused rest of the pool is closed
            // below.
            DynamicTexture dyn = new DynamicTexture(img);
            dyn.setFilter(true, false); // smooth scaled up, no mip crunch
            playingTextures.add(mc.getTextureManager().register("rbd_flashback_" + i, dyn));
        }
        for (int i = display; i < pool.size(); i++) {
            try {
                pool.get(i).close();
            } catch (Throwable ignored) {
            }
        }
        // Cleared without closing: every entry is now either owned by a texture or already closed.
        pool.clear();
        nextCaptureMs = Long.MAX_VALUE; // memories are playing; stop hoarding.

        playbackStartMs = System.currentTimeMillis();
        currentShot = 0;
        // The first shot's dissolve is timed from the start of playback.
        lastAdvanceMs = playbackStartMs;
        mc.setScreen(new FlashbackScreen());
    }

    // ---- Capture (on a timer while in a world) -----------------------------

    public static void clientTick() {
        long now = System.currentTimeMillis();
        if (now < nextCaptureMs) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) {
            return; // no world yet — try again next tick
        }
        // An open screen skips this tick without advancing the timer, so capture retries on the
        // next tick.
        if (mc.screen != null) {
            return; // wait for a clear view
        }
        // Advanced before the grab, so a failing screenshot waits a full interval instead of
        // retrying every tick.
        nextCaptureMs = now + captureIntervalMs; // valid moment — advance

        try {
            // Grab the main render target and keep it at half size.
            NativeImage full = Screenshot.takeScreenshot(mc.getMainRenderTarget());
            // Half of each side is a quarter of the pixels, e.g. 1920x1080 becomes 960x540.
            NativeImage half =
                    new NativeImage(full.format(), full.getWidth() / 2, full.getHeight() / 2, false);
            full.resizeSubRectTo(0, 0, full.getWidth(), full.getHeight(), half);
            // The full-size frame is only needed for the resize.
            full.close();
            reservoirAdd(half);
        } catch (Throwable ignored) {
            // A failed snapshot is harmless — try again next interval.
        }
    }

    /**
     * Reservoir sampling (Algorithm R): the pool stays a uniform random sample
     * of <em>everything</em> captured, in fixed memory.
     */
    private static void reservoirAdd(NativeImage img) {
        // Counts every capture, kept or not; the replacement odds below depend on it.
        streamCount++;
        if (pool.size() < POOL_SIZE) {
            pool.add(img);
            return;
        }
        // The new shot survives with chance POOL_SIZE/streamCount, e.g. the 25th capture is kept
        // 20 times in 25 and then evicts a uniformly chosen slot.
        int j = RANDOM.nextInt(streamCount);
        if (j < POOL_SIZE) {
            try {
                // The evicted image is closed before its slot is overwritten, since nothing else
                // holds it.
                pool.get(j).close();
            } catch (Throwable ignored) {
            }
            pool.set(j, img);
        } else {
            try {
                // A rejected shot is closed here; nothing else holds it.
                img.close();
            } catch (Throwable ignored) {
            }
        }
    }

    static boolean isPlaying() {
        return playbackStartMs >= 0;
    }

    // ---- Playback (driven by FlashbackScreen) -----------------------------

    /**
     * Draws the sampled memories as a page-flipping slideshow: the focus tightens
     * steadily (a slow zoom in) while one memory fades into the next, then the
     * last one fades out to black.
     *
     * @return {@code false} once the slideshow has ended (sound played + cleaned up)
     */
    static boolean render(GuiGraphics g, int screenW, int screenH) {
        if (playbackStartMs < 0 || playingTextures.isEmpty()) {
            return false;
        }
        int n = playingTextures.size();
        long now = System.currentTimeMillis();

        // Advance up to the fixed pace — catching up even if frames were skipped.
        while (currentShot < n && now - lastAdvanceMs >= PER_FRAME_MS) {
            lastAdvanceMs += PER_FRAME_MS;
            currentShot++;
        }

        g.fill(0, 0, screenW, screenH, 0xFF000000);
        // Seconds since playback began, fed to the shader as MemoryTime.
        float time = (now - playbackStartMs) / 1000f;
        // Slow zoom-in over the whole slideshow.
        float zoom = 1.0f + ZOOM_TOTAL * Math.min(1f, (float) (now - playbackStartMs)
                / (PER_FRAME_MS * n));
        // After the last advance this counts time since the final shot ended, which the fade-out
        // uses.
        long intoFrame = now - lastAdvanceMs;

        if (currentShot >= n) {
            // Fade the last shot out to black, then end the slideshow.
            float a = 1f - intoFrame / (float) TAIL_MS;
            if (a <= 0f) {
                playRbdSound();
                // Returning false tells FlashbackScreen the slideshow is over.
                stop();
                return false;
            }
            drawMemory(g, playingTextures.get(n - 1), screenW, screenH, a, time, zoom);
            return true;
        }

        // Dissolve the current memory into its successor, then hold for the rest.
        float in = Math.min(1f, intoFrame / (float) CROSSFADE_MS);
        // The previous shot is drawn opaque underneath only during the dissolve; the first shot
        // fades in from black.
        if (currentShot > 0 && in < 1f) {
            drawMemory(g, playingTextures.get(currentShot - 1), screenW, screenH, 1f, time, zoom);
        }
        drawMemory(g, playingTextures.get(currentShot), screenW, screenH, in, time, zoom);
        return true;
    }

    /** Draw one memory photo, morphed by the shader when it loaded. */
    private static void drawMemory(GuiGraphics g, ResourceLocation tex, int w, int h,
                                   float alpha, float time, float zoom) {
        ShaderInstance sh = memoryShader;
        if (sh == null) {
            // The tint carries the alpha and is reset afterwards so later GUI draws are not faded.
            g.setColor(1f, 1f, 1f, alpha);
            g.blit(tex, 0, 0, w, h, 0f, 0f, playW, playH, playW, playH);
            g.setColor(1f, 1f, 1f, 1f);
            return;
        }
        // Uniforms are looked up by name on each draw.
        sh.safeGetUniform("MemoryTime").set(time);
        sh.safeGetUniform("MemoryZoom").set(zoom);
        RenderSystem.setShader(() -> sh);
        RenderSystem.setShaderTexture(0, tex);
        // Alpha is applied through the shader colour and reset after the draw.
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Uses the current pose so the quad follows the GUI's transforms.
        Matrix4f m = g.pose().last().pose();
        BufferBuilder b =
                Tesselator.getInstance().begin(
                        VertexFormat.Mode.QUADS,
                        DefaultVertexFormat.POSITION_TEX);
        // Corners go top-left, bottom-left, bottom-right, top-right, and the UVs span the whole
        // texture.
        b.addVertex(m, 0f, 0f, 0f).setUv(0f, 0f);
        b.addVertex(m, 0f, h, 0f).setUv(0f, 1f);
        b.addVertex(m, w, h, 0f).setUv(1f, 1f);
        b.addVertex(m, w, 0f, 0f).setUv(1f, 0f);
        BufferUploader.drawWithShader(b.buildOrThrow());
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.disableBlend();
    }

    /**
     * Releasing the textures also frees the images they took over. Capture stays off until
     * onLoopStart or onTestFlashback resets the timer.
     */
    static void stop() {
        Minecraft mc = Minecraft.getInstance();
        for (ResourceLocation rl : playingTextures) {
            mc.getTextureManager().release(rl);
        }
        playingTextures.clear();
        playbackStartMs = -1;
    }

    private static void clearPool() {
        for (NativeImage img : pool) {
            try {
                img.close();
            } catch (Throwable ignored) {
            }
        }
        pool.clear();
    }
}
