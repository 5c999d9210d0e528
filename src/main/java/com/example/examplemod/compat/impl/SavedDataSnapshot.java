package com.example.examplemod.compat.impl;

import com.example.examplemod.ModConfig;
import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelResource;

/**
 * The overworld's SavedData named in config savedDataIds: each data/<id>.dat is kept; restore writes
 * it back and drops the id from the storage's cache, so the owner's next lookup loads that copy.
 */
public class SavedDataSnapshot extends ReflectiveSnapshot {
    private static Field cache;

    public SavedDataSnapshot() {
        super("SavedData", () -> {
            cache = DimensionDataStorage.class.getDeclaredField("cache");
            cache.setAccessible(true);
        });
    }

    @Override
    public boolean isApplicable(ServerPlayer player) {
        return super.isApplicable(player) && !ModConfig.SAVED_DATA_IDS.get().isEmpty();
    }

    private static Path file(ServerPlayer player, String id) {
        return player.server.getWorldPath(LevelResource.ROOT).resolve("data").resolve(id + ".dat");
    }

    @Override
    public CompoundTag capture(ServerPlayer player) throws Exception {
        player.server.overworld().getDataStorage().save();
        CompoundTag tag = new CompoundTag();
        for (String id : ModConfig.SAVED_DATA_IDS.get()) {
            Path file = file(player, id);
            if (Files.exists(file)) tag.put(id, NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()));
            else tag.putBoolean(id, false); // absent at the checkpoint
        }
        return tag;
    }

    @Override
    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        Map<?, ?> live = (Map<?, ?>) cache.get(player.server.overworld().getDataStorage());
        for (String id : data.getAllKeys()) {
            Path file = file(player, id);
            Files.createDirectories(file.getParent());
            if (data.getTagType(id) == Tag.TAG_COMPOUND) NbtIo.writeCompressed(data.getCompound(id), file);
            else Files.deleteIfExists(file);
            live.remove(id);
        }
    }
}
