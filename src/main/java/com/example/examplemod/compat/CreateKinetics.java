package com.example.examplemod.compat;

import com.example.examplemod.compat.impl.ReflectiveSnapshot;

import it.unimi.dsi.fastutil.longs.*;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Create: kinetic block entities at journaled positions are detached and re-attached. */
public final class CreateKinetics {
    private static Class<?> kinetic;
    private static Method detach, attach;
    private static final boolean PRESENT = ReflectiveSnapshot.resolve("Create", () -> {
        kinetic = Class.forName("com.simibubi.create.content.kinetics.base.KineticBlockEntity");
        detach = kinetic.getMethod("detachKinetics");
        attach = kinetic.getMethod("attachKinetics");
    });

    public static int rebuild(MinecraftServer server, Map<ResourceKey<Level>, ? extends Long2ObjectMap<?>> blocks,
            Map<ResourceKey<Level>, ? extends Long2ObjectMap<?>> blockEntities) {
        if (!PRESENT || server == null) return 0;
        int n = 0;
        try {
            for (ServerLevel level : server.getAllLevels()) {
                LongOpenHashSet touched = new LongOpenHashSet();
                for (var journal : List.of(blocks, blockEntities)) {
                    if (journal.containsKey(level.dimension())) touched.addAll(journal.get(level.dimension()).keySet());
                }
                for (long key : touched) {
                    BlockPos pos = BlockPos.of(key);
                    Object be = level.isLoaded(pos) ? level.getBlockEntity(pos) : null;
                    if (!kinetic.isInstance(be)) continue;
                    detach.invoke(be);
                    attach.invoke(be);
                    n++;
                }
            }
        } catch (Exception e) {
            ReflectiveSnapshot.warn("Create: a kinetic network was not rebuilt", e);
        }
        return n;
    }
}
