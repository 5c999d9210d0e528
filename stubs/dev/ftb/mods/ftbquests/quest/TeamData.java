// Stand-in for FTB Quests' TeamData: completed quest ids.
package dev.ftb.mods.ftbquests.quest;
import dev.ftb.mods.ftblibrary.snbt.SNBTCompoundTag;
public class TeamData{public long[] completed={};public boolean dirty;
public SNBTCompoundTag serializeNBT(){SNBTCompoundTag t=new SNBTCompoundTag();t.putLongArray("completed",completed);return t;}
public void deserializeNBT(SNBTCompoundTag t){completed=t.getLongArray("completed");}public void markDirty(){dirty=true;}}
