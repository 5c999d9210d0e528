package com.example.examplemod;

import com.example.examplemod.compat.MineColoniesCompat;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.storage.ServerLevelData;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Checkpoints, the authority, and the Return by Death itself. Everything is kept in the player's
 * persistent data under {@code RBD_} keys, which are the mod's own bookkeeping and survive a rewind.
 */
@EventBusSubscriber(modid = "returnbydeath")
public final class DeathHandler {
    private static final String CHECKPOINT = "RBD_Checkpoint";
    private static final String HISTORY = "RBD_CheckpointHistory";
    private static final String HOLDER = "RBD_Holder";
    private static final int HISTORY_SIZE = 3;
    private static final int TEST_FLASHBACK_TICKS = 100;

    /** Test flashbacks waiting to play: player -> server tick. */
    private static final Map<UUID, Integer> PENDING_FLASHBACKS = new HashMap<>();

    private DeathHandler() {
    }

    /** Saves a checkpoint, pushes it onto the history, and starts a new loop. */
    public static void saveCheckpoint(ServerPlayer player) {
        MinecraftServer server = player.server;
        CheckpointData checkpoint = new CheckpointData(player);
        CompoundTag tag = checkpoint.serializeNBT(server.registryAccess());
        tag.putLong("savedAt", System.currentTimeMillis());
        CompoundTag data = player.getPersistentData();
        data.put(CHECKPOINT, tag);
        ListTag history = data.getList(HISTORY, Tag.TAG_COMPOUND);
        history.add(0, tag.copy());
        while (history.size() > HISTORY_SIZE) history.remove(history.size() - 1);
        data.put(HISTORY, history);

        WorldRewindManager.reset();
        EntityJournal.reset();
        WorldEcho.reset();
        MineColoniesCompat.capture(server);
        if (checkpoint.fullMode) FullRollbackManager.capture(server);
        RbdPayload.send(player, RbdPayload.LOOP_START);
    }

    public static boolean isHolderFlag(ServerPlayer player) {
        return player.getPersistentData().getBoolean(HOLDER);
    }

    public static void setHolder(ServerPlayer player, boolean holder) {
        player.getPersistentData().putBoolean(HOLDER, holder);
    }

    public static boolean isHolder(ServerPlayer player) {
        return isHolderFlag(player);
    }

    /** Authority off and the current checkpoint dropped; the history stays. */
    public static void removeAuthority(ServerPlayer player) {
        setHolder(player, false);
        player.getPersistentData().remove(CHECKPOINT);
    }

    /** Saved checkpoints, newest first. */
    public static List<CompoundTag> getCheckpointHistory(ServerPlayer player) {
        ListTag history = player.getPersistentData().getList(HISTORY, Tag.TAG_COMPOUND);
        List<CompoundTag> out = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) out.add(history.getCompound(i));
        return out;
    }

    /** A checkpoint's save time of day and age, e.g. {@code 14:03:22 (5m 12s ago)}. */
    public static String checkpointAgeLabel(CompoundTag checkpoint) {
        long savedAt = checkpoint.getLong("savedAt");
        long age = Math.max(0, System.currentTimeMillis() - savedAt);
        return String.format("%tT (%dm %ds ago)", savedAt, age / 60_000, (age / 1000) % 60);
    }

    /** Age of the current checkpoint in milliseconds, -1 when there is none. */
    public static long checkpointAgeMillis(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        if (!data.contains(CHECKPOINT)) return -1;
        return Math.max(0, System.currentTimeMillis() - data.getCompound(CHECKPOINT).getLong("savedAt"));
    }

    /** Makes history entry {@code index} the current checkpoint and returns the player to it at once. */
    public static boolean restoreFromCheckpoint(ServerPlayer player, int index) {
        List<CompoundTag> history = getCheckpointHistory(player);
        if (index < 0 || index >= history.size()) return false;
        player.getPersistentData().put(CHECKPOINT, history.get(index).copy());
        returnByDeath(player, null);
        return true;
    }

    /** Frees a player caught in a death loop: no current checkpoint, standing at the world spawn. */
    public static void unstuck(ServerPlayer player, MinecraftServer server) {
        player.getPersistentData().remove(CHECKPOINT);
        player.stopRiding();
        ServerLevel overworld = server.overworld();
        BlockPos spawn = overworld.getSharedSpawnPos();
        player.teleportTo(overworld, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5,
                player.getYRot(), player.getXRot());
    }

    /** Test mode: fast shots now, the flashback 100 server ticks later. */
    public static void startTestFlashback(ServerPlayer player) {
        RbdPayload.send(player, RbdPayload.TEST_FLASHBACK);
        PENDING_FLASHBACKS.put(player.getUUID(), player.server.getTickCount() + TEST_FLASHBACK_TICKS);
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        PENDING_FLASHBACKS.entrySet().removeIf(e -> {
            if (server.getTickCount() < e.getValue()) return false;
            ServerPlayer player = server.getPlayerList().getPlayer(e.getKey());
            if (player != null) RbdPayload.send(player, RbdPayload.FLASHBACK);
            return true;
        });
    }

    /** A holder with a checkpoint does not die: the world and the player return to the checkpoint. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || WorldRewindManager.isRewinding) return;
        if (!isHolder(player) || !player.getPersistentData().contains(CHECKPOINT)) return;
        event.setCanceled(true);
        returnByDeath(player, event.getSource());
    }

    private static void returnByDeath(ServerPlayer player, DamageSource source) {
        MinecraftServer server = player.server;
        CheckpointData checkpoint = CheckpointData.deserialize(server.registryAccess(),
                player.getPersistentData().getCompound(CHECKPOINT));

        // 1. The world.
        CheckpointData.beginRewindBatch();
        WorldRewindManager.rewind(player.serverLevel());
        if (checkpoint.fullMode) FullRollbackManager.restore(server);

        // 2. Time and weather.
        ServerLevel overworld = server.overworld();
        overworld.setDayTime(checkpoint.worldTime);
        if (checkpoint.hasWeather) {
            ServerLevelData wd = (ServerLevelData) overworld.getLevelData();
            wd.setRaining(checkpoint.weatherRaining);
            wd.setRainTime(checkpoint.weatherRainTime);
            wd.setThundering(checkpoint.weatherThundering);
            wd.setThunderTime(checkpoint.weatherThunderTime);
            wd.setClearWeatherTime(checkpoint.weatherClearTime);
        }

        // 3. The player; the RBD_ keys stay as they are now.
        CompoundTag kept = new CompoundTag();
        CompoundTag data = player.getPersistentData();
        for (String key : data.getAllKeys()) {
            if (key.startsWith("RBD_")) kept.put(key, data.get(key).copy());
        }
        player.stopRiding();
        player.load(checkpoint.playerSnapshot);
        data = player.getPersistentData();
        for (String key : new ArrayList<>(data.getAllKeys())) {
            if (key.startsWith("RBD_")) data.remove(key);
        }
        data.merge(kept);
        player.setHealth(checkpoint.playerSnapshot.getFloat("Health"));
        ServerLevel level = server.getLevel(checkpoint.dimension);
        if (level == null) level = overworld;
        player.teleportTo(level, checkpoint.x, checkpoint.y, checkpoint.z, checkpoint.yRot, checkpoint.xRot);
        checkpoint.restoreState(level, player);

        // 4. Entities, colonies, echoes.
        Set<UUID> respawned = new HashSet<>(CheckpointData.respawnedThisBatch());
        if (checkpoint.fullMode) respawned.addAll(FullRollbackManager.respawnedIds());
        EntityJournal.restore(server, respawned);
        MineColoniesCompat.restore(server);
        WorldEcho.onLoopRestart();

        // 5. The client.
        boolean fell = source != null
                && (source.is(DamageTypes.FALL) || source.is(DamageTypes.FELL_OUT_OF_WORLD));
        RbdPayload.send(player, fell ? RbdPayload.FALL_CUTSCENE : RbdPayload.FLASHBACK);
        RbdPayload.send(player, RbdPayload.LOOP_START);
    }
}
