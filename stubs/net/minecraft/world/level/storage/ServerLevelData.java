// Stand-in for Minecraft's ServerLevelData.
package net.minecraft.world.level.storage;
public interface ServerLevelData extends LevelData{void setRaining(boolean b);void setThundering(boolean b);int getRainTime();void setRainTime(int t);int getThunderTime();void setThunderTime(int t);int getClearWeatherTime();void setClearWeatherTime(int t);
void setGameTime(long t);void setDayTime(long t);}
