package com.example.examplemod.compat;

import com.example.examplemod.ReturnByDeath;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Create: each kinetic block entity at a journaled position is detached and re-attached to a network. */
public final class CreateKinetics {
    private static Boolean present;
    private static Class<?> kinetic;
    private static Method detach, attach;

    private CreateKinetics() {
    }

    /** Returns how many were rebuilt. */
    public static int rebuild(MinecraftServer server, Map<ResourceKey<Level>, ? extends Long2ObjectMap<?>> blocks,
            Map<ResourceKey<Level>, ? extends Long2ObjectMap<?>> blockEntities) {
        if (present == null) {
            present = ReflectiveSnapshot.resolve("Create", () -> {
                kinetic = Class.forName("com.simibubi.create.content.kinetics.base.KineticBlockEntity");
                detach = kinetic.getMethod("detachKinetics");
                attach = kinetic.getMethod("attachKinetics");
            });
        }
        if (!present || server == null) return 0;
        int n = 0;
        for (ServerLevel level : server.getAllLevels()) {
            LongOpenHashSet touched = new LongOpenHashSet();
            for (var journal : List.of(blocks, blockEntities)) {
                if (journal.containsKey(level.dimension())) touched.addAll(journal.get(level.dimension()).keySet());
            }
            for (long key : touched) {
                BlockPos pos = BlockPos.of(key);
                BlockEntity be = level.isLoaded(pos) ? level.getBlockEntity(pos) : null;
                if (!kinetic.isInstance(be)) continue;
                try {
                    ReflectiveSnapshot.call(detach, be);
                    ReflectiveSnapshot.call(attach, be);
                    n++;
                } catch (Exception e) {
                    ReturnByDeath.LOGGER.warn("[RBD] Create: could not rebuild the network at {}: {}", pos.toShortString(), e.toString());
                }
            }
        }
        return n;
    }
}
