/*
 * Saves and restores a player's Numismatic Overhaul balance as one long in an NBT tag, calling
 * CurrencyHolder's static getValue and setValue through reflection. isApplicable resolves and
 * caches both Method handles in static fields on its first call. capture and restore rely on it
 * having returned true first; otherwise the null handles throw inside their try blocks and the
 * failure is only logged.
 */
package com.example.examplemod.compat.impl;

import com.example.examplemod.ReturnByDeath;
import com.example.examplemod.compat.IStorageSnapshot;

import java.lang.reflect.Method;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Numismatic Overhaul money. Captures and restores the player's {@code CurrencyHolder} value as a
 * {@code value} long. Reflection, so there's no compile-time dependency on this optional mod.
 */
public class NumismaticSnapshot implements IStorageSnapshot {

    private static final String HOLDER = "tallestred.numismaticoverhaul.cap.CurrencyHolder";

    /**
     * Null until the first isApplicable call, then kept for the life of the class; a false result
     * is never retried.
     */
    private static Boolean present;
    private static Method getValue;
    private static Method setValue;

    @Override
    public String name() {
        return "Numismatic";
    }

    @Override
    public boolean isApplicable(ServerPlayer player) {
        if (present == null) {
            try {
                Class<?> holder = Class.forName(HOLDER);
                getValue = holder.getMethod("getValue", Player.class);
                setValue = holder.getMethod("setValue", Player.class, long.class);
                present = true;
            } catch (ClassNotFoundException e) {
                // A missing class means the mod isn't installed, so this path stays silent, unlike
                // the catch below.
                present = false;
            } catch (Throwable t) {
                present = false;
                ReturnByDeath.LOGGER.warn("[RBD] Numismatic Overhaul changed shape; balance won't be rewound: {}", t.toString());
            }
        }
        return present;
    }

    @Override
    public CompoundTag capture(ServerPlayer player) {
        try {
            CompoundTag tag = new CompoundTag();
            // Invoking with a null receiver treats getValue as static. A null result fails the
            // Long unboxing and lands in the catch, so capture returns null.
            tag.putLong("value", (Long) getValue.invoke(null, player));
            return tag;
        } catch (Throwable t) {
            ReturnByDeath.LOGGER.warn("[RBD] Numismatic: could not read balance: {}", t.toString());
            return null;
        }
    }

    @Override
    public void restore(ServerPlayer player, CompoundTag data) {
        // Data without a value key leaves the current balance untouched.
        if (!data.contains("value")) return;
        try {
            setValue.invoke(null, player, data.getLong("value"));
        } catch (Throwable t) {
            ReturnByDeath.LOGGER.warn("[RBD] Numismatic: could not restore balance: {}", t.toString());
        }
    }
}
