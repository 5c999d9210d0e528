package com.example.examplemod.compat.impl;

import com.example.examplemod.ModConfig;
import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.Map;

import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.*;

/** The overworld's SavedData in SAVED_DATA_IDS: data/<id>.dat kept, written back, and dropped from the cache so it is reloaded. */
public class SavedDataSnapshot extends ReflectiveSnapshot {
    private static Field cache;

    public SavedDataSnapshot() {
        super("SavedData", () -> (cache = DimensionDataStorage.class.getDeclaredField("cache")).setAccessible(true));
    }

    public boolean isApplicable(ServerPlayer player) {
        return super.isApplicable(player) && !ModConfig.SAVED_DATA_IDS.get().isEmpty();
    }

    private static Path file(ServerPlayer player, String id) {
        return player.server.getWorldPath(LevelResource.ROOT).resolve("data/" + id + ".dat");
    }

    public CompoundTag capture(ServerPlayer player) throws Exception {
        player.server.overworld().getDataStorage().save();
        CompoundTag tag = new CompoundTag();
        for (String id : ModConfig.SAVED_DATA_IDS.get()) {
            if (Files.exists(file(player, id))) tag.put(id, NbtIo.readCompressed(file(player, id), NbtAccounter.unlimitedHeap()));
        }
        return tag;
    }

    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        Map<?, ?> live = (Map<?, ?>) cache.get(player.server.overworld().getDataStorage());
        for (String id : data.getAllKeys()) {
            NbtIo.writeCompressed(data.getCompound(id), file(player, id));
            live.remove(id);
        }
    }
}
