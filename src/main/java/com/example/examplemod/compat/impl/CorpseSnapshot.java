/*
 * For every server level, captures the player's corpse entities as saved entity NBT, listed under
 * the dimension ID. On restore, each level's current corpses of the player are discarded and the
 * saved ones are spawned in their place. Corpses are found by scanning all entities of a level and
 * comparing each corpse's owner UUID with the player's.
 */
package com.example.examplemod.compat.impl;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

/** Corpse: the player's corpses; restore replaces the live ones with them. */
public class CorpseSnapshot extends ReflectiveSnapshot {
    private static Class<?> corpse;
    private static Method owner;

    public CorpseSnapshot() {
        super("Corpse", () -> owner = (corpse = Class.forName("de.maxhenkel.corpse.entities.CorpseEntity")).getMethod("getCorpseUUID"));
    }

    private static List<Entity> corpses(ServerLevel level, ServerPlayer player) throws Exception {
        List<Entity> found = new ArrayList<>();
        for (var e : level.getAllEntities()) {
            // The owner accessor yields an Optional, so it is compared with Optional.of the
            // player's UUID; an empty owner never matches.
            if (corpse.isInstance(e) && owner.invoke(e).equals(Optional.of(player.getUUID()))) found.add(e);
        }
        return found;
    }

    void save(ServerPlayer player, CompoundTag tag) throws Exception {
        for (var level : player.server.getAllLevels()) {
            var list = new ListTag(); // kept even empty: a corpse made in the loop goes
            for (var e : corpses(level, player)) {
                var nbt = new CompoundTag();
                // Entity.save returns false for an entity it does not write, and such a corpse is
                // left out of the list.
                if (e.save(nbt)) list.add(nbt);
            }
            tag.put(level.dimension().location().toString(), list);
        }
    }

    void load(ServerPlayer player, CompoundTag tag) throws Exception {
        for (var level : player.server.getAllLevels()) {
            // Live corpses are discarded before the saved ones are added, so a restored corpse
            // does not exist twice.
            corpses(level, player).forEach(Entity::discard);
            // A dimension with no saved key gives an empty list, so that level ends with none of
            // this player's corpses.
            for (var nbt : tag.getList(level.dimension().location().toString(), Tag.TAG_COMPOUND)) {
                level.addFreshEntity(EntityType.loadEntityRecursive((CompoundTag) nbt, level, e -> e));
            }
        }
    }
}
