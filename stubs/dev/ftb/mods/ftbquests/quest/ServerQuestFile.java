// Stand-in for FTB Quests' ServerQuestFile: team progress; each player is its own team.
package dev.ftb.mods.ftbquests.quest;
import java.util.*;import net.minecraft.world.entity.Entity;import net.minecraft.world.entity.player.Player;
public class ServerQuestFile{public static ServerQuestFile INSTANCE=new ServerQuestFile();Map<UUID,TeamData> teams=new HashMap<>();
public TeamData getOrCreateTeamData(Entity e){return e instanceof Player?teams.computeIfAbsent(e.getUUID(),k->new TeamData()):null;}}
