package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/** Curios: writeTag(); restore is readTag(Tag), which only keeps it, then reset(), which applies it. */
public class CuriosSnapshot extends ReflectiveSnapshot {
    private static Method inventory, writeTag, readTag, reset;

    public CuriosSnapshot() {
        super("Curios", () -> {
            inventory = Class.forName("top.theillusivec4.curios.api.CuriosApi").getMethod("getCuriosInventory", LivingEntity.class);
            Class<?> h = Class.forName("top.theillusivec4.curios.api.type.capability.ICuriosItemHandler");
            writeTag = h.getMethod("writeTag");
            readTag = h.getMethod("readTag", Tag.class);
            reset = h.getMethod("reset");
        });
    }

    private static Object handler(ServerPlayer player) throws Exception {
        return ((Optional<?>) inventory.invoke(null, player)).orElseThrow();
    }

    public CompoundTag capture(ServerPlayer player) throws Exception {
        CompoundTag tag = new CompoundTag();
        tag.put("slots", (Tag) writeTag.invoke(handler(player)));
        return tag;
    }

    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        Object h = handler(player);
        readTag.invoke(h, data.get("slots").copy());
        reset.invoke(h);
    }
}
