package com.example.examplemod;

import com.example.examplemod.compat.CreateKinetics;
import com.example.examplemod.compat.SimulatedRopeCleanup;
import com.example.examplemod.compat.TwilightConquest;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.AABB;

/**
 * Rewind through a block and block-entity DIFF JOURNAL.
 *
 * Every modification is recorded as it happens, keeping only the state from BEFORE the
 * first modification of each position. When rewinding, only positions that actually
 * changed are restored, regardless of their distance from the player.
 *
 * Kept separately by dimension:
 *   - blockChanges: BlockPos -> original BlockState (BEFORE the first modification)
 *   - blockEntityChanges: BlockPos -> original CompoundTag (BEFORE the first modification)
 *   - blockEvents: positions of block events, whose block entities are rebuilt for clients
 */
public class WorldRewindManager {

    // ═══════════════════════════════════════════════════
    // DATA STRUCTURES - one map per dimension
    // ═══════════════════════════════════════════════════

    /** Maps BlockPos.asLong() -> original BlockState (state BEFORE the first modification) */
    private static final Map<ResourceKey<Level>, Long2ObjectOpenHashMap<BlockState>> blockChanges =
            new HashMap<>();

    /** Maps BlockPos.asLong() -> serialized CompoundTag (BE state BEFORE the first modification) */
    private static final Map<ResourceKey<Level>, Long2ObjectOpenHashMap<CompoundTag>> blockEntityChanges =
            new HashMap<>();

    /** Prevents recording changes caused by the rewind itself */
    public static boolean isRewinding = false;

    /** Positions of recorded block events per dimension; their block entities are rebuilt for clients on rewind. */
    private static final Map<ResourceKey<Level>, LongOpenHashSet> blockEvents = new HashMap<>();
    /**
     * The cap counts distinct block-event positions across all dimensions.
     */
    private static final int MAX_BLOCK_EVENTS = 20_000;
    private static int totalBlockEvents = 0;

    /**
     * The cap counts distinct journaled block positions across all dimensions until the next
     * reset.
     */
    private static final int MAX_BLOCK_CHANGES = 600_000;

    // ===================================================
    // STATE SWAP (hold the journal aside, then put it back)
    // ===================================================

    /** A snapshot of the journal maps and their counters. */
    record Stash(
            Map<ResourceKey<Level>, Long2ObjectOpenHashMap<BlockState>> blocks,
            Map<ResourceKey<Level>, Long2ObjectOpenHashMap<CompoundTag>> bes,
            int totalBlocks,
            int totalTicking,
            Map<ResourceKey<Level>, LongOpenHashSet> events) {}

    /** Takes the current journal out (replacing it with empty maps) and returns it as a {@link Stash}. */
    static Stash stashJournal() {
        // The outer maps are copied, but the per-dimension inner maps are the same objects.
        // resetMaps only clears the outer maps, so the inner maps survive untouched inside the
        // stash.
        Stash st = new Stash(new HashMap<>(blockChanges), new HashMap<>(blockEntityChanges),
                totalBlockChanges, totalTickingSnapshots, new HashMap<>(blockEvents));
        resetMaps();
        return st;
    }

    /** Replaces the live journal with {@code st}. */
    static void restoreJournal(Stash st) {
        resetMaps();
        blockChanges.putAll(st.blocks());
        blockEntityChanges.putAll(st.bes());
        totalBlockChanges = st.totalBlocks();
        totalTickingSnapshots = st.totalTicking();
        blockEvents.putAll(st.events());
        // Stash holds no block-event count, so the count is rebuilt from the set sizes. Each set
        // holds distinct positions, so the sum matches what recordBlockEvent would have counted.
        totalBlockEvents = st.events().values().stream().mapToInt(Set::size).sum();
    }

    /** Full reset: the journal plus the Twilight Forest log. */
    public static void reset() {
        TwilightConquest.reset();
        resetMaps();
    }

    private static void resetMaps() {
        blockChanges.clear();
        blockEntityChanges.clear();
        blockEvents.clear();
        totalBlockEvents = 0;
        totalBlockChanges = 0;
        // The warning flags are cleared too, so a new journal can warn again when it reaches a
        // cap.
        capWarned = false;
        totalTickingSnapshots = 0;
        tickingCapWarned = false;
    }

    /**
     * Records the position of a block event ({@code Level.blockEvent(...)}) so that rewind can
     * rebuild the block entity there for clients.
     */
    public static void recordBlockEvent(Level level, BlockPos pos) {
        if (isRewinding || level == null || level.isClientSide() || totalBlockEvents >= MAX_BLOCK_EVENTS) {
            return;
        }
        // add returns true only for a new position, so repeated events at one spot do not use up
        // the 20,000 cap.
        if (blockEvents.computeIfAbsent(level.dimension(), k -> new LongOpenHashSet()).add(pos.asLong())) {
            totalBlockEvents++;
        }
    }

    private static int totalBlockChanges = 0;
    private static boolean capWarned = false;

    // --- Ticking-block-entity restore ---

    /** Hard cap on distinct ticking-block-entity snapshots per loop (failsafe vs runaway growth). */
    private static final int MAX_TICKING_BLOCK_ENTITIES = 60_000;
    /** Distinct ticking-BE snapshots recorded this loop (a subset of the block entity journal). */
    private static int totalTickingSnapshots = 0;
    private static boolean tickingCapWarned = false;

    /**
     * Used only for seeds. A fresh seed is drawn for each container snapshot.
     */
    private static final Random LOOT_SEED_RANDOM = new Random();

    /** When non-null, overrides the FAST_REWIND config. */
    static Boolean fastOverride = null;

    // =====================================================
    // DIFF JOURNAL - recording changes
    // =====================================================

    public static void recordChange(Level level, BlockPos pos, BlockState oldState) {
        if (isRewinding || level == null || level.isClientSide()) return;

        // The cap counts distinct positions. Once it is reached, already journaled positions also
        // return here, which changes nothing because their first state is kept anyway.
        if (totalBlockChanges >= MAX_BLOCK_CHANGES) {
            if (!capWarned) {
                capWarned = true;
                ReturnByDeath.LOGGER.warn(
                        "[RBD] Reached the limit of {} tracked blocks; further changes won't revert until the next checkpoint.",
                        MAX_BLOCK_CHANGES);
            }
            return;
        }

        Long2ObjectOpenHashMap<BlockState> dimMap =
                blockChanges.computeIfAbsent(level.dimension(),
                        k -> new Long2ObjectOpenHashMap<BlockState>());

        long key = pos.asLong();
        // First write wins: later changes to the same position keep the state from before the
        // first change. Overwriting here would lose the original state.
        if (!dimMap.containsKey(key)) {
            dimMap.put(key, oldState);
            totalBlockChanges++;
        }
    }

    public static void recordBlockEntityChange(BlockEntity be, Level level) {
        if (isRewinding || be == null || level == null || level.isClientSide()) return;

        // Sculk block entities are never journaled.
        Block block = be.getBlockState().getBlock();
        if (block == Blocks.SCULK_SHRIEKER ||
                block == Blocks.SCULK_SENSOR ||
                block == Blocks.CALIBRATED_SCULK_SENSOR ||
                block == Blocks.SCULK_CATALYST) {
            return;
        }

        Long2ObjectOpenHashMap<CompoundTag> dimMap =
                blockEntityChanges.computeIfAbsent(level.dimension(),
                        k -> new Long2ObjectOpenHashMap<CompoundTag>());

        long key = be.getBlockPos().asLong();
        // If serialization throws, nothing is stored. The position stays unjournaled, so a later
        // call tries again.
        if (!dimMap.containsKey(key)) {
            try {
                CompoundTag tag = be.saveWithFullMetadata(level.registryAccess());
                // Pin the loot-table seed so the restored container rolls the same loot.
                pinLootTableSeed(tag);
                dimMap.put(key, tag);
            } catch (Exception e) {
                ReturnByDeath.LOGGER.warn("[RBD] Could not serialize BlockEntity at {}: {}",
                        be.getBlockPos(), e.getMessage());
            }
        }
    }

    // =====================================================
    // REWIND - restoring only what changed
    // =====================================================

    public static void rewind(Level level) {
        // Set before any block is touched. Every record method returns early while this is true,
        // so the rewind's own setBlock and block-entity changes are not journaled.
        isRewinding = true;
        int restoredBlocks = 0;
        int restoredBEs = 0;
        int unchangedBEs = 0;
        MinecraftServer server = level.getServer();

        try {
            // t[0] to t[4] mark the phase boundaries used in the timing line: blocks, block
            // entities, neighbours and kinetics, then cleanup.
            long[] t = new long[5];
            t[0] = System.nanoTime();
            // --- Block restoration: fast chunk path or classic setBlock ---
            final boolean fast = fastOverride != null ? fastOverride : ModConfig.FAST_REWIND.get();
            int fallbackBlocks = 0;
            int fastChunks = 0;
            for (var dimEntry : blockChanges.entrySet()) {
                ServerLevel dimLevel = server == null ? null : server.getLevel(dimEntry.getKey());
                if (dimLevel == null) continue;

                if (fast) {
                    FastRewind.Result r = FastRewind.apply(dimLevel, dimEntry.getValue());
                    // Fallback blocks count as restored too. The fallback total is also kept apart
                    // for the timing line.
                    restoredBlocks += r.blocks() + r.fallback();
                    fallbackBlocks += r.fallback();
                    fastChunks += r.chunks();
                    // Re-place the other half of doors, double plants and beds.
                    for (var entry : dimEntry.getValue().long2ObjectEntrySet()) {
                        try {
                            restoreDoubleBlockPartner(dimLevel, BlockPos.of(entry.getLongKey()), entry.getValue());
                        } catch (Exception ignored) {
                            // best-effort: the restored half is still present
                        }
                    }
                } else {
                for (var entry : dimEntry.getValue().long2ObjectEntrySet()) {
                    BlockPos pos = BlockPos.of(entry.getLongKey());
                    try {
                        // Flags 82: send to clients (2), skip neighbour shape updates (16),
                        // treat as a move (64).
                        dimLevel.setBlock(pos, entry.getValue(), 82);
                        restoreDoubleBlockPartner(dimLevel, pos, entry.getValue());
                        restoredBlocks++;
                    } catch (Exception e) {
                        ReturnByDeath.LOGGER.warn("[RBD] Could not restore block at {}: {}",
                                pos, e.getMessage());
                    }
                }
                }
                // Both restore paths reach this point. Fluids at each restored position and its
                // six neighbours get a new tick.
                for (var entry : dimEntry.getValue().long2ObjectEntrySet()) {
                    BlockPos pos = BlockPos.of(entry.getLongKey());
                    rescheduleFluid(dimLevel, pos);
                    for (Direction d : Direction.values()) rescheduleFluid(dimLevel, pos.relative(d));
                }
            }
            t[1] = System.nanoTime();

            // --- BlockEntity restoration ---
            boolean skipUnchanged = ModConfig.SKIP_UNCHANGED_BLOCK_ENTITIES.get();
            // Blocks are restored before block entities. Each snapshot is then loaded into the
            // block entity of the restored block, and loadStatic uses that block's state.
            for (var dimEntry : blockEntityChanges.entrySet()) {
                ServerLevel dimLevel = server == null ? null : server.getLevel(dimEntry.getKey());
                if (dimLevel == null) continue;

                LongArrayList unchanged = new LongArrayList();
                for (var entry : dimEntry.getValue().long2ObjectEntrySet()) {
                    BlockPos pos = BlockPos.of(entry.getLongKey());
                    try {
                        BlockEntity be = dimLevel.getBlockEntity(pos);
                        // Without a live block entity at the position, the snapshot is neither
                        // applied nor counted.
                        if (be != null) {
                            // A BE whose serialized state already equals the journal entry needs
                            // no reload; it is dropped from the journal.
                            if (skipUnchanged && sameType(be, entry.getValue())
                                    && be.saveWithFullMetadata(dimLevel.registryAccess()).equals(entry.getValue())) {
                                unchanged.add(entry.getLongKey());
                                continue;
                            }
                            if (sameType(be, entry.getValue()) && !(be instanceof GameEventListener.Provider)) {
                                // In-place reload of the live BlockEntity. BEs that provide game
                                // event listeners, or of another type, are replaced instead.
                                be.loadWithComponents(entry.getValue(), dimLevel.registryAccess());
                                be.setChanged();
                            } else {
                                // The old block entity is removed before the new one is set. If
                                // loadStatic returns null, the position is left with none.
                                dimLevel.removeBlockEntity(pos);
                                BlockEntity fresh = BlockEntity.loadStatic(
                                        pos, be.getBlockState(), entry.getValue(), dimLevel.registryAccess());
                                if (fresh != null) {
                                    dimLevel.setBlockEntity(fresh);
                                    fresh.setChanged();
                                }
                            }
                            restoredBEs++;
                        }
                    } catch (Exception e) {
                        ReturnByDeath.LOGGER.warn("[RBD] Error restoring BE at {}: {}", pos, e.getMessage());
                    }
                }
                // Unchanged entries are removed only after the loop, not while iterating the entry
                // set. Once removed, they are also skipped by the resync pass below.
                for (long key : unchanged) dimEntry.getValue().remove(key);
                unchangedBEs += unchanged.size();
            }
            t[2] = System.nanoTime();

            // --- Resynchronize neighbours of restored blocks ---
            int notified = 0;
            // This pass runs after the block-entity pass, so the block-entity packets sent to
            // clients already carry the restored data.
            for (var dimEntry : blockChanges.entrySet()) {
                ServerLevel dimLevel = server == null ? null : server.getLevel(dimEntry.getKey());
                if (dimLevel == null) continue;

                for (var entry : dimEntry.getValue().long2ObjectEntrySet()) {
                    BlockPos pos = BlockPos.of(entry.getLongKey());
                    BlockState state = entry.getValue();

                    try {
                        dimLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                        // Rebuild clients' view of the BE even when the block keeps its state.
                        rebuildClientBlockEntity(dimLevel, pos, state);
                        dimLevel.updateNeighborsAt(pos, state.getBlock());
                        dimLevel.updateNeighbourForOutputSignal(pos, state.getBlock());
                        notified++;
                    } catch (Exception e) {
                        ReturnByDeath.LOGGER.warn("[RBD] Could not update neighbours at {}: {}",
                                pos, e.getMessage());
                    }
                }
            }

            // --- Resync BEs whose block did NOT change but whose BE state was reverted ---
            for (var beDim : blockEntityChanges.entrySet()) {
                ServerLevel beLevel = server == null ? null : server.getLevel(beDim.getKey());
                if (beLevel == null) continue;
                Long2ObjectOpenHashMap<BlockState> sameDimBlocks = blockChanges.get(beDim.getKey());
                for (long key : beDim.getValue().keySet()) {
                    // A position that is both a block change and a block-entity change was already
                    // updated by the block pass. It is skipped so it is notified only once.
                    if (sameDimBlocks != null && sameDimBlocks.containsKey(key)) continue; // already notified
                    BlockPos bePos = BlockPos.of(key);
                    try {
                        BlockState beState = beLevel.getBlockState(bePos);
                        beLevel.sendBlockUpdated(bePos, beState, beState, Block.UPDATE_ALL);
                        beLevel.updateNeighbourForOutputSignal(bePos, beState.getBlock());
                        notified++;
                    } catch (Exception e) {
                        ReturnByDeath.LOGGER.warn("[RBD] Could not resync block entity at {}: {}",
                                bePos, e.getMessage());
                    }
                }
            }

            // --- Kinetic networks (Create compat): rebuild the networks of rewound kinetic
            // blocks. Skipped in benchmark mode. ---
            int kinetic = benchmarkRun
                    ? 0 : CreateKinetics.rebuild(server, blockChanges, blockEntityChanges);
            if (kinetic > 0) {
                ReturnByDeath.LOGGER.info("[RBD] Create: rebuilt the kinetic networks of {} block entities.", kinetic);
            }
            t[3] = System.nanoTime();

            // --- Rebuild the client block entities at recorded block-event positions ---
            for (var evDim : blockEvents.entrySet()) {
                ServerLevel evLevel = server == null ? null : server.getLevel(evDim.getKey());
                if (evLevel == null) continue;
                Long2ObjectOpenHashMap<BlockState> doneAbove = blockChanges.get(evDim.getKey());
                for (long key : evDim.getValue()) {
                    if (doneAbove != null && doneAbove.containsKey(key)) continue; // resynced above
                    BlockPos evPos = BlockPos.of(key);
                    // Only loaded positions, so no chunk gets loaded here.
                    if (!evLevel.isLoaded(evPos)) continue;
                    try {
                        rebuildClientBlockEntity(evLevel, evPos, evLevel.getBlockState(evPos));
                    } catch (Exception ex) {
                        ReturnByDeath.LOGGER.warn("[RBD] Could not rebuild client block entity at {}: {}",
                                evPos, ex.getMessage());
                    }
                }
            }

            // --- Remove Create contraption entities that overlap restored positions ---
            int orphans = !benchmarkRun && ModConfig.REMOVE_ORPHAN_CONTRAPTIONS.get() ? removeOrphanedContraptions(server) : 0;

            // --- Create Nuclear explosions are entities; remove them. Searched by class
            // name so that this never references a Create Nuclear class directly. ---
            int blasts = benchmarkRun ? 0
                    : removeByClassName(server, "net.nuclearteam.createnuclear.content.explosion.NuclearExplosionEntity");
            if (blasts > 0) {
                ReturnByDeath.LOGGER.info("[RBD] Removed {} Create Nuclear explosions from the erased loop.", blasts);
            }

            // --- Landmark conquests (Twilight Forest) of the loop are undone. ---
            int conquests = benchmarkRun
                    ? 0 : TwilightConquest.rewind(server);
            if (conquests > 0) {
                ReturnByDeath.LOGGER.info("[RBD] Twilight Forest: {} landmarks un-conquered.", conquests);
            }

            // --- Orphaned rope strands (Simulated), scanned per touched dimension. ---
            int orphanRopes = 0;
            // The touched dimensions and positions are read here, while the journal still holds
            // them.
            for (ResourceKey<Level> dim : benchmarkRun || !ModConfig.REMOVE_ORPHAN_ROPES.get()
                    ? Set.<ResourceKey<Level>>of() : touchedDimensions()) {
                ServerLevel dimLevel = server == null ? null : server.getLevel(dim);
                if (dimLevel != null) orphanRopes += SimulatedRopeCleanup.removeOrphanedRopes(dimLevel, touchedPositions(dim));
            }
            if (orphanRopes > 0) ReturnByDeath.LOGGER.info("[RBD] Removed {} orphaned rope strands.", orphanRopes);
            t[4] = System.nanoTime();

            ReturnByDeath.LOGGER.info("[RBD] Rewind: {} blocks, {} BEs restored, {} neighbour updates, {} orphaned contraptions removed.",
                    restoredBlocks, restoredBEs, notified, orphans);
            // Per-phase wall time, always logged.
            lastTiming = String.format(Locale.ROOT,
                    "%s: total %s ms | 1 blocks %s | 2 BEs %s (%d reloaded, %d unchanged skipped) | 3 neighbours %s | 4-5 cleanup %s%s",
                    fast ? "fast/chunk" : "classic/setBlock",
                    ms(t[4] - t[0]), ms(t[1] - t[0]), ms(t[2] - t[1]), restoredBEs, unchangedBEs,
                    ms(t[3] - t[2]), ms(t[4] - t[3]),
                    fast ? " | " + fastChunks + " chunks, " + fallbackBlocks + " via fallback" : "");
            ReturnByDeath.LOGGER.info("[RBD] Rewind timing ({})", lastTiming);
        } finally {
            // The journal is cleared even when a phase throws. This keeps the next rewind from
            // replaying entries from a loop that has already been undone.
            if (benchmarkRun) {
                // Benchmark: clear the journal only, not the Twilight Forest log.
                resetMaps();
            } else {
                reset();
            }
            // Cleared in finally, so a failed rewind does not leave all recording switched off.
            isRewinding = false;
        }
    }

    // =====================================================
    // JOURNAL PERSISTENCE TO DISK - survives world restart
    // =====================================================

    /** One background thread for asynchronous journal writes. */
    private static final java.util.concurrent.ExecutorService SAVE_THREAD =
            java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "RBD journal save");
                t.setDaemon(true);
                return t;
            });

    public static void saveToDisk(MinecraftServer server) {
        // The whole tag tree is built on the calling thread. The background writer then works only
        // on this snapshot and never on the live journal maps.
        final CompoundTag root;
        try {
            root = new CompoundTag();

            ListTag blockList = new ListTag();
            for (var dimE : blockChanges.entrySet()) {
                String dim = dimE.getKey().location().toString();
                for (var e : dimE.getValue().long2ObjectEntrySet()) {
                    CompoundTag bt = new CompoundTag();
                    bt.putString("dim", dim);
                    bt.putLong("pos", e.getLongKey());
                    // The block state is stored as its numeric state id and read back with
                    // Block.stateById on load.
                    bt.putInt("stateId", Block.getId(e.getValue()));
                    blockList.add(bt);
                }
            }
            root.put("blocks", blockList);

            ListTag beList = new ListTag();
            for (var dimE : blockEntityChanges.entrySet()) {
                String dim = dimE.getKey().location().toString();
                for (var e : dimE.getValue().long2ObjectEntrySet()) {
                    CompoundTag bet = new CompoundTag();
                    bet.putString("dim", dim);
                    bet.putLong("pos", e.getLongKey());
                    // The copy keeps the tag written in the background separate from the tag
                    // objects held in the journal.
                    bet.put("nbt", e.getValue().copy());
                    beList.add(bet);
                }
            }
            root.put("blockEntities", beList);
        } catch (Exception e) {
            ReturnByDeath.LOGGER.error("[RBD] Error building the rewind journal for disk: {}", e.getMessage());
            return;
        }

        Path file = server.getWorldPath(LevelResource.ROOT).resolve("rbd_rewind.dat");
        // With a single save thread, queued writes run in order, so the last save queued is the
        // one left on disk.
        if (ModConfig.ASYNC_JOURNAL_SAVE.get()) {
            SAVE_THREAD.execute(() -> writeJournal(root, file));
        } else {
            writeJournal(root, file);
        }
    }

    /** Writes to a temp file, then moves it over the journal file. */
    private static void writeJournal(CompoundTag root, Path file) {
        // Writing to a sibling temp file first means an interrupted write leaves the previous
        // journal file intact.
        Path tmp = file.resolveSibling("rbd_rewind.dat.tmp");
        try {
            NbtIo.writeCompressed(root, tmp);
            try {
                Files.move(tmp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                        java.nio.file.StandardCopyOption.ATOMIC_MOVE);
            } catch (java.nio.file.AtomicMoveNotSupportedException e) {
                // Some file systems do not support atomic moves. A plain replace is used there
                // instead.
                Files.move(tmp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (Exception e) {
            ReturnByDeath.LOGGER.error("[RBD] Error saving rewind to disk: {}", e.getMessage());
        }
    }

    /** Waits up to 30 seconds for every queued journal save to finish. */
    public static void flushSaves() {
        try {
            // The executor has one thread and runs tasks in submission order. When this empty task
            // finishes, every save queued before it has finished too.
            SAVE_THREAD.submit(() -> { }).get(30, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            ReturnByDeath.LOGGER.warn("[RBD] Journal save did not finish before shutdown: {}", e.getMessage());
        }
    }

    public static void loadFromDisk(MinecraftServer server) {
        try {
            Path file = server.getWorldPath(LevelResource.ROOT).resolve("rbd_rewind.dat");
            if (!Files.exists(file)) return;
            // The read has no size limit, so a large journal can be loaded in full.
            CompoundTag root = NbtIo.readCompressed(file, net.minecraft.nbt.NbtAccounter.unlimitedHeap());

            // This runs only after the file was read, and it replaces the journal rather than
            // merging with it. It also resets the Twilight Forest log.
            reset();

            ListTag blockList = root.getList("blocks", Tag.TAG_COMPOUND);
            for (int i = 0; i < blockList.size(); i++) {
                CompoundTag bt = blockList.getCompound(i);
                ResourceKey<Level> dim = parseDim(bt.getString("dim"));
                // Entries with an unparseable dimension are dropped.
                if (dim == null) continue;
                blockChanges.computeIfAbsent(dim, k -> new Long2ObjectOpenHashMap<BlockState>())
                        .put(bt.getLong("pos"), Block.stateById(bt.getInt("stateId")));
                totalBlockChanges++;
            }

            ListTag beList = root.getList("blockEntities", Tag.TAG_COMPOUND);
            for (int i = 0; i < beList.size(); i++) {
                CompoundTag bet = beList.getCompound(i);
                ResourceKey<Level> dim = parseDim(bet.getString("dim"));
                if (dim == null) continue;
                blockEntityChanges.computeIfAbsent(dim, k -> new Long2ObjectOpenHashMap<CompoundTag>())
                        .put(bet.getLong("pos"), bet.getCompound("nbt"));
            }

            // Block events and the ticking-snapshot count are not written to disk, so they start
            // from zero after a load.
            ReturnByDeath.LOGGER.info("[RBD] Loaded {} blocks from disk.", totalBlockChanges);
        } catch (Exception e) {
            ReturnByDeath.LOGGER.error("[RBD] Error loading rewind from disk: {}", e.getMessage());
        }
    }

    private static ResourceKey<Level> parseDim(String s) {
        ResourceLocation loc = ResourceLocation.tryParse(s);
        return loc == null ? null : ResourceKey.create(Registries.DIMENSION, loc);
    }

    /**
     * Does the loaded block entity match the type a journal snapshot was taken from?
     * The serialized tag carries the BE id (saveWithFullMetadata adds "id").
     */
    private static boolean sameType(BlockEntity be, CompoundTag tag) {
        ResourceLocation id =
                net.minecraft.world.level.block.entity.BlockEntityType.getKey(be.getType());
        // A tag without an id never matches, so that entry is treated as a different type.
        return id != null && id.toString().equals(tag.getString("id"));
    }

    /**
     * Finds every loaded entity whose class name equals {@code className} and removes it.
     * Name-based so that no mod class is referenced directly.
     */
    private static int removeByClassName(MinecraftServer server, String className) {
        if (server == null) return 0;
        List<Entity> found = new ArrayList<>();
        for (ServerLevel lvl : server.getAllLevels()) {
            for (Entity e : lvl.getAllEntities()) {
                if (e != null && e.getClass().getName().equals(className)) found.add(e);
            }
        }
        // The entities are collected first and removed afterwards, so nothing is removed while the
        // entity lists are being iterated.
        for (Entity e : found) e.remove(Entity.RemovalReason.CHANGED_DIMENSION);
        return found.size();
    }

    /** Re-schedules a fluid's flow after rewind so it does not stay frozen. */
    private static void rescheduleFluid(ServerLevel level, BlockPos pos) {
        FluidState fs = level.getFluidState(pos);
        // The tick uses the fluid's own delay, so flow resumes at its normal speed.
        if (!fs.isEmpty()) level.scheduleTick(pos, fs.getType(), fs.getType().getTickDelay(level));
    }

    /**
     * Sets a random non-zero LootTableSeed on a serialized BE that has a LootTable but no seed,
     * so the restored container rolls the same loot each time.
     */
    private static void pinLootTableSeed(CompoundTag beTag) {
        // getLong gives 0 when the key is absent, so a missing seed and a zero seed both count as
        // unset.
        if (beTag.contains("LootTable") && beTag.getLong("LootTableSeed") == 0L) {
            long seed = LOOT_SEED_RANDOM.nextLong();
            // Zero would read as "no seed" on the next check, so it is mapped to 1.
            if (seed == 0L) seed = 1L;
            beTag.putLong("LootTableSeed", seed);
        }
    }

    /**
     * Re-places the other half of a two-block door, plant or bed so it matches the
     * restored half, unless it already does.
     */
    private static void restoreDoubleBlockPartner(Level level, BlockPos pos, BlockState state) {
        if (state.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF)) {
            DoubleBlockHalf half = state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF);
            // A lower half pairs with the block above it, and an upper half pairs with the block
            // below.
            BlockPos partnerPos = half == DoubleBlockHalf.LOWER ? pos.above() : pos.below();
            DoubleBlockHalf other = half == DoubleBlockHalf.LOWER
                    ? DoubleBlockHalf.UPPER : DoubleBlockHalf.LOWER;
            BlockState partner = state.setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, other);
            // Block states are shared instances, so reference comparison tells whether the partner
            // already matches. The partner is placed with the same flags 82 as the main restore.
            if (level.getBlockState(partnerPos) != partner) level.setBlock(partnerPos, partner, 82);
        } else if (state.hasProperty(BlockStateProperties.BED_PART)) {
            // For beds, the connected direction points from this half to the other half.
            Direction dir = net.minecraft.world.level.block.BedBlock.getConnectedDirection(state);
            BlockPos partnerPos = pos.relative(dir);
            BedPart other = state.getValue(BlockStateProperties.BED_PART) == BedPart.HEAD
                    ? BedPart.FOOT : BedPart.HEAD;
            BlockState partner = state.setValue(BlockStateProperties.BED_PART, other);
            if (level.getBlockState(partnerPos) != partner) level.setBlock(partnerPos, partner, 82);
        }
    }

    // --- Ticking-block-entity restore ---

    /**
     * Journals a ticking block entity's state unless it is already journaled, counting new
     * snapshots against {@link #MAX_TICKING_BLOCK_ENTITIES}.
     */
    public static void recordTickingBlockEntity(BlockEntity be, Level level) {
        if (isRewinding || be == null || level == null || level.isClientSide()) return;
        // An existing snapshot already holds the BEFORE state.
        Long2ObjectOpenHashMap<CompoundTag> dimMap = blockEntityChanges.get(level.dimension());
        if (dimMap != null && dimMap.containsKey(be.getBlockPos().asLong())) return;
        // Ticking snapshots share blockEntityChanges with other block-entity entries, but only
        // snapshots taken here count against this cap.
        if (totalTickingSnapshots >= MAX_TICKING_BLOCK_ENTITIES) {
            if (!tickingCapWarned) {
                tickingCapWarned = true;
                ReturnByDeath.LOGGER.warn(
                        "[RBD] Reached the limit of {} tracked machines; further machine state won't revert until the next checkpoint.",
                        MAX_TICKING_BLOCK_ENTITIES);
            }
            return;
        }
        // recordBlockEntityChange returns nothing and may store nothing, for example for sculk
        // blocks or when serialization fails. A growth in the dimension's map size is the only
        // sign that a new snapshot was taken.
        int before = countRecorded(level);
        recordBlockEntityChange(be, level); // first-write-wins: keeps the BEFORE state
        if (countRecorded(level) > before) totalTickingSnapshots++;
    }

    /** Journal size for one level's dimension — used to detect a NEW snapshot. */
    private static int countRecorded(Level level) {
        Long2ObjectOpenHashMap<CompoundTag> dimMap = blockEntityChanges.get(level.dimension());
        return dimMap == null ? 0 : dimMap.size();
    }

    /** Above this block volume, an entity's overlap is checked at its own position only. */
    private static final int MAX_CONTRAPTION_SCAN = 200_000;

    /**
     * Removes Create contraption entities whose bounding box overlaps a restored position.
     *
     * @return how many contraption entities were removed
     */
    private static int removeOrphanedContraptions(MinecraftServer server) {
        if (server == null) return 0;
        int removed = 0;
        for (var dimEntry : blockChanges.entrySet()) {
            ServerLevel dimLevel = server.getLevel(dimEntry.getKey());
            Long2ObjectOpenHashMap<BlockState> restored = dimEntry.getValue();
            if (dimLevel == null || restored.isEmpty()) continue;
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int minZ = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            int maxZ = Integer.MIN_VALUE;
            for (long key : restored.keySet()) {
                BlockPos p = BlockPos.of(key);
                minX = Math.min(minX, p.getX());
                maxX = Math.max(maxX, p.getX());
                minY = Math.min(minY, p.getY());
                maxY = Math.max(maxY, p.getY());
                minZ = Math.min(minZ, p.getZ());
                maxZ = Math.max(maxZ, p.getZ());
            }
            // The box covers every restored block with one block of margin. A block at x spans x
            // to x+1, so the maximum gets +2. For example, restored x from 10 to 12 gives a box
            // from 9 to 14.
            AABB searchBox = new AABB(minX - 1, minY - 1, minZ - 1, maxX + 2, maxY + 2, maxZ + 2);
            for (Entity e : dimLevel.getEntities((Entity) null, searchBox, WorldRewindManager::isContraption)) {
                if (!overlapsRestored(e, restored)) continue;
                e.remove(Entity.RemovalReason.CHANGED_DIMENSION);
                removed++;
            }
        }
        return removed;
    }

    // =====================================================
    // UTILITIES
    // =====================================================

    /** True if the entity's class extends Create's AbstractContraptionEntity (matched by name). */
    private static boolean isContraption(Entity e) {
        // The class chain is walked by name, so subclasses match and no Create class has to be
        // present.
        for (Class<?> c = e.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().equals("com.simibubi.create.content.contraptions.AbstractContraptionEntity")) {
                return true;
            }
        }
        return false;
    }

    /** Bounded overlap test: block sweep for small boxes, a single point lookup for huge ones. */
    private static boolean overlapsRestored(Entity e, Long2ObjectOpenHashMap<BlockState> restored) {
        AABB box = e.getBoundingBox();
        // This counts the block cells the box touches on each axis. For example, minX 0.5 and maxX
        // 2.5 floor to 0 and 2, giving 3. The product is taken in long so large boxes do not
        // overflow int.
        long volume = (long) (Math.floor(box.maxX) - Math.floor(box.minX) + 1)
                * (long) (Math.floor(box.maxY) - Math.floor(box.minY) + 1)
                * (long) (Math.floor(box.maxZ) - Math.floor(box.minZ) + 1);
        if (volume > MAX_CONTRAPTION_SCAN) {
            // For very large contraptions, only the block at the entity's own position is checked,
            // which bounds the work per entity.
            return restored.containsKey(e.blockPosition().asLong());
        }
        for (BlockPos p : BlockPos.betweenClosed(net.minecraft.util.Mth.floor(box.minX),
                net.minecraft.util.Mth.floor(box.minY), net.minecraft.util.Mth.floor(box.minZ),
                net.minecraft.util.Mth.floor(box.maxX), net.minecraft.util.Mth.floor(box.maxY),
                net.minecraft.util.Mth.floor(box.maxZ))) {
            if (restored.containsKey(p.asLong())) return true;
        }
        return false;
    }

    /** Dimensions with journaled blocks or block entities. */
    private static Set<ResourceKey<Level>> touchedDimensions() {
        Set<ResourceKey<Level>> dims = new java.util.HashSet<>(blockChanges.keySet());
        dims.addAll(blockEntityChanges.keySet());
        return dims;
    }

    /** Journaled positions of one dimension (block and BE snapshots). */
    private static LongOpenHashSet touchedPositions(ResourceKey<Level> dim) {
        LongOpenHashSet all = new LongOpenHashSet();
        Long2ObjectOpenHashMap<BlockState> blocks = blockChanges.get(dim);
        if (blocks != null) all.addAll(blocks.keySet());
        Long2ObjectOpenHashMap<CompoundTag> bes = blockEntityChanges.get(dim);
        if (bes != null) all.addAll(bes.keySet());
        return all;
    }

    /** Nanos → milliseconds. */
    private static String ms(long nanos) {
        return String.format(Locale.ROOT, "%.1f", nanos / 1e6);
    }

    /** Per-phase timing of the last rewind. */
    static String lastTiming = "";

    /**
     * When true, {@link #rewind} skips the mod cleanup passes and afterwards clears only the
     * journal.
     */
    static boolean benchmarkRun = false;

    /**
     * Makes watching clients rebuild the block entity: sends air, then the block state, then
     * the block entity's update packet.
     */
    private static void rebuildClientBlockEntity(ServerLevel level, BlockPos pos, BlockState state) {
        // Only positions whose state has a block entity are rebuilt. Nothing is sent when no
        // player is watching the chunk.
        if (!state.hasBlockEntity()) return;
        BlockEntity be = level.getBlockEntity(pos);
        if (be == null) return;
        List<net.minecraft.server.level.ServerPlayer> watching =
                level.getChunkSource().chunkMap.getPlayers(new net.minecraft.world.level.ChunkPos(pos), false);
        if (watching.isEmpty()) return;
        // Sending air and then the state makes the client drop its block entity and create a new
        // one. The update packet then fills it with the server's data.
        ClientboundBlockUpdatePacket air =
                new ClientboundBlockUpdatePacket(pos, Blocks.AIR.defaultBlockState());
        ClientboundBlockUpdatePacket back = new ClientboundBlockUpdatePacket(pos, state);
        Packet<ClientGamePacketListener> data = be.getUpdatePacket();
        for (net.minecraft.server.level.ServerPlayer p : watching) {
            p.connection.send(air);
            p.connection.send(back);
            // getUpdatePacket may return null for block entities that send no data. Only the two
            // block packets go out then.
            if (data != null) p.connection.send(data);
        }
    }
}
