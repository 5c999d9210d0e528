// Stand-in for FTB Quests' ServerQuestFile.
package dev.ftb.mods.ftbquests.quest;
import java.util.*;
public class ServerQuestFile{public static ServerQuestFile INSTANCE=new ServerQuestFile();final Map<UUID,TeamData> teams=new HashMap<>();
/**
 * Team data is keyed by the entity's own UUID, so each entity has its own data, unlike FTB Quests,
 * which looks up the entity's team.
 */
public TeamData getOrCreateTeamData(net.minecraft.world.entity.Entity e){return teams.computeIfAbsent(e.getUUID(),k->new TeamData());}}
