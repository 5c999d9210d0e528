package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.joml.Vector3d;
import org.joml.Vector3dc;

/** Sable: the physics sub-level the player is frozen to and its spot on it; restore freezes and teleports it back there. */
public class SableSnapshot extends ReflectiveSnapshot {
    private static Class<?> ext;
    private static Method subLevel, anchor, freezeTo, teleport;

    public SableSnapshot() {
        super("Sable", () -> {
            ext = Class.forName("dev.ryanhcode.sable.mixinterface.player_freezing.PlayerFreezeExtension");
            subLevel = ext.getMethod("sable$getFrozenToSubLevel");
            anchor = ext.getMethod("sable$getFrozenToSubLevelAnchor");
            freezeTo = ext.getMethod("sable$freezeTo", UUID.class, Vector3dc.class);
            teleport = ext.getMethod("sable$teleport");
        });
    }

    @Override
    public boolean isApplicable(ServerPlayer player) {
        return super.isApplicable(player) && ext.isInstance(player);
    }

    @Override
    public CompoundTag capture(ServerPlayer player) throws Exception {
        UUID id = (UUID) call(subLevel, player);
        Vector3dc at = (Vector3dc) call(anchor, player);
        CompoundTag tag = new CompoundTag();
        if (id != null && at != null) {
            tag.putUUID("subLevel", id);
            tag.putDouble("x", at.x());
            tag.putDouble("y", at.y());
            tag.putDouble("z", at.z());
        }
        return tag;
    }

    @Override
    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        call(freezeTo, player, data.getUUID("subLevel"), new Vector3d(data.getDouble("x"), data.getDouble("y"), data.getDouble("z")));
        call(teleport, player);
    }
}
