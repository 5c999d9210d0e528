package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Corpse: the player's corpses (one death's items each), per level. Restore removes the live ones
 * and spawns the saved ones back, so a corpse looted or made in the erased loop is undone.
 */
public class CorpseSnapshot extends ReflectiveSnapshot {
    private static Class<?> corpse;
    private static Method owner;

    public CorpseSnapshot() {
        super("Corpse", () -> {
            corpse = Class.forName("de.maxhenkel.corpse.entities.CorpseEntity");
            owner = corpse.getMethod("getCorpseUUID");
        });
    }

    private static List<Entity> corpses(ServerLevel level, ServerPlayer player) throws Exception {
        List<Entity> found = new ArrayList<>();
        for (Entity e : level.getAllEntities()) {
            if (corpse.isInstance(e) && ((Optional<?>) call(owner, e)).filter(player.getUUID()::equals).isPresent()) found.add(e);
        }
        return found;
    }

    @Override
    public CompoundTag capture(ServerPlayer player) throws Exception {
        // One list per level, kept even when empty so a corpse made in the loop is removed.
        CompoundTag tag = new CompoundTag();
        for (ServerLevel level : player.server.getAllLevels()) {
            ListTag list = new ListTag();
            for (Entity e : corpses(level, player)) {
                CompoundTag nbt = new CompoundTag();
                if (e.save(nbt)) list.add(nbt);
            }
            tag.put(level.dimension().location().toString(), list);
        }
        return tag;
    }

    @Override
    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        for (ServerLevel level : player.server.getAllLevels()) {
            String dim = level.dimension().location().toString();
            if (!data.contains(dim)) continue;
            corpses(level, player).forEach(Entity::discard);
            ListTag list = data.getList(dim, Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                Entity back = EntityType.loadEntityRecursive(list.getCompound(i).copy(), level, e -> e);
                if (back != null) level.addFreshEntity(back);
            }
        }
    }
}
