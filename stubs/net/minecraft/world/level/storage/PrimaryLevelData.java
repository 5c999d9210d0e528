// Stand-in for Minecraft's PrimaryLevelData.
package net.minecraft.world.level.storage;
import java.nio.file.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.world.level.*;
public class PrimaryLevelData implements ServerLevelData{CompoundTag t=new CompoundTag();final GameRules rules=new GameRules();
public long getGameTime(){return t.getLong("Time");}public void setGameTime(long v){t.putLong("Time",v);}public long getDayTime(){return t.getLong("DayTime");}public void setDayTime(long v){t.putLong("DayTime",v);}
public boolean isRaining(){return t.getBoolean("raining");}public void setRaining(boolean b){t.putBoolean("raining",b);}public boolean isThundering(){return t.getBoolean("thundering");}public void setThundering(boolean b){t.putBoolean("thundering",b);}
public int getRainTime(){return t.getInt("rainTime");}public void setRainTime(int v){t.putInt("rainTime",v);}public int getThunderTime(){return t.getInt("thunderTime");}public void setThunderTime(int v){t.putInt("thunderTime",v);}
public int getClearWeatherTime(){return t.getInt("clearWeatherTime");}public void setClearWeatherTime(int v){t.putInt("clearWeatherTime",v);}public GameRules getGameRules(){return rules;}public BlockPos getSpawnPos(){return new BlockPos(0,-59,0);}
public void save(Path d){t.put("GameRules",rules.createTag());var r=new CompoundTag();r.put("Data",t);DimensionDataStorage.write(r,d.resolve("level.dat"));}
public static PrimaryLevelData load(Path d){var l=new PrimaryLevelData();l.t=DimensionDataStorage.read(d.resolve("level.dat")).getCompound("Data");l.rules.loadFromTag(l.t.getCompound("GameRules"));return l;}}
