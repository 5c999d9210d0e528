package com.example.examplemod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Starts the host stand-in with the mod, as Main does, and plays commands as Dev. */
final class Host {
    static MinecraftServer server;
    static Path world;

    static MinecraftServer start() throws Exception {
        if (world == null) world = Files.createTempDirectory("rbd-world");
        return server = Main.start(world);
    }

    static void stop() {
        Main.stop(server);
    }

    static ServerPlayer dev() {
        return server.getPlayerList().getPlayerByName("Dev");
    }

    static ServerLevel level() {
        return server.overworld();
    }

    /** Runs a console line as Dev and returns what it printed. */
    static String run(String command) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            Main.command(server, command);
        } finally {
            System.setOut(out);
        }
        out.print(buf);
        return buf.toString();
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) Main.tick(server);
    }
}
