/*
 * Restores a batch of journaled block states into a level and reports how each was written.
 * Positions are grouped by chunk, so each chunk is looked up once. In a loaded chunk, write puts
 * the state into its section and fixes up the block entity, ticker and light. Any position whose
 * chunk is not loaded, or whose write throws, is set through level.setBlock instead.
 */
package com.example.examplemod;

import com.example.examplemod.mixin.LevelChunkInvoker;

import it.unimi.dsi.fastutil.longs.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * The fast block path of {@link WorldRewindManager#rewind}: states are written straight into the
 * chunk sections of loaded chunks. Unloaded chunks, and positions that fail, go through setBlock.
 */
public final class FastRewind {

    public record Result(int blocks, int fallback, int chunks) { }

    private FastRewind() {
    }

    public static Result apply(ServerLevel level, Long2ObjectOpenHashMap<BlockState> changes) {
        Long2ObjectOpenHashMap<LongArrayList> byChunk = new Long2ObjectOpenHashMap<>();
        for (long key : changes.keySet()) {
            BlockPos pos = BlockPos.of(key);
            // Shifting a block coordinate right by 4 gives its chunk coordinate, rounding toward
            // negative infinity: x = -1 falls in chunk -1, x = 17 in chunk 1.
            byChunk.computeIfAbsent(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4), k -> new LongArrayList()).add(key);
        }
        int blocks = 0;
        int fallback = 0;
        int chunks = 0;
        for (var entry : byChunk.long2ObjectEntrySet()) {
            ChunkPos cp = new ChunkPos(entry.getLongKey());
            // getChunkNow gives null instead of loading the chunk, so every position in an
            // unloaded chunk goes through setBlock.
            LevelChunk chunk = level.getChunkSource().getChunkNow(cp.x, cp.z);
            for (long key : entry.getValue()) {
                BlockPos pos = BlockPos.of(key);
                BlockState state = changes.get(key);
                try {
                    if (chunk != null) {
                        write(level, chunk, pos, state);
                        blocks++;
                        continue;
                    }
                } catch (Exception ignored) {
                    // written below through setBlock
                }
                level.setBlock(pos, state, 82);
                fallback++;
            }
            // A loaded chunk is marked unsaved and counted even when all of its positions fell
            // back.
            if (chunk != null) {
                chunk.setUnsaved(true);
                chunks++;
            }
        }
        return new Result(blocks, fallback, chunks);
    }

    private static void write(ServerLevel level, LevelChunk chunk, BlockPos pos, BlockState state) {
        // & 15 gives the coordinate inside the 16-block section, e.g. x = -1 gives 15.
        chunk.getSection(chunk.getSectionIndex(pos.getY()))
                .setBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, state, false);
        BlockEntity be = chunk.getBlockEntity(pos);
        // A block entity whose type does not accept the new state is dropped, so a matching one
        // can be created below.
        if (be != null && !be.getType().isValid(state)) {
            chunk.removeBlockEntity(pos);
            be = null;
        }
        if (be == null && state.getBlock() instanceof EntityBlock eb) {
            be = eb.newBlockEntity(pos, state);
            if (be != null) chunk.setBlockEntity(be);
        } else if (be != null) {
            be.setBlockState(state);
        }
        if (be != null) ((LevelChunkInvoker) chunk).rbd$updateBlockEntityTicker(be);
        level.getChunkSource().getLightEngine().checkBlock(pos);
    }
}
