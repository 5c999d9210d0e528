// Stand-in for Minecraft's ChunkMap.
package net.minecraft.server.level;
public class ChunkMap{ServerLevel level;public java.util.List<ServerPlayer> getPlayers(net.minecraft.world.level.ChunkPos c,boolean edge){return level.players.stream().filter(p->{int d=ServerLevel.dist(p.chunkPosition(),c);return edge?d==8:d<9;}).toList();}}
