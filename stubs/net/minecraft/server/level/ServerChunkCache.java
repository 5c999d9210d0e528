// Stand-in for Minecraft's ServerChunkCache.
package net.minecraft.server.level;
import net.minecraft.world.level.chunk.*;import net.minecraft.world.level.lighting.*;
public class ServerChunkCache{final ServerLevel level;public final ChunkMap chunkMap=new ChunkMap();ServerChunkCache(ServerLevel l){level=chunkMap.level=l;}
public LevelChunk getChunk(int x,int z,boolean load){return level.chunk(x,z,load);}public LevelChunk getChunkNow(int x,int z){return getChunk(x,z,false);}public boolean hasChunk(int x,int z){return getChunkNow(x,z)!=null;}public LevelLightEngine getLightEngine(){return new LevelLightEngine();}}
