/*
 * Saves the quest progress of the player's FTB Quests team into the checkpoint and restores it
 * into the team data. The server quest file is read from its static INSTANCE field on each call.
 * When that field is null, save stores nothing and load returns without changes.
 */
package com.example.examplemod.compat.impl;

import java.lang.reflect.*;

import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** FTB Quests: the progress of the player's team. */
public class FtbQuestsSnapshot extends ReflectiveSnapshot {
    private static Field instance;
    private static Method teamData, serialize, deserialize, snbtOf, markDirty;

    public FtbQuestsSnapshot() {
        super("FTBQuests", () -> {
            var file = Class.forName("dev.ftb.mods.ftbquests.quest.ServerQuestFile");
            var data = Class.forName("dev.ftb.mods.ftbquests.quest.TeamData");
            var snbt = Class.forName("dev.ftb.mods.ftblibrary.snbt.SNBTCompoundTag");
            instance = file.getField("INSTANCE");
            teamData = file.getMethod("getOrCreateTeamData", Entity.class);
            serialize = data.getMethod("serializeNBT");
            deserialize = data.getMethod("deserializeNBT", snbt);
            snbtOf = snbt.getMethod("of", Tag.class);
            markDirty = data.getMethod("markDirty");
        });
    }

    private static Object team(ServerPlayer player) throws Exception {
        var file = instance.get(null);
        // With no quest file loaded, null is returned and both save and load then skip their work.
        return file == null ? null : teamData.invoke(file, player);
    }

    void save(ServerPlayer player, CompoundTag tag) throws Exception {
        var team = team(player);
        // A plain copy: no FTB Library class in the checkpoint.
        if (team != null) tag.put("team", new CompoundTag().merge((CompoundTag) serialize.invoke(team)));
    }

    void load(ServerPlayer player, CompoundTag tag) throws Exception {
        var team = team(player);
        if (team == null) return;
        // The saved plain tag is wrapped back into the library's SNBT compound through its static
        // of method, because deserializeNBT takes that type; a checkpoint saved with no team has
        // no "team" key, so tag.get gives null here.
        deserialize.invoke(team, snbtOf.invoke(null, tag.get("team")));
        // markDirty is called only after the team data has been overwritten.
        markDirty.invoke(team);
    }
}
