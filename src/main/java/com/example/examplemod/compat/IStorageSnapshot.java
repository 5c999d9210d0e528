package com.example.examplemod.compat;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/** One mod's per-player storage, kept with a checkpoint; a throw is logged by the registry. */
public interface IStorageSnapshot {
    /** Key in the checkpoint's modStorages and in the config's disabled list. */
    String name();

    boolean isApplicable(ServerPlayer player);

    /** Null or empty: nothing to keep. */
    CompoundTag capture(ServerPlayer player) throws Exception;

    void restore(ServerPlayer player, CompoundTag data) throws Exception;
}
