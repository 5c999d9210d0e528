package com.example.examplemod.compat;

import com.example.examplemod.compat.impl.ReflectiveSnapshot;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Simulated: a strand tied (off any sub-level) at a touched position that is now empty is removed. */
public final class SimulatedRopeCleanup {
    private static Method manager, strands, remove, strandId, attachments, subLevel, block;
    private static final boolean PRESENT = ReflectiveSnapshot.resolve("Simulated", () -> {
        String pkg = "dev.simulated_team.simulated.content.blocks.rope.strand.";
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
        if (!PRESENT || touched.isEmpty()) return n;
        try {
            Object ropes = manager.invoke(null, level);
            if (ropes == null) return n;
            for (Object s : new ArrayList<>((Collection<?>) strands.invoke(ropes))) {
                for (Object a : (Iterable<?>) attachments.invoke(s)) {
                    BlockPos pos = (BlockPos) block.invoke(a);
                    if (subLevel.invoke(a) == null && pos != null && touched.contains(pos.asLong()) && level.getBlockState(pos).isAir()) {
                        remove.invoke(ropes, strandId.invoke(s));
                        n++;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ReflectiveSnapshot.warn("Simulated: could not clean up ropes", e);
        }
        return n;
    }
}
