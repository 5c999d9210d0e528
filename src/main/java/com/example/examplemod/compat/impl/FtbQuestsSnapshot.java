package com.example.examplemod.compat.impl;

import com.example.examplemod.compat.ReflectiveSnapshot;

import java.lang.reflect.*;

import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** FTB Quests: the progress of the player's team (TeamData of ServerQuestFile.INSTANCE), as SNBT. */
public class FtbQuestsSnapshot extends ReflectiveSnapshot {
    private static Field instance;
    private static Method teamData, save, load, snbtOf, markDirty;

    public FtbQuestsSnapshot() {
        super("FTBQuests", () -> {
            Class<?> file = Class.forName("dev.ftb.mods.ftbquests.quest.ServerQuestFile");
            Class<?> data = Class.forName("dev.ftb.mods.ftbquests.quest.TeamData");
            Class<?> snbt = Class.forName("dev.ftb.mods.ftblibrary.snbt.SNBTCompoundTag");
            instance = file.getField("INSTANCE");
            teamData = file.getMethod("getOrCreateTeamData", Entity.class);
            save = data.getMethod("serializeNBT");
            load = data.getMethod("deserializeNBT", snbt);
            snbtOf = snbt.getMethod("of", Tag.class);
            markDirty = data.getMethod("markDirty");
        });
    }

    private static Object team(ServerPlayer player) throws Exception {
        Object file = instance.get(null);
        return file == null ? null : teamData.invoke(file, player);
    }

    public CompoundTag capture(ServerPlayer player) throws Exception {
        Object team = team(player);
        CompoundTag tag = new CompoundTag();
        // A plain copy: the checkpoint holds no FTB Library class.
        if (team != null) tag.put("team", new CompoundTag().merge((CompoundTag) save.invoke(team)));
        return tag;
    }

    public void restore(ServerPlayer player, CompoundTag data) throws Exception {
        Object team = team(player);
        if (team == null) return;
        load.invoke(team, snbtOf.invoke(null, data.getCompound("team").copy()));
        markDirty.invoke(team);
    }
}
