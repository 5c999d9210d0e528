/*
 * Copies three values from Create Nuclear's per-player radiation attachment into the checkpoint,
 * and writes them back through the matching setters: contagion dose, contagion ticks and
 * radiation. The attachment and all six accessors are looked up in the constructor. If any of them
 * is missing, the snapshot reports itself not applicable.
 */
package com.example.examplemod.compat.impl;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.attachment.AttachmentType;

/** Create Nuclear: the RadiationCapability attachment. */
public class CreateNuclearSnapshot extends ReflectiveSnapshot {
    private static Supplier<AttachmentType<Object>> radiation;
    private static Method getDose, setDose, getTicks, setTicks, getRad, setRad;

    public CreateNuclearSnapshot() {
        super("CreateNuclear", () -> {
            radiation = field("net.nuclearteam.createnuclear.CNAttachmentTypes", "RADIATION");
            var c = Class.forName("net.nuclearteam.createnuclear.content.radiation.capability.RadiationCapability");
            getDose = c.getMethod("getContagionDose");
            setDose = c.getMethod("setContagionDose", double.class);
            getTicks = c.getMethod("getContagionTicks");
            setTicks = c.getMethod("setContagionTicks", int.class);
            getRad = c.getMethod("getRadiation");
            setRad = c.getMethod("setRadiation", double.class);
        });
    }

    void save(ServerPlayer player, CompoundTag tag) throws Exception {
        var c = player.getData(radiation);
        // The getters' results come back boxed from invoke, so these casts unbox them; a getter
        // returning another type would make the cast throw ClassCastException.
        tag.putDouble("dose", (Double) getDose.invoke(c));
        tag.putInt("ticks", (Integer) getTicks.invoke(c));
        tag.putDouble("radiation", (Double) getRad.invoke(c));
    }

    void load(ServerPlayer player, CompoundTag tag) throws Exception {
        var c = player.getData(radiation);
        // A key missing from the tag reads as 0, so a checkpoint without these keys restores zero
        // dose, ticks and radiation.
        setDose.invoke(c, tag.getDouble("dose"));
        setTicks.invoke(c, tag.getInt("ticks"));
        setRad.invoke(c, tag.getDouble("radiation"));
    }
}
