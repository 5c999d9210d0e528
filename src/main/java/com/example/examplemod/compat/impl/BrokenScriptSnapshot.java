package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.attachment.AttachmentType;

/** The Broken Script's PlayerVariables attachment, saved whole and synced after restore. */
public class BrokenScriptSnapshot extends ReflectiveSnapshot {
    private static Supplier<AttachmentType<Object>> vars;
    private static Method save, load, sync;

    @SuppressWarnings("unchecked")
    public BrokenScriptSnapshot() {
        super("BrokenScript", () -> {
            vars = (Supplier<AttachmentType<Object>>) Class.forName("dev.wendigodrip.thebrokenscript.registry.TBSDataAttachments")
                    .getField("PLAYER_VARIABLES").get(null);
            Class<?> c = Class.forName("dev.wendigodrip.thebrokenscript.vars.PlayerVariables");
            save = c.getMethod("serializeNBT", HolderLookup.Provider.class);
            load = c.getMethod("deserializeNBT", HolderLookup.Provider.class, Tag.class);
            sync = c.getMethod("syncPlayerVariables", Entity.class);
        });
    }

    public CompoundTag capture(ServerPlayer player) throws Exception {
        CompoundTag tag = new CompoundTag();
        tag.put("vars", (Tag) save.invoke(player.getData(vars), player.level().registryAccess()));
        return tag;
    }

    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        Object v = player.getData(vars);
        load.invoke(v, player.level().registryAccess(), data.get("vars").copy());
        sync.invoke(v, player);
    }
}
