package com.example.examplemod.compat;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/** One mod's per-player state, kept with a checkpoint under name(). */
public interface IStorageSnapshot {
    String name();

    boolean isApplicable(ServerPlayer player);

    CompoundTag capture(ServerPlayer player) throws Exception;

    void restore(ServerPlayer player, CompoundTag data) throws Exception;
}
