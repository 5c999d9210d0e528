package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/** Curios slots: writeTag(); restore is readTag(Tag), which only stores it, then reset() to apply it. */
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
        return ((Optional<?>) call(inventory, null, player)).orElse(null);
    }

    @Override
    public CompoundTag capture(ServerPlayer player) throws Exception {
        Object h = handler(player);
        CompoundTag tag = new CompoundTag();
        if (h != null) tag.put("slots", (Tag) call(writeTag, h));
        return tag;
    }

    @Override
    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        Object h = handler(player);
        if (h == null) return;
        call(readTag, h, data.get("slots").copy());
        call(reset, h);
    }
}
