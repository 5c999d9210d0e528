// Stand-in for FTB Quests' TeamData.
package dev.ftb.mods.ftbquests.quest;
import dev.ftb.mods.ftblibrary.snbt.*;
public class TeamData{public long[] completed={};public SNBTCompoundTag serializeNBT(){var t=new SNBTCompoundTag();t.putLongArray("c",completed);return t;}
/**
 * markDirty does nothing here, while FTB Quests marks the data for saving.
 */
public void deserializeNBT(SNBTCompoundTag t){completed=t.getLongArray("c");}public void markDirty(){}}
