/*
 * Saves which Sable sub-level the player is frozen to, along with the anchor point. On restore, it
 * freezes the player to that sub-level again and then calls the teleport method. All four
 * accessors are methods of an interface the mod adds to players, so they are invoked directly on
 * the ServerPlayer.
 */
package com.example.examplemod.compat.impl;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.joml.*;

/** Sable: the sub-level the player is frozen to, and where. */
public class SableSnapshot extends ReflectiveSnapshot {
    private static Method subLevel, anchor, freezeTo, teleport;

    public SableSnapshot() {
        super("Sable", () -> {
            var ext = Class.forName("dev.ryanhcode.sable.mixinterface.player_freezing.PlayerFreezeExtension");
            subLevel = ext.getMethod("sable$getFrozenToSubLevel");
            anchor = ext.getMethod("sable$getFrozenToSubLevelAnchor");
            freezeTo = ext.getMethod("sable$freezeTo", UUID.class, Vector3dc.class);
            teleport = ext.getMethod("sable$teleport");
        });
    }

    void save(ServerPlayer player, CompoundTag tag) throws Exception {
        var id = (UUID) subLevel.invoke(player);
        var at = (Vector3dc) anchor.invoke(player);
        // When the player is not frozen to a sub-level, the tag stays empty; the anchor read above
        // is used only inside this branch.
        if (id != null) {
            tag.putUUID("subLevel", id);
            tag.putDouble("x", at.x());
            tag.putDouble("y", at.y());
            tag.putDouble("z", at.z());
        }
    }

    void load(ServerPlayer player, CompoundTag tag) throws Exception {
        // The anchor is rebuilt as a joml Vector3d from the three saved doubles, and freezeTo runs
        // before teleport.
        freezeTo.invoke(player, tag.getUUID("subLevel"), new Vector3d(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z")));
        teleport.invoke(player);
    }
}
