package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.attachment.AttachmentType;

/** Create Nuclear radiation: the player's RadiationCapability attachment. */
public class CreateNuclearSnapshot extends ReflectiveSnapshot {
    private static Supplier<AttachmentType<Object>> radiation;
    private static Method getDose, setDose, getTicks, setTicks, getRad, setRad;

    @SuppressWarnings("unchecked")
    public CreateNuclearSnapshot() {
        super("CreateNuclear", () -> {
            radiation = (Supplier<AttachmentType<Object>>) Class.forName("net.nuclearteam.createnuclear.CNAttachmentTypes")
                    .getField("RADIATION").get(null);
            Class<?> c = Class.forName("net.nuclearteam.createnuclear.content.radiation.capability.RadiationCapability");
            getDose = c.getMethod("getContagionDose");
            setDose = c.getMethod("setContagionDose", double.class);
            getTicks = c.getMethod("getContagionTicks");
            setTicks = c.getMethod("setContagionTicks", int.class);
            getRad = c.getMethod("getRadiation");
            setRad = c.getMethod("setRadiation", double.class);
        });
    }

    @Override
    public CompoundTag capture(ServerPlayer player) throws Exception {
        Object c = player.getData(radiation);
        CompoundTag tag = new CompoundTag();
        tag.putDouble("dose", (Double) call(getDose, c));
        tag.putInt("ticks", (Integer) call(getTicks, c));
        tag.putDouble("radiation", (Double) call(getRad, c));
        return tag;
    }

    @Override
    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        Object c = player.getData(radiation);
        call(setDose, c, data.getDouble("dose"));
        call(setTicks, c, data.getInt("ticks"));
        call(setRad, c, data.getDouble("radiation"));
    }
}
