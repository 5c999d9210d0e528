/*
 * Removes each rope strand in a level that has a block attachment at one of the given positions,
 * where the block is now air. The Simulated rope classes and methods are looked up by reflection
 * once, when the class initialises. If any lookup fails, PRESENT is false and removeOrphanedRopes
 * returns 0 without touching the level.
 */
package com.example.examplemod.compat;

import static com.example.examplemod.compat.impl.ReflectiveSnapshot.*;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Simulated: a strand tied to a rewound position now empty is removed. */
public class SimulatedRopeCleanup {
    private static Method manager, strands, remove, strandId, attachments, subLevel, block;
    private static final boolean PRESENT = resolve("Simulated", () -> {
        var pkg = "dev.simulated_team.simulated.content.blocks.rope.strand.";
        var m = Class.forName(pkg + "server.ServerLevelRopeManager");
        var s = Class.forName(pkg + "server.ServerRopeStrand");
        var a = Class.forName(pkg + "RopeAttachment");
        manager = m.getMethod("getOrCreate", Level.class);
        strands = m.getMethod("getAllStrands");
        remove = m.getMethod("removeStrand", UUID.class);
        strandId = s.getMethod("getUUID");
        attachments = s.getMethod("getAttachments");
        subLevel = a.getMethod("subLevelID");
        block = a.getMethod("blockAttachment");
    });

    public static int removeOrphanedRopes(ServerLevel level, LongOpenHashSet touched) {
        int n = 0;
        if (!PRESENT) return n;
        try {
            var ropes = manager.invoke(null, level);
            if (ropes == null) return n;
            // The strand collection is copied first because removeStrand is called inside this
            // loop and would otherwise change the collection being iterated.
            for (var s : List.copyOf((Collection<?>) strands.invoke(ropes))) {
                for (var a : (Iterable<?>) attachments.invoke(s)) {
                    var pos = (BlockPos) block.invoke(a);
                    // Only attachments with no sub-level ID count, so ropes tied to blocks on a
                    // sub-level are left alone; touched holds positions as BlockPos.asLong values.
                    if (subLevel.invoke(a) == null && pos != null && touched.contains(pos.asLong()) && level.getBlockState(pos).isAir()) {
                        remove.invoke(ropes, strandId.invoke(s));
                        n++;
                        // One matching attachment is enough, so each strand is removed and counted
                        // at most once.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure ends the scan, but strands removed before it stay removed and are still
            // counted in the returned n.
            warn("Simulated: could not clean up ropes", e);
        }
        return n;
    }
}
