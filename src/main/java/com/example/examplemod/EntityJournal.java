package com.example.examplemod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Journals non-player entities that take damage, so they can be put back on a rewind. Each entity's
 * NBT is snapshotted on its first hit (entities that joined the world after the journal was reset are
 * skipped), and its death is flagged. At restore time the journal is replayed: existing copies are
 * removed and the snapshot is respawned; entities that did not die and whose chunk is not loaded get
 * their snapshot applied when they join the world again.
 */
@EventBusSubscriber(modid = "returnbydeath")
public final class EntityJournal {

    private EntityJournal() { }

    private record Kept(ResourceKey<Level> dim, CompoundTag nbt, boolean died) { }

    private static final Map<UUID, Kept> KEPT = new HashMap<>();
    private static final Set<UUID> BORN = new HashSet<>();

    private static final Map<UUID, CompoundTag> PENDING = new HashMap<>();
    private static final int MAX_KEPT = 5000;
    private static final int MAX_BORN = 50000;

    public static void reset() { KEPT.clear(); BORN.clear(); }

    /**
     * Hook at HIGHEST priority so the NBT is saved before other handlers react to the damage.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onHurt(LivingIncomingDamageEvent event) {
        if (WorldRewindManager.isRewinding) return;
        LivingEntity e = event.getEntity();
        if (e instanceof Player || !(e.level() instanceof ServerLevel level)) return;
        UUID id = e.getUUID();
        // Snapshot only on the first hit; newly born entities are not journaled.
        if (KEPT.containsKey(id) || BORN.contains(id) || KEPT.size() >= MAX_KEPT) return;

        CompoundTag nbt = new CompoundTag();
        if (e.saveAsPassenger(nbt)) {
            KEPT.put(id, new Kept(level.dimension(), nbt, false));
            return;
        }
        // saveAsPassenger refuses some entities (e.g. ones riding another entity); fall back to a
        // direct save with the type id added.
        ResourceLocation type = EntityType.getKey(e.getType());
        if (type == null) return;
        nbt = e.saveWithoutId(new CompoundTag());
        nbt.putString("id", type.toString());
        KEPT.put(id, new Kept(level.dimension(), nbt, false));
    }

    /** Flag a journaled entity as killed; restore will return it even if its chunk is unloaded. */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        Kept k = KEPT.get(event.getEntity().getUUID());
        if (k == null || event.getEntity().level().isClientSide()) return;
        KEPT.put(event.getEntity().getUUID(), new Kept(k.dim(), k.nbt(), true));
    }

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide() || WorldRewindManager.isRewinding) return;
        Entity e = event.getEntity();
        CompoundTag pending = PENDING.remove(e.getUUID());
        if (pending != null) {
            // Apply the journaled state to an entity coming back with its chunk.
            e.load(pending);
            return;
        }
        // Newly spawned entities are remembered so they are never journaled.
        if (!event.loadedFromDisk() && !(e instanceof Player) && BORN.size() < MAX_BORN) BORN.add(e.getUUID());
    }

    private static BlockPos keptPos(CompoundTag nbt) {
        ListTag pos = nbt.getList("Pos", net.minecraft.nbt.Tag.TAG_DOUBLE);
        if (pos.size() < 3) return BlockPos.ZERO;
        return BlockPos.containing(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
    }

    /** Returns the number of entities recreated. Clears the journal afterwards. */
    public static int restore(MinecraftServer server, Set<UUID> alreadyRestored) {
        int restored = 0;
        for (Map.Entry<UUID, Kept> entry : KEPT.entrySet()) {
            UUID id = entry.getKey();
            if (alreadyRestored.contains(id)) continue;
            Kept k = entry.getValue();
            ServerLevel level = server.getLevel(k.dim());
            if (level == null) continue;
            try {
                Entity current = level.getEntity(id);
                if (current == null && !k.died() && !level.isLoaded(keptPos(k.nbt()))) {
                    // Not loaded and not killed: apply the snapshot when it rejoins with its chunk.
                    PENDING.put(id, k.nbt().copy());
                    continue;
                }
                if (current != null) {
                    if (current.isMultipartEntity() && current.getParts() != null)
                        for (Entity part : current.getParts()) part.remove(Entity.RemovalReason.CHANGED_DIMENSION);
                    current.remove(Entity.RemovalReason.CHANGED_DIMENSION);
                }
                // Load from a copy so the kept snapshot stays untouched.
                Entity back = EntityType.loadEntityRecursive(
                        k.nbt().copy(), level, loaded -> loaded);
                if (back == null) continue;
                // Never let two live entities share one UUID.
                if (level.getEntity(back.getUUID()) != null) back.setUUID(UUID.randomUUID());
                if (level.addFreshEntity(back)) restored++;
            } catch (Exception ex) {
                ReturnByDeath.LOGGER.warn("[RBD] Entity journal: could not restore {}: {}", id, ex.getMessage());
            }
        }
        KEPT.clear();
        BORN.clear();
        return restored;
    }
}
