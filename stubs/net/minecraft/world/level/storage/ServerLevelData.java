// Stand-in for Minecraft's ServerLevelData.
package net.minecraft.world.level.storage;
import net.minecraft.world.level.*;
/**
 * A plain class with fields here; Minecraft's ServerLevelData is an interface that
 * PrimaryLevelData implements.
 */
public class ServerLevelData implements Level.LevelData{long dayTime;boolean raining,thundering;int rainTime,thunderTime,clearWeatherTime;final GameRules rules=new GameRules();
public long getDayTime(){return dayTime;}public void setDayTime(long v){dayTime=v;}
public boolean isRaining(){return raining;}public void setRaining(boolean b){raining=b;}public boolean isThundering(){return thundering;}public void setThundering(boolean b){thundering=b;}
public int getRainTime(){return rainTime;}public void setRainTime(int v){rainTime=v;}public int getThunderTime(){return thunderTime;}public void setThunderTime(int v){thunderTime=v;}
public int getClearWeatherTime(){return clearWeatherTime;}public void setClearWeatherTime(int v){clearWeatherTime=v;}public GameRules getGameRules(){return rules;}}
