/*
 * Stores a 0..100 value per player and maps it to one of four named stages.
 */
package com.example.examplemod;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;

/** The witch's scent on a player: 0..100, kept in the player's persistent data. */
public final class MiasmaManager {
    private static final String KEY = "RBD_Miasma";
    private static final String[] STAGES = {"faint", "lingering", "heavy", "overwhelming"};

    private MiasmaManager() {
    }

    public static int get(ServerPlayer player) {
        return player.getPersistentData().getInt(KEY);
    }

    public static void set(ServerPlayer player, int value) {
        // Out-of-range writes are clamped, e.g. 130 is stored as 100.
        player.getPersistentData().putInt(KEY, Mth.clamp(value, 0, 100));
    }

    /** 0..3: below 25, below 50, below 75, else. */
    public static int stage(ServerPlayer player) {
        // Integer division: 60 gives 2, and 100 gives 4, which is capped to 3.
        return Math.min(get(player) / 25, 3);
    }

    public static String stageName(int stage) {
        return STAGES[Mth.clamp(stage, 0, 3)];
    }
}
