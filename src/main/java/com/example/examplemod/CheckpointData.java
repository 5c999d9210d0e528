package com.example.examplemod;

import com.example.examplemod.compat.StorageSnapshotRegistry;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.AABB;

public class CheckpointData {

    // Full player NBT snapshot (checkpoint data of this mod stripped out)
    public CompoundTag playerSnapshot;

    // Position and facing for the rewind
    public double x, y, z;
    public float yRot, xRot;
    public ResourceKey<Level> dimension;

    // Environmental State
    public long worldTime;
    public boolean weatherRaining;
    public int weatherRainTime;
    public boolean weatherThundering;
    public int weatherThunderTime;
    public int weatherClearTime;
    public boolean hasWeather = false;

    public BlockPos spawnPos;
    public ResourceKey<Level> spawnDimension;
    public boolean forcedSpawn;

    // Entity snapshot used only in classic (non-full) mode. Captured within
    // entityRadius and restored on rewind.
    public ListTag entitiesSnapshot;

    // Chunks that were loaded (with their entities loaded) when this snapshot was taken.
    // Classic-mode restore only despawns entities in these chunks, so it never deletes
    // something that was not loaded at capture time.
    public long[] seenChunks = new long[0];

    // Per-checkpoint scope. false = classic (radius snapshot, rewinds the local area).
    // true = full rollback.
    public boolean fullMode = false;
    // The radius this checkpoint was taken at (used by the classic entity restore).
    public int entityRadius = 128;
    // UUID of the vehicle the player is riding, if any (rewinding the animal alone would otherwise
    // leave the player floating). Null when not riding.
    public UUID vehicleId = null;
    // Completed advancement criteria captured at checkpoint time, keyed by advancement id.
    public CompoundTag advancementsSnapshot;
    // Per-checkpoint snapshot of third-party mod storages, captured and restored by
    // StorageSnapshotRegistry.
    public CompoundTag modStorages;

    /**
     * Used by deserialize. Fields keep their declared defaults until it fills them.
     */
    public CheckpointData() {
    }

    // Tracks every entity the engine has despawned-and-respawned during a single
    // rewind batch. Two purposes:
    //   (1) Idempotency: one entity may end up in multiple checkpoints' entity lists.
    //       If we respawn it twice, we get a duplicate. We track by ORIGINAL UUID
    //       (the UUID in the snapshot, before we regenerate it on conflict).
    //   (2) Vehicle re-seating: a rider's vehicleId lives in every checkpoint's
    //       record of them, but the vehicle entity itself is respawned only by the
    //       first checkpoint in the batch that holds it. Later checkpoints treat it
    //       as already-respawned, so the vehicle UUID is remembered across restore
    //       calls in the batch and they can still re-seat the rider. Reset at the
    //       start of each rewind batch via beginRewindBatch().
    private static final Set<UUID> batchRespawnedIds = new HashSet<>();

    /** Read-only view of entities respawned so far in this rewind batch. */
    public static Set<UUID> respawnedThisBatch() {
        // A live view that reflects later additions in the same batch.
        return Collections.unmodifiableSet(batchRespawnedIds);
    }

    /** Reset per-batch tracking. Call once at the start of a rewind. */
    public static void beginRewindBatch() {
        batchRespawnedIds.clear();
    }

    /**
     * Captures everything a rewind needs from the player's current state. Weather comes from the
     * overworld and the entity scope from the game rule and config at this moment.
     */
    public CheckpointData(ServerPlayer player) {
        this.playerSnapshot = new CompoundTag();
        player.saveWithoutId(this.playerSnapshot);
        // Drops this mod's own checkpoint keys, so a snapshot never embeds earlier checkpoints or
        // their history.
        if (this.playerSnapshot.contains("NeoForgeData", Tag.TAG_COMPOUND)) {
            CompoundTag modData = this.playerSnapshot.getCompound("NeoForgeData");
            modData.remove("RBD_Checkpoint");
            modData.remove("RBD_CheckpointHistory");
        }

        this.x = player.getX();
        this.y = player.getY();
        this.z = player.getZ();
        this.yRot = player.getYRot();
        this.xRot = player.getXRot();
        this.dimension = player.level().dimension();

        this.worldTime = player.level().getDayTime();

        // Weather is read from the overworld's level data whatever dimension the player is in. The
        // day time above comes from the player's current level.
        ServerLevel overworld = player.server.overworld();
        ServerLevelData wd = (ServerLevelData) overworld.getLevelData();
        this.weatherRaining = wd.isRaining();
        this.weatherRainTime = wd.getRainTime();
        this.weatherThundering = wd.isThundering();
        this.weatherThunderTime = wd.getThunderTime();
        this.weatherClearTime = wd.getClearWeatherTime();
        this.hasWeather = true;

        this.spawnPos = player.getRespawnPosition();
        this.spawnDimension = player.getRespawnDimension();
        this.forcedSpawn = player.isRespawnForced();

        if (player.isPassenger() && player.getVehicle() != null) {
            this.vehicleId = player.getVehicle().getUUID();
        }

        // Lock the scope in at capture time.
        this.fullMode = player.level().getGameRules().getBoolean(ModGameRules.RBD_FULL_ROLLBACK);
        // Snapshot all living non-player entities inside the rewind radius. The radius is
        // read once here and baked into this checkpoint, so the rewind range stays
        // consistent. Skipped in full mode.
        this.entitiesSnapshot = new ListTag();
        // Read and stored even in full mode. A radius of 0 or less disables the entity snapshot
        // and the classic restore.
        this.entityRadius = ModConfig.CHECKPOINT_ENTITY_RADIUS.get();
        if (!this.fullMode && this.entityRadius > 0) {
            int r = this.entityRadius;
            // A cube of side 2r centred on the player, so it also reaches r blocks above and
            // below.
            AABB box = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
            this.seenChunks = loadedChunksIn(player.level(), x, z, r);
            // Passing the player excludes them, and the predicate also skips every other player
            // and any dead entity.
            List<Entity> entities = player.level().getEntities(player,
                    box, e -> !(e instanceof Player) && e.isAlive());
            for (Entity e : entities) {
                CompoundTag entityTag = new CompoundTag();
                // Vanilla save returns false for an entity that is riding something. Riders are
                // stored inside their vehicle's tag and come back through loadEntityRecursive.
                if (e.save(entityTag)) {
                    entitiesSnapshot.add(entityTag);
                }
            }
        }
        this.advancementsSnapshot = new CompoundTag();
        if (player.getServer() != null) {
            for (AdvancementHolder adv : player.getServer().getAdvancements().getAllAdvancements()) {
                AdvancementProgress prog = player.getAdvancements().getOrStartProgress(adv);
                ListTag done = new ListTag();
                for (String criterion : prog.getCompletedCriteria()) {
                    done.add(StringTag.valueOf(criterion));
                }
                // Only advancements with at least one completed criterion are stored. A missing
                // key means nothing was done.
                if (!done.isEmpty()) {
                    this.advancementsSnapshot.put(adv.id().toString(), done);
                }
            }
        }
        this.modStorages = StorageSnapshotRegistry.captureAll(player);
    }

    /**
     * Null fields are left out. deserialize falls back to defaults for each missing key.
     */
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        if (this.playerSnapshot != null) {
            tag.put("snapshot", this.playerSnapshot);
        }

        tag.putDouble("x", this.x);
        tag.putDouble("y", this.y);
        tag.putDouble("z", this.z);
        tag.putFloat("yRot", this.yRot);
        tag.putFloat("xRot", this.xRot);
        if (this.dimension != null) {
            tag.putString("dim", this.dimension.location().toString());
        }

        tag.putLong("time", this.worldTime);
        tag.putBoolean("wRain", this.weatherRaining);
        tag.putInt("wRainTime", this.weatherRainTime);
        tag.putBoolean("wThunder", this.weatherThundering);
        tag.putInt("wThunderTime", this.weatherThunderTime);
        tag.putInt("wClearTime", this.weatherClearTime);

        if (this.entitiesSnapshot != null) {
            tag.put("entities", this.entitiesSnapshot);
        }
        tag.putBoolean("fullMode", this.fullMode);
        tag.putInt("entityRadius", this.entityRadius);
        tag.putLongArray("seenChunks", this.seenChunks);
        if (this.vehicleId != null) {
            tag.putUUID("vehicleId", this.vehicleId);
        }
        if (this.advancementsSnapshot != null) {
            tag.put("advancements2", this.advancementsSnapshot);
        }
        if (this.modStorages != null && !this.modStorages.isEmpty()) {
            tag.put("modStorages", this.modStorages);
        }
        if (this.spawnPos != null) {
            tag.putLong("spawnPos", this.spawnPos.asLong());
            // Assumes spawnDimension is set whenever spawnPos is.
            tag.putString("spawnDim", this.spawnDimension.location().toString());
            tag.putBoolean("forcedSpawn", this.forcedSpawn);
        }
        return tag;
    }

    public static CheckpointData deserialize(HolderLookup.Provider provider, CompoundTag tag) {
        CheckpointData d = new CheckpointData();
        d.playerSnapshot = tag.contains("snapshot") ? tag.getCompound("snapshot") : new CompoundTag();

        d.x = tag.getDouble("x");
        d.y = tag.getDouble("y");
        d.z = tag.getDouble("z");
        d.yRot = tag.getFloat("yRot");
        d.xRot = tag.getFloat("xRot");

        ResourceLocation dimLoc = tag.contains("dim") ? ResourceLocation.parse(tag.getString("dim")) : null;
        // A missing dimension defaults to the overworld.
        d.dimension = dimLoc != null ? ResourceKey.create(Registries.DIMENSION, dimLoc) : Level.OVERWORLD;

        d.worldTime = tag.getLong("time");
        // Weather counts as present only if wRainTime was written. Otherwise the weather fields
        // keep their zero defaults and hasWeather stays false.
        d.hasWeather = tag.contains("wRainTime");
        if (d.hasWeather) {
            d.weatherRaining = tag.getBoolean("wRain");
            d.weatherRainTime = tag.getInt("wRainTime");
            d.weatherThundering = tag.getBoolean("wThunder");
            d.weatherThunderTime = tag.getInt("wThunderTime");
            d.weatherClearTime = tag.getInt("wClearTime");
        }

        d.entitiesSnapshot = tag.contains("entities") ? tag.getList("entities", Tag.TAG_COMPOUND) : new ListTag();
        d.fullMode = tag.getBoolean("fullMode");
        // Saves without a stored radius fall back to the default.
        d.entityRadius = tag.contains("entityRadius") ? tag.getInt("entityRadius") : 128;
        // A missing key yields an empty array. wasVisible treats that as every chunk visible, so
        // such a checkpoint despawns every non-player entity in its box.
        d.seenChunks = tag.getLongArray("seenChunks");
        if (tag.hasUUID("vehicleId")) {
            d.vehicleId = tag.getUUID("vehicleId");
        }
        d.advancementsSnapshot = tag.contains("advancements2") ? tag.getCompound("advancements2") : new CompoundTag();
        d.modStorages = tag.contains("modStorages") ? tag.getCompound("modStorages") : new CompoundTag();

        if (tag.contains("spawnPos")) {
            d.spawnPos = BlockPos.of(tag.getLong("spawnPos"));
            ResourceLocation sdl = ResourceLocation.parse(tag.getString("spawnDim"));
            d.spawnDimension = sdl != null ? ResourceKey.create(Registries.DIMENSION, sdl) : Level.OVERWORLD;
            d.forcedSpawn = tag.getBoolean("forcedSpawn");
        }
        return d;
    }

    /**
     * Restores world-side state tied to this checkpoint: entities or the vehicle, respawn point,
     * advancements and mod storages. Call beginRewindBatch once before restoring a batch of
     * checkpoints.
     */
    public void restoreState(ServerLevel level, ServerPlayer player) {
        // Resolves to the respawned vehicle whenever it's tracked in the batch, regardless of which
        // checkpoint owns the snapshot copy.
        Entity vehicleToReseat = null;

        // Same condition as capture, so a checkpoint taken with radius 0 or in full mode never
        // sweeps entities here.
        if (!this.fullMode && this.entityRadius > 0) {
            // Classic mode: despawn-then-respawn entities within the rewind radius,
            // so the captured state is restored cleanly.
            int r = this.entityRadius;
            AABB box = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
            // Despawn only entities within the radius and in a chunk that was already
            // loaded when this checkpoint was taken. This keeps entities from chunks
            // that were not loaded back then from being wiped.
            List<Entity> toDiscard = level.getEntities((Entity) null, box,
                    e -> !(e instanceof Player));
            for (Entity e : toDiscard) {
                // An entity already respawned by an earlier checkpoint in this batch is left
                // alone. Removing it would undo that restore.
                if (wasVisible(this.seenChunks, e) && !batchRespawnedIds.contains(e.getUUID())) {
                    silentRemove(e);
                }
            }
            // Respawn entities from the snapshot.
            for (int i = 0; i < this.entitiesSnapshot.size(); i++) {
                CompoundTag entityTag = this.entitiesSnapshot.getCompound(i);
                UUID oldId = entityTag.hasUUID("UUID") ? entityTag.getUUID("UUID") : null;
                // Skips entities already respawned in this batch, since loading them again would
                // duplicate them. The vehicle is still looked up so the rider can be re-seated.
                if (oldId != null && batchRespawnedIds.contains(oldId)) {
                    if (this.vehicleId != null && this.vehicleId.equals(oldId)) {
                        // Already respawned earlier in this batch. Keep it for re-seating.
                        Entity already = level.getEntity(oldId);
                        if (already != null && !(already instanceof Player)) {
                            vehicleToReseat = already;
                        }
                    }
                    continue;
                }
                // Remove any stray with the same identity that survived the radius sweep above
                // (e.g. outside the seen chunks), so the respawned copy doesn't share its UUID.
                if (oldId != null) {
                    Entity stray = level.getEntity(oldId);
                    if (stray != null && !(stray instanceof Player)) {
                        silentRemove(stray);
                    }
                }
                // Also loads any passengers stored in the tag.
                Entity e = EntityType.loadEntityRecursive(entityTag, level, loaded -> loaded);
                if (e != null) {
                    // If the captured identity is somehow still present, give this copy a fresh UUID
                    // so two live entities never share one identity.
                    // Batch tracking is keyed by the original oldId so it stays resolvable.
                    if (level.getEntity(e.getUUID()) != null) {
                        e.setUUID(UUID.randomUUID());
                    }
                    // Adds the entity together with any passengers loaded above.
                    level.addFreshEntityWithPassengers(e);
                    // Entities without a UUID in the snapshot are not tracked, so another
                    // checkpoint can respawn them again.
                    if (oldId != null)
                        batchRespawnedIds.add(oldId);
                    if (this.vehicleId != null && this.vehicleId.equals(oldId)) {
                        vehicleToReseat = e;
                    }
                }
            }
        } else if (this.vehicleId != null) {
            // No local entity snapshot: re-seat the rider onto the vehicle respawned by the
            // full rollback.
            vehicleToReseat = FullRollbackManager.getRespawnedByOldId(this.vehicleId);
        }

        if (vehicleToReseat != null && vehicleToReseat.isAlive() && !(vehicleToReseat instanceof Player)) {
            // Dismounts first so the player can be seated on the restored vehicle. Passing true
            // forces the mount.
            player.stopRiding();
            player.startRiding(vehicleToReseat, true);
        }
        if (this.spawnPos != null) {
            // The snapshot does not store a respawn angle, so it is reset to 0. The final false
            // sends no message to the player.
            player.setRespawnPosition(this.spawnDimension, this.spawnPos, 0f, this.forcedSpawn, false);
        } else {
            // Clear any bed binding picked up between checkpoints. Setting position
            // to null reverts the player to world spawn.
            player.setRespawnPosition(Level.OVERWORLD, null, 0f, false, false);
        }
        // Only revokes criteria completed after the checkpoint. Criteria that were done at capture
        // but are missing now are not re-granted.
        if (player.getServer() != null) {
            for (AdvancementHolder adv : player.getServer().getAdvancements().getAllAdvancements()) {
                AdvancementProgress progress = player.getAdvancements().getOrStartProgress(adv);
                Set<String> savedCriteria = new HashSet<>();
                // An advancement absent from the snapshot gives an empty list, so all of its
                // current criteria are revoked.
                ListTag savedList = this.advancementsSnapshot.getList(adv.id().toString(), Tag.TAG_STRING);
                for (int i = 0; i < savedList.size(); i++) {
                    savedCriteria.add(savedList.getString(i));
                }

                List<String> currentCriteria = new ArrayList<>();
                // Copied first because revoke changes the progress being iterated.
                progress.getCompletedCriteria().forEach(currentCriteria::add);

                for (String criterion : currentCriteria) {
                    if (!savedCriteria.contains(criterion)) {
                        player.getAdvancements().revoke(adv, criterion);
                    }
                }
            }
        }

        // Done last, after the player and world state above are restored.
        StorageSnapshotRegistry.restoreAll(player, this.modStorages);
    }

    /**
     * The ChunkPos.asLong keys of every loaded chunk around (x, z) within the given block radius.
     */
    private static long[] loadedChunksIn(Level level, double x, double z, int radius) {
        // Converts the block span to chunk columns. For example, x = 100.5 and r = 128 give
        // floor(-27.5) = -28, which is chunk -2, and floor(228.5) = 228, which is chunk 14, so 17
        // columns.
        int minX = SectionPos.blockToSectionCoord((int) Math.floor(x - radius));
        int maxX = SectionPos.blockToSectionCoord((int) Math.floor(x + radius));
        int minZ = SectionPos.blockToSectionCoord((int) Math.floor(z - radius));
        int maxZ = SectionPos.blockToSectionCoord((int) Math.floor(z + radius));
        LongArrayList seen = new LongArrayList();
        for (int cx = minX; cx <= maxX; cx++) {
            for (int cz = minZ; cz <= maxZ; cz++) {
                // For a server level, also require the chunk's entities to be loaded.
                if (level.getChunkSource().hasChunk(cx, cz)
                        && (!(level instanceof ServerLevel sl)
                        || sl.areEntitiesLoaded(ChunkPos.asLong(cx, cz)))) {
                    seen.add(ChunkPos.asLong(cx, cz));
                }
            }
        }
        return seen.toLongArray();
    }

    /** True if the entity sits in a chunk that was loaded when the checkpoint was taken (or none were recorded). */
    private static boolean wasVisible(long[] seenChunks, Entity entity) {
        // No record means no restriction, so every entity counts as visible.
        if (seenChunks == null || seenChunks.length == 0)
            return true;
        long at = entity.chunkPosition().toLong();
        for (long chunk : seenChunks) {
            if (chunk == at)
                return true;
        }
        return false;
    }

    // Removes an entity from the world without running death logic (no loot, XP or
    // death animation). CHANGED_DIMENSION is used as a plain despawn.
    private static void silentRemove(Entity entity) {
        entity.remove(Entity.RemovalReason.CHANGED_DIMENSION);
    }
}
