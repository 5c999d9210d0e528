/*
 * Saves and restores only the stamina of a player's Epic Fight server player patch. The patch is
 * fetched on each call through the static getEntityPatch, with the ServerPlayerPatch class as the
 * requested type.
 */
package com.example.examplemod.compat.impl;

import java.lang.reflect.Method;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Epic Fight: the player's stamina. */
public class EpicFightSnapshot extends ReflectiveSnapshot {
    private static Class<?> patch;
    private static Method getPatch, getStamina, setStamina;

    public EpicFightSnapshot() {
        super("EpicFight", () -> {
            getPatch = Class.forName("yesman.epicfight.world.capabilities.EpicFightCapabilities")
                    .getMethod("getEntityPatch", Entity.class, Class.class);
            patch = Class.forName("yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch");
            getStamina = patch.getMethod("getStamina");
            setStamina = patch.getMethod("setStamina", float.class);
        });
    }

    void save(ServerPlayer player, CompoundTag tag) throws Exception {
        // getEntityPatch is static, hence the null receiver; the float result is unboxed by the
        // Float cast before it is stored.
        tag.putFloat("stamina", (Float) getStamina.invoke(getPatch.invoke(null, player, patch)));
    }

    void load(ServerPlayer player, CompoundTag tag) throws Exception {
        // A missing "stamina" key reads as 0, so stamina is restored to 0.
        setStamina.invoke(getPatch.invoke(null, player, patch), tag.getFloat("stamina"));
    }
}
