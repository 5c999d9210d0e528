/*
 * When a Twilight Forest boss dies, records the landmark structure start nearest the chunk it died
 * in, together with its level, if that landmark is not yet conquered. rewind later marks every
 * recorded landmark unconquered again, and reset discards the records. The records are a static
 * map shared by all three methods, keyed by the structure start object.
 */
package com.example.examplemod.compat;

import static com.example.examplemod.compat.impl.ReflectiveSnapshot.*;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/** Twilight Forest: a landmark whose boss died in the loop is unconquered. */
@EventBusSubscriber(modid = "returnbydeath")
public class TwilightConquest {
    private static Class<?> boss, start;
    private static Method locate, isConquered, setConquered;
    private static final Map<Object, ServerLevel> LOG = new HashMap<>();
    private static final boolean PRESENT = resolve("Twilight Forest", () -> {
        boss = Class.forName("twilightforest.entity.boss.BaseTFBoss");
        locate = Class.forName("twilightforest.util.landmarks.LandmarkUtil")
                .getMethod("locateNearestLandmarkStart", LevelAccessor.class, int.class, int.class);
        start = Class.forName("twilightforest.world.components.structures.start.TFStructureStart");
        isConquered = start.getMethod("isConquered");
        setConquered = start.getMethod("setConquered", boolean.class, LevelAccessor.class);
    });

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        var e = event.getEntity();
        // Non-boss deaths and deaths outside a server level return early; the pattern also binds
        // the server level used below.
        if (!PRESENT || !boss.isInstance(e) || !(e.level() instanceof ServerLevel level)) return;
        try {
            // Block coordinates are shifted right by 4 to give chunk coordinates, e.g. block x 37
            // gives chunk 2 and block x -1 gives chunk -1.
            var found = ((Optional<?>) locate.invoke(null, level, e.getBlockX() >> 4, e.getBlockZ() >> 4)).orElse(null);
            // A landmark that was already conquered before this death is not logged, so rewinding
            // leaves it conquered.
            if (start.isInstance(found) && !(Boolean) isConquered.invoke(found)) LOG.put(found, level);
        } catch (Exception ex) {
            warn("Twilight Forest: no landmark found", ex);
        }
    }

    public static void reset() {
        LOG.clear();
    }

    public static int rewind(MinecraftServer server) {
        int n = 0;
        try {
            for (var l : LOG.entrySet()) {
                setConquered.invoke(l.getKey(), false, l.getValue());
                n++;
            }
        } catch (Exception e) {
            // An exception stops the loop, so later entries are not reset and n counts only the
            // landmarks already done.
            warn("Twilight Forest: a landmark stays conquered", e);
        }
        // The log is cleared even after a failure, so skipped landmarks are not retried on a later
        // rewind.
        LOG.clear();
        return n;
    }
}
