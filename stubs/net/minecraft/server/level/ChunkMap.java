// Stand-in for Minecraft's ChunkMap.
package net.minecraft.server.level;
public class ChunkMap{ServerLevel level;public java.util.List<ServerPlayer> getPlayers(net.minecraft.world.level.ChunkPos c,boolean edge){return level.players.stream().filter(p->ServerLevel.dist(p.chunkPosition(),c)<9).toList();}}
