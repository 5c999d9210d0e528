/*
 * Captures and restores a player's state across the registered compat providers. The providers sit
 * in one static list, which init() fills once with the built-in providers and register() can
 * extend. Capture and restore both walk the list in registration order. captureAll() builds one
 * tag with a sub-tag under each provider's name, and restoreAll() hands each provider only its own
 * sub-tag. An exception from one provider is logged and the loop moves on to the next.
 */
package com.example.examplemod.compat;

import com.example.examplemod.ModConfig;
import com.example.examplemod.ReturnByDeath;
import com.example.examplemod.compat.impl.BrokenScriptSnapshot;
import com.example.examplemod.compat.impl.CorpseSnapshot;
import com.example.examplemod.compat.impl.CreateNuclearSnapshot;
import com.example.examplemod.compat.impl.CuriosSnapshot;
import com.example.examplemod.compat.impl.EpicFightSnapshot;
import com.example.examplemod.compat.impl.FtbQuestsSnapshot;
import com.example.examplemod.compat.impl.NumismaticSnapshot;
import com.example.examplemod.compat.impl.SableSnapshot;
import com.example.examplemod.compat.impl.SavedDataSnapshot;
import com.example.examplemod.compat.impl.VoxelDamageSnapshot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * Single entry point for all compat providers.
 */
public class StorageSnapshotRegistry {

    private static final List<IStorageSnapshot> providers = new ArrayList<>();
    private static boolean initialized = false;

    public static void init() {
        // Guards against repeated calls, which would otherwise register every built-in provider a
        // second time.
        if (initialized) return;
        initialized = true;

        register(new CuriosSnapshot());
        register(new VoxelDamageSnapshot());
        register(new NumismaticSnapshot());
        register(new SavedDataSnapshot());
        register(new FtbQuestsSnapshot());
        register(new EpicFightSnapshot());
        register(new CorpseSnapshot());
        register(new CreateNuclearSnapshot());
        register(new BrokenScriptSnapshot());
        register(new SableSnapshot());
        ReturnByDeath.LOGGER.info("[RBD] StorageSnapshotRegistry: {} providers registered.", providers.size());
    }

    /** Register a custom provider at any point — before or after init() */
    public static void register(IStorageSnapshot provider) {
        // There is no duplicate check, so two providers sharing a name write to the same key, and
        // the later capture replaces the earlier one.
        providers.add(provider);
    }

    /**
     * Capture state from all enabled, applicable providers.
     * @return CompoundTag — one key per provider name, each holding its snapshot data
     */
    public static CompoundTag captureAll(ServerPlayer player) {
        CompoundTag root = new CompoundTag();
        for (IStorageSnapshot p : providers) {
            try {
                // The config check comes first, so a disabled provider's isApplicable() is never
                // called.
                if (!ModConfig.isCompatEnabled(p.name())) continue;
                if (!p.isApplicable(player))               continue;
                CompoundTag data = p.capture(player);
                // Null or empty results get no key, which lets restoreAll skip that provider.
                if (data != null && !data.isEmpty())
                    root.put(p.name(), data);
            } catch (Exception e) {
                // Only the exception message is logged, with no stack trace.
                ReturnByDeath.LOGGER.error(
                        "[RBD] Error capturing provider '{}': {}", p.name(), e.getMessage());
            }
        }
        return root;
    }

    /**
     * Restore state to all enabled, applicable providers.
     * Passes each provider only the portion of root that belongs to it.
     */
    public static void restoreAll(ServerPlayer player, CompoundTag root) {
        // With a null or empty tag, no provider is called at all.
        if (root == null || root.isEmpty()) return;
        for (IStorageSnapshot p : providers) {
            try {
                if (!ModConfig.isCompatEnabled(p.name())) continue;
                if (!p.isApplicable(player))               continue;
                // A provider with no captured data is skipped rather than given an empty tag.
                if (!root.contains(p.name()))              continue;
                p.restore(player, root.getCompound(p.name()));
            } catch (Exception e) {
                ReturnByDeath.LOGGER.error(
                        "[RBD] Error restoring provider '{}': {}", p.name(), e.getMessage());
            }
        }
    }
}
