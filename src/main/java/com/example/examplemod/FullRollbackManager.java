package com.example.examplemod;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The full-rollback scope (gamerule rbdFullRollback): every loaded non-player entity of every
 * level is captured with the checkpoint and respawned on rewind. Memory only.
 */
public final class FullRollbackManager {

    /**
     * The tag holds the entity's full save data, including its "UUID", which restore uses as the
     * RESPAWNED key.
     */
    private record Captured(ResourceKey<Level> dim, CompoundTag nbt) { }

    /** null until a full checkpoint is captured. */
    private static List<Captured> captured;
    /** Old UUID -> the entity respawned for it by the last restore. */
    private static final Map<UUID, Entity> RESPAWNED = new HashMap<>();

    private FullRollbackManager() {
    }

    public static void capture(MinecraftServer server) {
        List<Captured> list = new ArrayList<>();
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity e : level.getAllEntities()) {
                CompoundTag tag = new CompoundTag();
                // Players are never captured. Dead entities, and those whose save() returns false,
                // are skipped, so they are not brought back.
                if (!(e instanceof Player) && e.isAlive() && e.save(tag)) {
                    list.add(new Captured(level.dimension(), tag));
                }
            }
        }
        captured = list;
        // A new capture makes the previous restore's old-to-new mapping meaningless.
        RESPAWNED.clear();
    }

    public static void restore(MinecraftServer server) {
        // Cleared before the null check, so with no capture all lookups give null instead of a
        // stale mapping.
        RESPAWNED.clear();
        if (captured == null) return;
        // Remove the loaded non-player entities without death logic.
        for (ServerLevel level : server.getAllLevels()) {
            // Collected first so removing entities does not change the collection being iterated.
            List<Entity> live = new ArrayList<>();
            for (Entity e : level.getAllEntities()) {
                if (!(e instanceof Player)) live.add(e);
            }
            for (Entity e : live) e.remove(Entity.RemovalReason.CHANGED_DIMENSION);
        }
        for (Captured c : captured) {
            ServerLevel level = server.getLevel(c.dim());
            // A capture whose dimension is not loaded on this server is skipped.
            if (level == null) continue;
            // The stored tag is copied so every restore from one capture starts from the same
            // data.
            Entity e = EntityType.loadEntityRecursive(c.nbt().copy(), level, loaded -> loaded);
            // Only entities actually added are recorded. One that cannot be added is missing from
            // RESPAWNED and from the logged count.
            if (e != null && level.tryAddFreshEntityWithPassengers(e)) {
                RESPAWNED.put(c.nbt().getUUID("UUID"), e);
            }
        }
        ReturnByDeath.LOGGER.info("[RBD] Full rollback: {} entities respawned.", RESPAWNED.size());
    }

    /** The entity respawned in place of {@code oldId} by the last restore, or null. */
    public static Entity getRespawnedByOldId(UUID oldId) {
        return RESPAWNED.get(oldId);
    }

    /** Old UUIDs of the entities respawned by the last restore. */
    public static Set<UUID> respawnedIds() {
        // The map's live key view: it changes with the next capture or restore.
        return RESPAWNED.keySet();
    }
}
