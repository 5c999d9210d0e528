package com.example.examplemod.compat;

import static com.example.examplemod.compat.ReflectiveSnapshot.call;

import com.example.examplemod.ReturnByDeath;
import com.example.examplemod.WorldRewindManager;

import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Twilight Forest landmarks conquered in the loop: a boss's death notes its landmark, logged from the
 * next tick once it reads conquered (TF fires no event); a rewind un-conquers the logged ones.
 */
@EventBusSubscriber(modid = "returnbydeath")
public final class TwilightConquest {
    private static Boolean present;
    private static Class<?> boss, start;
    private static Method locate, isConquered, setConquered;
    /** Landmark start -> its level: noted at a boss's death; conquered in this loop. */
    private static final Map<Object, ServerLevel> WATCHED = new IdentityHashMap<>(), CONQUERED = new IdentityHashMap<>();

    private TwilightConquest() {
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity e = event.getEntity();
        if (WorldRewindManager.isRewinding || !(e.level() instanceof ServerLevel level)) return;
        if (present == null) {
            present = ReflectiveSnapshot.resolve("Twilight Forest", () -> {
                boss = Class.forName("twilightforest.entity.boss.BaseTFBoss");
                locate = Class.forName("twilightforest.util.landmarks.LandmarkUtil")
                        .getMethod("locateNearestLandmarkStart", LevelAccessor.class, int.class, int.class);
                start = Class.forName("twilightforest.world.components.structures.start.TFStructureStart");
                isConquered = start.getMethod("isConquered");
                setConquered = start.getMethod("setConquered", boolean.class, LevelAccessor.class);
            });
        }
        if (!present || !boss.isInstance(e)) return;
        try {
            Object found = ((Optional<?>) call(locate, null, level, e.getBlockX() >> 4, e.getBlockZ() >> 4)).orElse(null);
            // One conquered before this death is not the loop's doing.
            if (start.isInstance(found) && !(Boolean) call(isConquered, found)) WATCHED.put(found, level);
        } catch (Exception ex) {
            warn(ex);
        }
    }

    @SubscribeEvent
    public static void onTick(ServerTickEvent.Post event) {
        if (!WATCHED.isEmpty()) log();
    }

    /** Moves the watched landmarks that read conquered into the log. */
    private static void log() {
        try {
            for (var it = WATCHED.entrySet().iterator(); it.hasNext(); ) {
                var w = it.next();
                if ((Boolean) call(isConquered, w.getKey())) {
                    CONQUERED.put(w.getKey(), w.getValue());
                    it.remove();
                }
            }
        } catch (Exception e) {
            warn(e);
            WATCHED.clear();
        }
    }

    public static void reset() {
        WATCHED.clear();
        CONQUERED.clear();
    }

    /** Returns how many landmarks were set unconquered. */
    public static int rewind(MinecraftServer server) {
        log(); // a boss killed this very tick
        WATCHED.clear();
        int n = 0;
        try {
            for (var c : CONQUERED.entrySet()) {
                if ((Boolean) call(isConquered, c.getKey())) {
                    call(setConquered, c.getKey(), false, c.getValue());
                    n++;
                }
            }
        } catch (Exception e) {
            warn(e);
        }
        return n;
    }

    private static void warn(Exception e) {
        ReturnByDeath.LOGGER.warn("[RBD] Twilight Forest: could not reach a landmark: {}", e.toString());
    }
}
