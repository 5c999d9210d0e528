package com.example.examplemod;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Random ticks echoed from the previous loop. Each random tick that changes its block is remembered,
 * in order per position; after a rewind, a random tick at a position whose next remembered change
 * starts from the state now there applies that change instead of running vanilla.
 */
public final class WorldEcho {

    private record At(ResourceKey<Level> dim, long pos) { }

    private record Change(BlockState before, BlockState after) { }

    private static final int MAX_CHANGES = 600_000;

    /** This loop's random-tick changes. */
    private static final Map<At, List<Change>> recorded = new HashMap<>();
    private static int totalRecorded = 0;
    /** The erased loop's changes still to echo. */
    private static final Map<At, ArrayDeque<Change>> echo = new HashMap<>();

    /** The vanilla random tick in progress. */
    private static ServerLevel tickLevel;
    private static BlockPos tickPos;
    private static BlockState tickBefore;

    private WorldEcho() {
    }

    /** @return true when an echoed change was applied and the vanilla tick must be cancelled */
    public static boolean enterRandomTick(ServerLevel level, BlockPos pos) {
        At at = new At(level.dimension(), pos.asLong());
        BlockState now = level.getBlockState(pos);
        ArrayDeque<Change> next = echo.get(at);
        if (next != null && next.peekFirst().before() == now) {
            Change change = next.pollFirst();
            if (next.isEmpty()) echo.remove(at);
            level.setBlock(pos, change.after(), Block.UPDATE_ALL);
            remember(at, change);
            return true;
        }
        tickLevel = level;
        tickPos = pos.immutable();
        tickBefore = now;
        return false;
    }

    public static void exitRandomTick() {
        if (tickLevel == null) return;
        BlockState after = tickLevel.getBlockState(tickPos);
        if (after != tickBefore) remember(new At(tickLevel.dimension(), tickPos.asLong()), new Change(tickBefore, after));
        tickLevel = null;
    }

    private static void remember(At at, Change change) {
        if (totalRecorded >= MAX_CHANGES) return;
        recorded.computeIfAbsent(at, k -> new ArrayList<>()).add(change);
        totalRecorded++;
    }

    /** The loop was erased: what it remembered becomes the echo of the next one. */
    public static void onLoopRestart() {
        echo.clear();
        recorded.forEach((at, changes) -> echo.put(at, new ArrayDeque<>(changes)));
        recorded.clear();
        totalRecorded = 0;
    }

    /** A new checkpoint: nothing to echo, nothing remembered. */
    public static void reset() {
        echo.clear();
        recorded.clear();
        totalRecorded = 0;
        tickLevel = null;
    }
}
