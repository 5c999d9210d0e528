package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

/** Corpse: the player's corpses in each level; restore removes the live ones and spawns the saved ones back. */
public class CorpseSnapshot extends ReflectiveSnapshot {
    private static Class<?> corpse;
    private static Method owner;

    public CorpseSnapshot() {
        super("Corpse", () -> owner = (corpse = Class.forName("de.maxhenkel.corpse.entities.CorpseEntity")).getMethod("getCorpseUUID"));
    }

    private static List<Entity> corpses(ServerLevel level, ServerPlayer player) throws Exception {
        List<Entity> found = new ArrayList<>();
        for (Entity e : level.getAllEntities()) {
            if (corpse.isInstance(e) && owner.invoke(e).equals(Optional.of(player.getUUID()))) found.add(e);
        }
        return found;
    }

    public CompoundTag capture(ServerPlayer player) throws Exception {
        CompoundTag tag = new CompoundTag();
        for (ServerLevel level : player.server.getAllLevels()) {
            ListTag list = new ListTag(); // kept even empty, so a corpse made in the loop is removed
            for (Entity e : corpses(level, player)) {
                CompoundTag nbt = new CompoundTag();
                if (e.save(nbt)) list.add(nbt);
            }
            tag.put(level.dimension().location().toString(), list);
        }
        return tag;
    }

    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        for (ServerLevel level : player.server.getAllLevels()) {
            corpses(level, player).forEach(Entity::discard);
            for (Tag nbt : data.getList(level.dimension().location().toString(), Tag.TAG_COMPOUND)) {
                Entity back = EntityType.loadEntityRecursive((CompoundTag) nbt.copy(), level, e -> e);
                if (back != null) level.addFreshEntity(back);
            }
        }
    }
}
