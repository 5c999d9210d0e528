/*
 * Snapshots MineColonies colonies with the checkpoint and rewinds them, reached only through
 * reflection resolved once by ready(). capture() writes each colony's save tag into CHECKPOINT,
 * keyed by dimension and colony id. restore() replaces the live colonies with ones loaded from
 * those tags, then clears the cached colony on loaded huts and citizens. restore() does nothing
 * until a capture() has stored at least one dimension, and each capture() replaces the previous
 * snapshot.
 */
package com.example.examplemod.compat;

import com.example.examplemod.ModConfig;
import com.example.examplemod.ReturnByDeath;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Rewinds MineColonies colonies — reflectively, so the mod neither depends on
 * it nor breaks when it is absent. Every colony's save tag is stored with the
 * checkpoint per dimension; on restore the live colonies are removed and the
 * saved ones loaded back, then loaded huts and citizens drop their stale
 * colony references.
 */
public final class MineColoniesCompat {
    /**
     * Each of these names goes to Class.forName in ready(), so any one missing counts as
     * MineColonies being absent.
     */
    private static final String SAVE_DATA =
            "com.minecolonies.api.colony.savedata.IServerColonySaveData";
    private static final String COLONY = "com.minecolonies.core.colony.Colony";
    private static final String HUT_BE =
            "com.minecolonies.core.tileentities.TileEntityColonyBuilding";
    private static final String CITIZEN =
            "com.minecolonies.api.entity.citizen.AbstractEntityCitizen";
    private static final String CITIZEN_HANDLER =
            "com.minecolonies.core.entity.citizen.citizenhandlers.CitizenColonyHandler";

    /** null = untried, TRUE/FALSE = MineColonies answered. */
    private static Boolean present;

    /**
     * Only ready() fills these. getSaveData and loadColony are called with a null target, as
     * static methods.
     */
    private static Method getSaveData, getColonies, deleteColony, addColony,
            getId, onWorldLoad, onWorldUnload, markDirty,
            write, loadColony, buildingManager, getBuildings, citizenHandler;
    private static Field hutColony, hutBuilding, handlerColony, handlerRegistered;
    private static Class<?> hutClass, citizenClass;

    /** dimension -> colony id -> its full save tag, frozen with the checkpoint. */
    private static final Map<ResourceKey<Level>, Map<Integer, CompoundTag>> CHECKPOINT =
            new HashMap<>();

    private MineColoniesCompat() {
    }

    /** Resolves every reflective handle once, or reports MineColonies absent. Never throws. */
    private static boolean ready() {
        // The config is read on every call, before the cached answer, so turning the option off
        // stops capture and restore even after the handles have resolved.
        if (!ModConfig.MINECOLONIES.get()) {
            return false;
        }
        // A failed resolution is remembered too, so the lookups and the warning happen at most
        // once.
        if (present != null) {
            return present;
        }
        try {
            Class<?> saveData = Class.forName(SAVE_DATA);
            Class<?> colony = Class.forName(COLONY);
            Class<?> icolony = Class.forName("com.minecolonies.api.colony.IColony");
            getSaveData = saveData.getMethod("getSaveData", ServerLevel.class);
            getColonies = saveData.getMethod("getColonies");
            deleteColony = saveData.getMethod("deleteColony", int.class);
            addColony = saveData.getMethod("addColony", icolony);
            getId = icolony.getMethod("getID");
            onWorldLoad = icolony.getMethod("onWorldLoad", ServerLevel.class);
            onWorldUnload = icolony.getMethod("onWorldUnload", Level.class);
            markDirty = icolony.getMethod("markDirty");
            buildingManager = icolony.getMethod("getServerBuildingManager");
            getBuildings = Class.forName(
                    "com.minecolonies.api.colony.managers.interfaces.ICommonRegisteredStructureManager")
                    .getMethod("getBuildings");
            write = colony.getMethod("write", CompoundTag.class, HolderLookup.Provider.class);
            loadColony = colony.getMethod("loadColony",
                    CompoundTag.class, ServerLevel.class, HolderLookup.Provider.class);

            hutClass = Class.forName(HUT_BE);
            hutColony = hutClass.getDeclaredField("colony");
            hutBuilding = hutClass.getDeclaredField("building");
            hutColony.setAccessible(true);
            hutBuilding.setAccessible(true);

            citizenClass = Class.forName(CITIZEN);
            citizenHandler = citizenClass.getMethod("getCitizenColonyHandler");
            Class<?> handler = Class.forName(CITIZEN_HANDLER);
            handlerColony = handler.getDeclaredField("colony");
            handlerRegistered = handler.getDeclaredField("registered");
            handlerColony.setAccessible(true);
            handlerRegistered.setAccessible(true);

            // Set true only after every handle has resolved. After a failure some handles may be
            // filled, but present stays false, so they are never used.
            present = true;
        } catch (ClassNotFoundException absent) {
            // A missing class of any of the five ends up here without logging, including a renamed
            // hut or citizen class.
            present = false;
        } catch (Throwable t) {
            // MineColonies is here but changed shape: say so once and carry on.
            present = false;
            ReturnByDeath.LOGGER.warn(
                    "[RBD] MineColonies changed shape; colonies won't be rewound: {}", t.toString());
        }
        return present;
    }

    /** Snapshot every colony's {@code write()} tag, per dimension. Call with the checkpoint. */
    public static void capture(MinecraftServer server) {
        // Cleared before the ready check, so when the mod is off or absent no older snapshot
        // survives for restore().
        CHECKPOINT.clear();
        if (!ready()) {
            return;
        }
        int n = 0;
        for (ServerLevel level : server.getAllLevels()) {
            try {
                // A null result leaves the dimension out of CHECKPOINT, and restore() then skips
                // that dimension.
                Object data = getSaveData.invoke(null, level);
                if (data == null) {
                    continue;
                }
                Map<Integer, CompoundTag> byId = new HashMap<>();
                for (Object colony : (List<?>) getColonies.invoke(data)) {
                    byId.put((Integer) getId.invoke(colony),
                            (CompoundTag) write.invoke(colony, new CompoundTag(),
                                    level.registryAccess()));
                    n++;
                }
                // Stored only after every colony in the level was written. An exception partway
                // through, caught below, leaves the whole dimension out of the snapshot.
                CHECKPOINT.put(level.dimension(), byId);
            } catch (Throwable t) {
                ReturnByDeath.LOGGER.warn("[RBD] MineColonies: could not save colonies in {}: {}",
                        level.dimension().location(), t.toString());
            }
        }
        if (n > 0) {
            ReturnByDeath.LOGGER.info("[RBD] MineColonies: {} colonies saved with the checkpoint.", n);
        }
    }

    /** Bring every colony back to the checkpoint, per dimension, then relink. */
    public static void restore(MinecraftServer server) {
        // With nothing captured there is nothing to return to, so the live colonies are left
        // alone.
        if (!ready() || CHECKPOINT.isEmpty()) {
            return;
        }
        for (ServerLevel level : server.getAllLevels()) {
            Map<Integer, CompoundTag> saved = CHECKPOINT.get(level.dimension());
            if (saved == null) {
                continue;
            }
            try {
                Object data = getSaveData.invoke(null, level);
                if (data == null) {
                    continue;
                }
                Map<Integer, Object> live = new HashMap<>();
                // The ids are read from a copy of the colony list, taken before any colony is
                // deleted.
                for (Object colony : new ArrayList<>(
                        (List<?>) getColonies.invoke(data))) {
                    live.put((Integer) getId.invoke(colony), colony);
                }
                List<Object> loaded = new ArrayList<>();
                // Unload and remove every colony alive now; the saved ones
                // are loaded back in their place below.
                for (Map.Entry<Integer, Object> e : live.entrySet()) {
                    // Every live colony goes, not just those in the snapshot. For example, live
                    // ids {1,2,3} and saved {1,2}: colony 3 is deleted and not reloaded, while 1
                    // and 2 are rebuilt from their tags.
                    onWorldUnload.invoke(e.getValue(), level);
                    deleteColony.invoke(data, e.getKey());
                }
                for (Map.Entry<Integer, CompoundTag> e : saved.entrySet()) {
                    // A copy of the tag is loaded, so the stored snapshot stays as it was for a
                    // later rewind.
                    Object colony = loadColony.invoke(null, e.getValue().copy(),
                            level, level.registryAccess());
                    // A tag that loads to null is skipped. It is left out of loaded and out of the
                    // logged count.
                    if (colony == null) {
                        continue;
                    }
                    addColony.invoke(data, colony);
                    onWorldLoad.invoke(colony, level);
                    markDirty.invoke(colony);
                    loaded.add(colony);
                }
                // Relinking runs only after every saved colony is back. Huts are visited only at
                // positions the restored colonies list, while citizens are scanned across the
                // whole level.
                relinkHuts(level, loaded);
                relinkCitizens(level);
                ReturnByDeath.LOGGER.info(
                        "[RBD] MineColonies: {} colonies back to the checkpoint in {} ({} were live).",
                        loaded.size(), level.dimension().location(), live.size());
            } catch (Throwable t) {
                // A failure stops the rewind for this dimension only. Colonies already deleted or
                // loaded stay that way, and the loop goes on to the next level.
                ReturnByDeath.LOGGER.error("[RBD] MineColonies: rewind failed in {}: {}",
                        level.dimension().location(), t.toString());
            }
        }
    }

    /** Null the cached colony on every loaded hut the restored colonies claim. */
    private static void relinkHuts(ServerLevel level, List<Object> colonies) throws Exception {
        for (Object colony : colonies) {
            // The building map's keys are cast to BlockPos, since each key is read as the hut's
            // position.
            Map<?, ?> buildings = (Map<?, ?>) getBuildings.invoke(
                    buildingManager.invoke(colony));
            for (Object key : buildings.keySet()) {
                BlockPos pos = (BlockPos) key;
                // Positions in unloaded chunks are skipped, so only huts already in memory have
                // their references cleared.
                if (!level.isLoaded(pos)) {
                    continue;
                }
                BlockEntity be = level.getBlockEntity(pos);
                // isInstance is false for a null block entity, so empty positions fall through.
                if (hutClass.isInstance(be)) {
                    // null, not the old colony, so the stale references are dropped.
                    hutColony.set(be, null);
                    hutBuilding.set(be, null);
                }
            }
        }
    }

    /** Drop the stale colony handle every loaded citizen still holds. */
    private static void relinkCitizens(ServerLevel level) throws Exception {
        for (Entity e : level.getAllEntities()) {
            if (!citizenClass.isInstance(e)) {
                continue;
            }
            Object handler = citizenHandler.invoke(e);
            // The handler must be an instance of the class that declares the colony field.
            // Field.set would throw for any other handler type and end this dimension's rewind.
            if (handler == null || !handlerColony.getDeclaringClass().isInstance(handler)) {
                continue;
            }
            handlerColony.set(handler, null);
            // Mark the citizen as not registered with a colony.
            handlerRegistered.setBoolean(handler, false);
        }
    }
}
