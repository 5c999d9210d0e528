/*
 * Snapshots a player's ReAuthCore voxel damage state as NBT under a state key and puts it back
 * later, using reflection against VoxelDamageManager and VoxelDamageState. isApplicable looks up
 * all five Method handles once and caches them, with the presence flag, in static fields that
 * capture and restore then use. capture fetches the player's state by UUID and stores the tag its
 * save() returns. restore rebuilds a state from that tag, installs it by UUID and then calls sync
 * for the player.
 */
package com.example.examplemod.compat.impl;

import com.example.examplemod.ReturnByDeath;
import com.example.examplemod.compat.IStorageSnapshot;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * ReAuthCore voxel damage state, accessed by reflection so we don't depend on that optional mod
 * directly. {@code VoxelDamageManager.serverState(UUID)} returns the player's
 * {@code VoxelDamageState} (which has {@code save()}/{@code load(CompoundTag)}); after restoring it,
 * {@code sync(ServerPlayer)} is called.
 */
public class VoxelDamageSnapshot implements IStorageSnapshot {

    private static final String MANAGER = "com.rezero.authcore.voxel.common.VoxelDamageManager";
    private static final String STATE = "com.rezero.authcore.voxel.common.VoxelDamageState";

    private static Boolean present;
    /**
     * A failed lookup sets present to false even if earlier handles here were already assigned, so
     * callers must check isApplicable and not these fields.
     */
    private static Method serverState, setServerState, sync;
    private static Method save, load;

    @Override
    public String name() {
        return "ReAuthVoxel";
    }

    @Override
    public boolean isApplicable(ServerPlayer player) {
        if (present == null) {
            try {
                Class<?> manager = Class.forName(MANAGER);
                Class<?> state = Class.forName(STATE);
                serverState = manager.getMethod("serverState", UUID.class);
                setServerState = manager.getMethod("setServerState", UUID.class, state);
                sync = manager.getMethod("sync", ServerPlayer.class);
                save = state.getMethod("save");
                load = state.getMethod("load", CompoundTag.class);
                present = true;
            } catch (ClassNotFoundException e) {
                present = false;
            } catch (Throwable t) {
                present = false;
                ReturnByDeath.LOGGER.warn("[RBD] reauthcore voxel API changed shape; voxel damage won't be rewound: {}", t.toString());
            }
        }
        return present;
    }

    @Override
    public CompoundTag capture(ServerPlayer player) {
        try {
            // serverState is called as a static method keyed by UUID, and save is then called on
            // the returned instance. If save returns something other than a CompoundTag, the cast
            // fails and capture returns null.
            Object state = serverState.invoke(null, player.getUUID());
            CompoundTag out = new CompoundTag();
            out.put("state", (CompoundTag) save.invoke(state));
            return out;
        } catch (Throwable t) {
            ReturnByDeath.LOGGER.warn("[RBD] Voxel: could not save damage state: {}", t.toString());
            return null;
        }
    }

    @Override
    public void restore(ServerPlayer player, CompoundTag data) {
        if (!data.contains("state")) return;
        try {
            // load is invoked with a null receiver, so it works only if it is static and returns a
            // new state object. sync runs last, after setServerState has replaced the player's
            // state.
            Object state = load.invoke(null, data.getCompound("state"));
            setServerState.invoke(null, player.getUUID(), state);
            sync.invoke(null, player);
        } catch (Throwable t) {
            ReturnByDeath.LOGGER.warn("[RBD] Voxel: could not restore damage state: {}", t.toString());
        }
    }
}
