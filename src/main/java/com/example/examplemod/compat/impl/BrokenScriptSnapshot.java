/*
 * Saves and restores The Broken Script's per-player variables, reached through its data attachment
 * by reflection. save stores the attachment's own serialized NBT under "vars". load feeds that tag
 * back through deserializeNBT and then calls syncPlayerVariables with the player.
 */
package com.example.examplemod.compat.impl;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.attachment.AttachmentType;

/** The Broken Script: the PlayerVariables attachment. */
public class BrokenScriptSnapshot extends ReflectiveSnapshot {
    private static Supplier<AttachmentType<Object>> vars;
    private static Method serialize, deserialize, sync;

    public BrokenScriptSnapshot() {
        super("BrokenScript", () -> {
            vars = field("dev.wendigodrip.thebrokenscript.registry.TBSDataAttachments", "PLAYER_VARIABLES");
            var c = Class.forName("dev.wendigodrip.thebrokenscript.vars.PlayerVariables");
            serialize = c.getMethod("serializeNBT", HolderLookup.Provider.class);
            deserialize = c.getMethod("deserializeNBT", HolderLookup.Provider.class, Tag.class);
            sync = c.getMethod("syncPlayerVariables", Entity.class);
        });
    }

    void save(ServerPlayer player, CompoundTag tag) throws Exception {
        // Serializing needs the level's registry access as its HolderLookup.Provider, and load
        // passes the same kind of provider.
        tag.put("vars", (Tag) serialize.invoke(player.getData(vars), player.level().registryAccess()));
    }

    void load(ServerPlayer player, CompoundTag tag) throws Exception {
        var v = player.getData(vars);
        // If the checkpoint has no "vars" key, tag.get returns null and that null is handed to
        // deserializeNBT.
        deserialize.invoke(v, player.level().registryAccess(), tag.get("vars"));
        sync.invoke(v, player);
    }
}
