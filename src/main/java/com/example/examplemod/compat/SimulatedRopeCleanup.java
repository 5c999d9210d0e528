package com.example.examplemod.compat;

import static com.example.examplemod.compat.ReflectiveSnapshot.call;

import com.example.examplemod.ReturnByDeath;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Simulated: a rope strand with a block attachment (not on a sub-level) at a touched position now empty is removed. */
public final class SimulatedRopeCleanup {
    private static Boolean present;
    private static Method manager, strands, remove, strandId, attachments, subLevel, block;
    /** The RopeAttachment record, met through the strands. */
    private static Class<?> attachment;

    private SimulatedRopeCleanup() {
    }

    /** Returns how many strands were removed. */
    public static int removeOrphanedRopes(ServerLevel level, LongOpenHashSet touched) {
        if (present == null) {
            present = ReflectiveSnapshot.resolve("Simulated", () -> {
                String pkg = "dev.simulated_team.simulated.content.blocks.rope.strand.server.";
                Class<?> m = Class.forName(pkg + "ServerLevelRopeManager");
                Class<?> s = Class.forName(pkg + "ServerRopeStrand");
                manager = m.getMethod("getOrCreate", Level.class);
                strands = m.getMethod("getAllStrands");
                remove = m.getMethod("removeStrand", UUID.class);
                strandId = s.getMethod("getUUID");
                attachments = s.getMethod("getAttachments");
            });
        }
        if (!present || touched.isEmpty()) return 0;
        try {
            Object ropes = call(manager, null, level);
            if (ropes == null) return 0;
            List<Object> orphans = new ArrayList<>();
            for (Object s : (Collection<?>) call(strands, ropes)) {
                if (orphaned(level, touched, s)) orphans.add(call(strandId, s));
            }
            for (Object id : orphans) call(remove, ropes, id);
            return orphans.size();
        } catch (Exception e) {
            ReturnByDeath.LOGGER.warn("[RBD] Simulated: could not clean up ropes in {}: {}", level.dimension().location(), e.toString());
            return 0;
        }
    }

    private static boolean orphaned(ServerLevel level, LongOpenHashSet touched, Object strand) throws Exception {
        for (Object a : (Iterable<?>) call(attachments, strand)) {
            if (a.getClass() != attachment) {
                subLevel = a.getClass().getMethod("subLevelID");
                block = a.getClass().getMethod("blockAttachment");
                attachment = a.getClass();
            }
            BlockPos pos = (BlockPos) call(block, a);
            if (call(subLevel, a) == null && pos != null && touched.contains(pos.asLong()) && level.getBlockState(pos).isAir()) return true;
        }
        return false;
    }
}
