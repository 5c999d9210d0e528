package com.example.examplemod;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * {@code /rbd benchmark} implementation: builds a throwaway block slab
 * near the player, rewinds it twice through the journal machinery —
 * classic, then fast mode via {@code WorldRewindManager.fastOverride} —
 * and reports both timings.
 *
 * <p>The test's own work is undone as part of the run (every slab
 * position restored, chests emptied, and the user's journal stash
 * swapped back in afterwards).
 */
public final class RewindBenchmark {

    /** Layers in the slab. */
    private static final int SLAB_HEIGHT = 16;
    /** Block update flags for the benchmark's chest placement and undo pass. */
    private static final int QUIET = 82;

    private RewindBenchmark() {
    }

    /**
     * Runs the two-rewind benchmark and undoes all of its side effects.
     * Returns the report lines; the first one describes the slab.
     */
    public static java.util.List<String> run(ServerPlayer player, int blocks, int chests) {
        ServerLevel level = player.serverLevel();
        java.util.List<String> out = new java.util.ArrayList<>();

        // Slab footprint: side chosen so blocks fill SLAB_HEIGHT layers.
        int side = (int) Math.ceil(Math.sqrt(blocks / (double) SLAB_HEIGHT));
        int baseY = Math.min(player.blockPosition().getY() + 8,
            level.getMaxBuildHeight() - SLAB_HEIGHT - 1);
        BlockPos origin = new BlockPos(
            player.getBlockX() - side / 2, baseY, player.getBlockZ() - side / 2);

        java.util.List<BlockPos> slab = new java.util.ArrayList<>(blocks);
        outer:
        for (int y = 0; y < SLAB_HEIGHT; y++) {
            for (int x = 0; x < side; x++) {
                for (int z = 0; z < side; z++) {
                    if (slab.size() >= blocks) break outer;
                    slab.add(origin.offset(x, y, z));
                }
            }
        }
        java.util.List<BlockPos> chestPos = new java.util.ArrayList<>();
        for (int i = 0; i < chests; i++) {
            chestPos.add(origin.offset(i % side, -1, i / side));
        }

        // Block states of everything the test touches, snapshotted for
        // the final undo pass.
        Map<BlockPos, BlockState> original = new java.util.LinkedHashMap<>();
        for (BlockPos p : slab) original.put(p, level.getBlockState(p));
        for (BlockPos p : chestPos) original.put(p, level.getBlockState(p));
        // Swap the recording stash aside so the test rewinds don't run
        // against the user's real journal.
        WorldRewindManager.Stash real = WorldRewindManager.stashJournal();
        WorldRewindManager.benchmarkRun = true;
        try {
            // Place the chests empty while isRewinding is set.
            WorldRewindManager.isRewinding = true;
            for (BlockPos p : chestPos) level.setBlock(p, Blocks.CHEST.defaultBlockState(), QUIET);
            WorldRewindManager.isRewinding = false;

            // Two passes: classic rewind first, then fast mode. loop()
            // dirties everything before each so each pass reverts a
            // fully-loaded journal.
            for (boolean fast : new boolean[]{false, true}) {
                loop(level, slab, chestPos);
                WorldRewindManager.fastOverride = fast;
                WorldRewindManager.rewind(level);
                out.add(WorldRewindManager.lastTiming);
            }
        } finally {
            WorldRewindManager.fastOverride = null;
            WorldRewindManager.benchmarkRun = false;
            // Undo: empty the chests and put back every snapshotted
            // block state.
            WorldRewindManager.isRewinding = true;
            try {
                for (BlockPos p : chestPos) {
                    if (level.getBlockEntity(p) instanceof net.minecraft.world.level.block.entity.ChestBlockEntity c) {
                        c.clearContent();
                    }
                }
                for (Map.Entry<BlockPos, BlockState> e : original.entrySet()) {
                    if (level.getBlockState(e.getKey()) != e.getValue()) {
                        level.setBlock(e.getKey(), e.getValue(), QUIET);
                    }
                }
            } finally {
                WorldRewindManager.isRewinding = false;
                // The user's stash goes back regardless of how the test
                // ended.
                WorldRewindManager.restoreJournal(real);
            }
        }

        out.add(0, String.format(java.util.Locale.ROOT,
            "%d blocks over ~%d chunks, %d chests (%d x %d x %d slab at %s)",
            slab.size(), chunksSpanned(slab), chests, side, SLAB_HEIGHT, side,
            origin.toShortString()));
        return out;
    }

    /**
     * Fills the slab (stone, every 10th block glowstone) and the chest
     * contents — the loop body before each rewind, so each measured
     * revert has a full journal to undo.
     */
    private static void loop(ServerLevel level, java.util.List<BlockPos> slab,
                             java.util.List<BlockPos> chestPos) {
        BlockState stone = Blocks.STONE.defaultBlockState();
        BlockState light = Blocks.GLOWSTONE.defaultBlockState();
        for (int i = 0; i < slab.size(); i++) {
            level.setBlock(slab.get(i), i % 10 == 0 ? light : stone, Block.UPDATE_CLIENTS);
        }
        for (BlockPos p : chestPos) {
            if (level.getBlockEntity(p) instanceof net.minecraft.world.level.block.entity.ChestBlockEntity chest) {
                WorldRewindManager.recordBlockEntityChange(chest, level);
                for (int s = 0; s < chest.getContainerSize(); s++) {
                    chest.setItem(s, new ItemStack(s % 2 == 0 ? Items.DIAMOND : Items.COBBLESTONE, 1 + s));
                }
            }
        }
    }

    private static int chunksSpanned(java.util.List<BlockPos> slab) {
        Set<Long> chunks = new HashSet<>();
        for (BlockPos p : slab) chunks.add(net.minecraft.world.level.ChunkPos.asLong(p.getX() >> 4, p.getZ() >> 4));
        return chunks.size();
    }

}
