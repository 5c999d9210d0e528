package com.example.examplemod.compat;

import com.example.examplemod.ReturnByDeath;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Simulated: strands with a block attachment (not on a sub-level) at a touched position now empty are removed and counted. */
public final class SimulatedRopeCleanup {
    private static Method manager, strands, remove, strandId, attachments, subLevel, block;
    private static final boolean PRESENT = ReflectiveSnapshot.resolve("Simulated", () -> {
        String pkg = "dev.simulated_team.simulated.content.blocks.rope.strand.";
        Class<?> m = Class.forName(pkg + "server.ServerLevelRopeManager");
        Class<?> s = Class.forName(pkg + "server.ServerRopeStrand");
        Class<?> a = Class.forName(pkg + "RopeAttachment");
        manager = m.getMethod("getOrCreate", Level.class);
        strands = m.getMethod("getAllStrands");
        remove = m.getMethod("removeStrand", UUID.class);
        strandId = s.getMethod("getUUID");
        attachments = s.getMethod("getAttachments");
        subLevel = a.getMethod("subLevelID");
        block = a.getMethod("blockAttachment");
    });

    public static int removeOrphanedRopes(ServerLevel level, LongOpenHashSet touched) {
        if (!PRESENT || touched.isEmpty()) return 0;
        try {
            Object ropes = manager.invoke(null, level);
            if (ropes == null) return 0;
            List<Object> orphans = new ArrayList<>();
            for (Object s : (Collection<?>) strands.invoke(ropes)) {
                for (Object a : (Iterable<?>) attachments.invoke(s)) {
                    BlockPos pos = (BlockPos) block.invoke(a);
                    if (subLevel.invoke(a) == null && pos != null && touched.contains(pos.asLong()) && level.getBlockState(pos).isAir()) {
                        orphans.add(strandId.invoke(s));
                        break;
                    }
                }
            }
            for (Object id : orphans) remove.invoke(ropes, id);
            return orphans.size();
        } catch (Exception e) {
            ReturnByDeath.LOGGER.warn("[RBD] Simulated: could not clean up ropes: {}", e.toString());
            return 0;
        }
    }
}
