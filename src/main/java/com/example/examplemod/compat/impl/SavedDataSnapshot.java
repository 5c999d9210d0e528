/*
 * Checkpoints the overworld's saved-data files listed in the config by reading them from the
 * world's data folder. On restore, it writes them back and removes each ID from the data storage's
 * private cache. The snapshot applies only when the cache field was found and the ID list is not
 * empty.
 */
package com.example.examplemod.compat.impl;

import com.example.examplemod.ModConfig;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.Map;

import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.*;

/** The overworld's SavedData in SAVED_DATA_IDS, dropped from the cache on restore. */
public class SavedDataSnapshot extends ReflectiveSnapshot {
    private static Field cache;

    public SavedDataSnapshot() {
        // The private cache field of DimensionDataStorage is opened with setAccessible; this
        // lookup names no other mod's class.
        super("SavedData", () -> (cache = DimensionDataStorage.class.getDeclaredField("cache")).setAccessible(true));
    }

    public boolean isApplicable(ServerPlayer player) {
        return super.isApplicable(player) && !ModConfig.SAVED_DATA_IDS.get().isEmpty();
    }

    private static Path file(ServerPlayer player, String id) {
        return player.server.getWorldPath(LevelResource.ROOT).resolve("data/" + id + ".dat");
    }

    void save(ServerPlayer player, CompoundTag tag) throws Exception {
        // Saving the storage first writes in-memory data to disk, so the files read below hold the
        // live state.
        player.server.overworld().getDataStorage().save();
        for (var id : ModConfig.SAVED_DATA_IDS.get()) {
            // An ID with no file on disk is left out of the tag.
            if (Files.exists(file(player, id))) tag.put(id, NbtIo.readCompressed(file(player, id), NbtAccounter.unlimitedHeap()));
        }
    }

    void load(ServerPlayer player, CompoundTag tag) throws Exception {
        var live = (Map<?, ?>) cache.get(player.server.overworld().getDataStorage());
        // Only IDs present in the tag are restored; configured IDs that had no file when saved are
        // left as they are.
        for (var id : tag.getAllKeys()) {
            NbtIo.writeCompressed(tag.getCompound(id), file(player, id));
            // Removing the cached entry means a later lookup of this ID does not return the old
            // in-memory object.
            live.remove(id);
        }
    }
}
