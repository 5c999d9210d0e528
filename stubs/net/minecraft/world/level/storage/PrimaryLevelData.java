// Stand-in for Minecraft's PrimaryLevelData.
package net.minecraft.world.level.storage;
public class PrimaryLevelData implements ServerLevelData{long gameTime,dayTime;boolean raining,thundering;int rainTime,thunderTime,clearWeatherTime;final net.minecraft.world.level.GameRules rules=new net.minecraft.world.level.GameRules();
public long getGameTime(){return gameTime;}public void setGameTime(long v){gameTime=v;}public long getDayTime(){return dayTime;}public void setDayTime(long v){dayTime=v;}
public boolean isRaining(){return raining;}public void setRaining(boolean b){raining=b;}public boolean isThundering(){return thundering;}public void setThundering(boolean b){thundering=b;}
public int getRainTime(){return rainTime;}public void setRainTime(int v){rainTime=v;}public int getThunderTime(){return thunderTime;}public void setThunderTime(int v){thunderTime=v;}
public int getClearWeatherTime(){return clearWeatherTime;}public void setClearWeatherTime(int v){clearWeatherTime=v;}public net.minecraft.world.level.GameRules getGameRules(){return rules;}
public void save(java.nio.file.Path d){}public static PrimaryLevelData load(java.nio.file.Path d){return new PrimaryLevelData();}}
