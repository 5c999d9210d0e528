// Stand-in for Minecraft's PlayerList: players, ops, <world>/playerdata.
package net.minecraft.server.players;
import com.mojang.authlib.GameProfile;import java.nio.file.*;import java.util.*;import net.minecraft.nbt.*;import net.minecraft.resources.*;import net.minecraft.server.MinecraftServer;import net.minecraft.server.level.*;
public class PlayerList{final MinecraftServer server;final List<ServerPlayer> players=new ArrayList<>();final Set<UUID> ops=new HashSet<>();public PlayerList(MinecraftServer s){server=s;}
public List<ServerPlayer> getPlayers(){return players;}public ServerPlayer getPlayerByName(String n){for(ServerPlayer p:players)if(p.getGameProfile().getName().equalsIgnoreCase(n))return p;return null;}
public ServerPlayer getPlayer(UUID u){for(ServerPlayer p:players)if(p.getUUID().equals(u))return p;return null;}
public void op(GameProfile g){ops.add(g.getId());}public boolean isOp(GameProfile g){return ops.contains(g.getId());}
Path file(ServerPlayer p){return server.getWorldPath(net.minecraft.world.level.storage.LevelResource.ROOT).resolve("playerdata/"+p.getUUID()+".dat");}
public void placeNewPlayer(ServerPlayer p){Path f=file(p);if(Files.exists(f))try{CompoundTag t=NbtIo.readCompressed(f,NbtAccounter.unlimitedHeap());p.load(t);p.getAdvancements().load(t.getCompound("Advancements"));
ServerLevel l=server.getLevel(ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,ResourceLocation.parse(t.getString("Dimension"))));if(l!=null)p.setServerLevel(l);}catch(java.io.IOException e){throw new java.io.UncheckedIOException(e);}
players.add(p);p.serverLevel().addNewPlayer(p);System.out.println(p.getGameProfile().getName()+" joined the game");}
public void saveAll(){for(ServerPlayer p:players)try{Path f=file(p);Files.createDirectories(f.getParent());CompoundTag t=p.saveWithoutId(new CompoundTag());t.put("Advancements",p.getAdvancements().save());NbtIo.writeCompressed(t,f);}catch(java.io.IOException e){throw new java.io.UncheckedIOException(e);}}}
