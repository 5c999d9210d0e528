package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.joml.*;

/** Sable: the sub-level the player is frozen to and the spot on it; restore freezes and teleports the player back there. */
public class SableSnapshot extends ReflectiveSnapshot {
    private static Method subLevel, anchor, freezeTo, teleport;

    public SableSnapshot() {
        super("Sable", () -> {
            Class<?> ext = Class.forName("dev.ryanhcode.sable.mixinterface.player_freezing.PlayerFreezeExtension");
            subLevel = ext.getMethod("sable$getFrozenToSubLevel");
            anchor = ext.getMethod("sable$getFrozenToSubLevelAnchor");
            freezeTo = ext.getMethod("sable$freezeTo", UUID.class, Vector3dc.class);
            teleport = ext.getMethod("sable$teleport");
        });
    }

    public CompoundTag capture(ServerPlayer player) throws Exception {
        UUID id = (UUID) subLevel.invoke(player);
        Vector3dc at = (Vector3dc) anchor.invoke(player);
        CompoundTag tag = new CompoundTag();
        if (id != null && at != null) {
            tag.putUUID("subLevel", id);
            tag.putDouble("x", at.x());
            tag.putDouble("y", at.y());
            tag.putDouble("z", at.z());
        }
        return tag;
    }

    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        freezeTo.invoke(player, data.getUUID("subLevel"), new Vector3d(data.getDouble("x"), data.getDouble("y"), data.getDouble("z")));
        teleport.invoke(player);
    }
}
