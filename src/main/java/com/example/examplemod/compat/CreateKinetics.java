/*
 * Looks up Create's kinetic block entity class and its detach and attach methods once, by
 * reflection. After a rewind, each kinetic block entity found at a journaled position is detached
 * and reattached. rebuild returns 0 when PRESENT is false.
 */
package com.example.examplemod.compat;

import static com.example.examplemod.compat.impl.ReflectiveSnapshot.*;

import it.unimi.dsi.fastutil.longs.*;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;

/** Create: kinetic block entities at rewound positions are re-attached. */
public class CreateKinetics {
    private static Class<?> kinetic;
    private static Method detach, attach;
    private static final boolean PRESENT = resolve("Create", () -> {
        kinetic = Class.forName("com.simibubi.create.content.kinetics.base.KineticBlockEntity");
        detach = kinetic.getMethod("detachKinetics");
        attach = kinetic.getMethod("attachKinetics");
    });

    public static int rebuild(MinecraftServer server, Map<?, ? extends Long2ObjectMap<?>> blocks, Map<?, ? extends Long2ObjectMap<?>> blockEntities) {
        if (!PRESENT) return 0;
        int n = 0;
        try {
            for (var level : server.getAllLevels()) {
                var touched = new LongOpenHashSet();
                // Positions from the block and block-entity journals for this dimension are
                // merged, so each one is handled once.
                for (var journal : List.of(blocks, blockEntities)) {
                    if (journal.containsKey(level.dimension())) touched.addAll(journal.get(level.dimension()).keySet());
                }
                for (long key : touched) {
                    var pos = BlockPos.of(key);
                    // Only loaded positions are read; isInstance is false for null, so positions
                    // without a block entity are skipped.
                    var be = level.isLoaded(pos) ? level.getBlockEntity(pos) : null;
                    if (!kinetic.isInstance(be)) continue;
                    detach.invoke(be);
                    attach.invoke(be);
                    n++;
                }
            }
        } catch (Exception e) {
            // One failure ends the whole pass, and the returned count covers only the entities
            // reattached before it.
            warn("Create: a kinetic network was not rebuilt", e);
        }
        return n;
    }
}
