// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;
import java.util.*;import net.minecraft.server.*;import net.minecraft.server.level.*;import net.minecraft.world.level.storage.*;
public class PlayerList{final MinecraftServer server;final List<ServerPlayer> players=new ArrayList<>();public PlayerList(MinecraftServer s){server=s;}
public List<ServerPlayer> getPlayers(){return players;}public ServerPlayer getPlayerByName(String n){for(var p:players)if(p.getGameProfile().getName().equalsIgnoreCase(n))return p;return null;}
public ServerPlayer getPlayer(UUID u){for(var p:players)if(p.getUUID().equals(u))return p;return null;}
java.nio.file.Path file(ServerPlayer p){return server.getWorldPath(LevelResource.ROOT).resolve("playerdata/"+p.getUUID()+".dat");}
public void placeNewPlayer(ServerPlayer p){var t=DimensionDataStorage.read(file(p));if(!t.isEmpty())p.load(t);players.add(p);p.serverLevel().addNewPlayer(p);System.out.println(p.getGameProfile().getName()+" joined the game");}
public void saveAll(){for(var p:players)DimensionDataStorage.write(p.saveWithoutId(new net.minecraft.nbt.CompoundTag()),file(p));}}
