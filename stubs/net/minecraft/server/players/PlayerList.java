// Stand-in for Minecraft's PlayerList: players and <world>/playerdata.
package net.minecraft.server.players;
import java.io.*;import java.nio.file.*;import java.util.*;import net.minecraft.nbt.*;import net.minecraft.resources.*;import net.minecraft.server.*;import net.minecraft.server.level.*;
public class PlayerList{final MinecraftServer server;final List<ServerPlayer> players=new ArrayList<>();public PlayerList(MinecraftServer s){server=s;}
public List<ServerPlayer> getPlayers(){return players;}public ServerPlayer getPlayerByName(String n){for(ServerPlayer p:players)if(p.getGameProfile().getName().equalsIgnoreCase(n))return p;return null;}
public ServerPlayer getPlayer(UUID u){for(ServerPlayer p:players)if(p.getUUID().equals(u))return p;return null;}
Path file(ServerPlayer p){return server.getWorldPath(net.minecraft.world.level.storage.LevelResource.ROOT).resolve("playerdata/"+p.getUUID()+".dat");}
public void placeNewPlayer(ServerPlayer p)throws IOException{if(Files.exists(file(p))){CompoundTag t=NbtIo.readCompressed(file(p),NbtAccounter.unlimitedHeap());p.load(t);p.getAdvancements().load(t.getCompound("Advancements"),server.getAdvancements());
ServerLevel l=server.getLevel(ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,ResourceLocation.parse(t.getString("Dimension"))));if(l!=null)p.setServerLevel(l);}
players.add(p);p.serverLevel().addNewPlayer(p);System.out.println(p.getGameProfile().getName()+" joined the game");}
public void saveAll(){for(ServerPlayer p:players)try{Files.createDirectories(file(p).getParent());CompoundTag t=p.saveWithoutId(new CompoundTag());t.put("Advancements",p.getAdvancements().save());NbtIo.writeCompressed(t,file(p));}catch(IOException e){throw new UncheckedIOException(e);}}}
