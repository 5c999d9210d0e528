package com.example.examplemod;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Block;

/** Starts the host stand-in with the mod, as Main does, and plays commands as Dev. */
public final class Host {
    public static MinecraftServer server;
    public static Path world;

    public static MinecraftServer start() throws Exception {
        // Created once and reused, so a second start() opens the same world; RestartTest depends
        // on this.
        if (world == null) world = Files.createTempDirectory("rbd-world");
        return server = Main.start(world);
    }

    public static void stop() {
        Main.stop(server);
    }

    public static ServerPlayer dev() {
        // Null when no player named Dev is online.
        return server.getPlayerList().getPlayerByName("Dev");
    }

    public static ServerLevel level() {
        return server.overworld();
    }

    public static Block block(int x, int y, int z) {
        return level().getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    /** Runs console lines as Dev and returns what they printed. */
    public static String run(String... commands) {
        return capture(() -> {
            for (String c : commands) Main.command(server, c);
        });
    }

    /** Runs something and returns what it printed. */
    public static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            action.run();
        } finally {
            // Restored in finally so a throwing action cannot leave System.out redirected.
            System.setOut(out);
        }
        // The captured text is echoed to the real output as well as returned.
        out.print(buf);
        return buf.toString();
    }

    /** Summons through the console and returns the new entity. */
    public static Entity summon(String type, String at) {
        String out = run("summon " + type + " " + at);
        // Takes the last space-separated word of the summon reply as the UUID; UUID.fromString
        // throws if the reply ends otherwise.
        return level().getEntity(UUID.fromString(out.substring(out.lastIndexOf(' ') + 1).trim()));
    }

    public static void ticks(int n) {
        for (int i = 0; i < n; i++) Main.tick(server);
    }
}
