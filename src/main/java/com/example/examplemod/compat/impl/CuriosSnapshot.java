/*
 * Saves a player's Curios inventory as the handler's writeTag output under "slots". Restores it by
 * passing that tag to readTag and then calling reset, in that order. The handler is fetched anew
 * through CuriosApi on every call.
 */
package com.example.examplemod.compat.impl;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/** Curios: writeTag(); back with readTag(Tag), which only keeps it, and reset(). */
public class CuriosSnapshot extends ReflectiveSnapshot {
    private static Method inventory, writeTag, readTag, reset;

    public CuriosSnapshot() {
        super("Curios", () -> {
            inventory = Class.forName("top.theillusivec4.curios.api.CuriosApi").getMethod("getCuriosInventory", LivingEntity.class);
            var h = Class.forName("top.theillusivec4.curios.api.type.capability.ICuriosItemHandler");
            writeTag = h.getMethod("writeTag");
            readTag = h.getMethod("readTag", Tag.class);
            reset = h.getMethod("reset");
        });
    }

    private static Object handler(ServerPlayer player) throws Exception {
        // A player with no Curios inventory makes orElseThrow throw NoSuchElementException, which
        // capture and restore pass on unchanged.
        return ((Optional<?>) inventory.invoke(null, player)).orElseThrow();
    }

    void save(ServerPlayer player, CompoundTag tag) throws Exception {
        tag.put("slots", (Tag) writeTag.invoke(handler(player)));
    }

    void load(ServerPlayer player, CompoundTag tag) throws Exception {
        var h = handler(player);
        // If the checkpoint has no "slots" key, readTag receives null.
        readTag.invoke(h, tag.get("slots"));
        reset.invoke(h);
    }
}
