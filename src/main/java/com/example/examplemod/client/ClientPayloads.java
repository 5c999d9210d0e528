package com.example.examplemod.client;

import com.example.examplemod.RbdPayload;

import net.minecraft.client.Minecraft;

/** Client side of {@link RbdPayload}. */
public final class ClientPayloads {
    /** A loop start that came while the fall cutscene shows; it runs once the memories have begun. */
    private static boolean loopStartPending = false;

    private ClientPayloads() {
    }

    public static void handle(RbdPayload payload) {
        switch (payload.action()) {
            case RbdPayload.LOOP_START -> {
                if (Minecraft.getInstance().screen instanceof FallDeathScreen) {
                    loopStartPending = true;
                } else {
                    FlashbackClient.onLoopStart();
                }
            }
            case RbdPayload.TEST_FLASHBACK -> FlashbackClient.onTestFlashback();
            case RbdPayload.FLASHBACK -> flashback();
            case RbdPayload.FALL_CUTSCENE -> FlashbackClient.onFallCutscene(
                    !Minecraft.getInstance().options.languageCode.startsWith("ja"));
            default -> { }
        }
    }

    /** Plays the memories; the sound plays at once when there are none to show. */
    public static void flashback() {
        FlashbackClient.onFlashback();
        if (!FlashbackClient.isPlaying()) {
            FlashbackClient.playRbdSound();
        }
        if (loopStartPending) {
            loopStartPending = false;
            FlashbackClient.onLoopStart();
        }
    }
}
