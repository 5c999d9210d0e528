package com.example.examplemod.compat;

import com.example.examplemod.WorldRewindManager;
import com.example.examplemod.compat.impl.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/** Twilight Forest: the landmark of a boss killed in the loop is unconquered by the rewind. */
@EventBusSubscriber(modid = "returnbydeath")
public final class TwilightConquest {
    private static Class<?> boss, start;
    private static Method locate, isConquered, setConquered;
    /** Landmark start -> its level; unconquered when its boss died. */
    private static final Map<Object, ServerLevel> LOG = new IdentityHashMap<>();
    private static final boolean PRESENT = ReflectiveSnapshot.resolve("Twilight Forest", () -> {
        boss = Class.forName("twilightforest.entity.boss.BaseTFBoss");
        locate = Class.forName("twilightforest.util.landmarks.LandmarkUtil")
                .getMethod("locateNearestLandmarkStart", LevelAccessor.class, int.class, int.class);
        start = Class.forName("twilightforest.world.components.structures.start.TFStructureStart");
        isConquered = start.getMethod("isConquered");
        setConquered = start.getMethod("setConquered", boolean.class, LevelAccessor.class);
    });

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        Entity e = event.getEntity();
        if (WorldRewindManager.isRewinding || !PRESENT || !boss.isInstance(e) || !(e.level() instanceof ServerLevel level)) return;
        try {
            Object found = ((Optional<?>) locate.invoke(null, level, e.getBlockX() >> 4, e.getBlockZ() >> 4)).orElse(null);
            if (start.isInstance(found) && !(Boolean) isConquered.invoke(found)) LOG.put(found, level);
        } catch (Exception ex) {
            ReflectiveSnapshot.warn("Twilight Forest: no landmark found", ex);
        }
    }

    public static void reset() {
        LOG.clear();
    }

    public static int rewind(MinecraftServer server) {
        int n = 0;
        try {
            for (var l : LOG.entrySet()) {
                if ((Boolean) isConquered.invoke(l.getKey())) {
                    setConquered.invoke(l.getKey(), false, l.getValue());
                    n++;
                }
            }
        } catch (Exception e) {
            ReflectiveSnapshot.warn("Twilight Forest: a landmark stays conquered", e);
        }
        LOG.clear();
        return n;
    }
}
