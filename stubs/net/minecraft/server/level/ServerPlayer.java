// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;
import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.resources.*;
import net.minecraft.server.*;import net.minecraft.world.level.*;
public class ServerPlayer extends net.minecraft.world.entity.player.Player implements dev.ryanhcode.sable.mixinterface.player_freezing.PlayerFreezeExtension{
public final MinecraftServer server;public ServerGamePacketListenerImpl connection=new ServerGamePacketListenerImpl();final PlayerAdvancements adv=new PlayerAdvancements();BlockPos sp;ResourceKey<Level> sd=Level.OVERWORLD;boolean sf;
public ServerPlayer(MinecraftServer s,ServerLevel l,com.mojang.authlib.GameProfile g){super(l,l.getSharedSpawnPos(),0,g);server=s;}
public ServerLevel serverLevel(){return (ServerLevel)level();}public PlayerAdvancements getAdvancements(){return adv;}
public BlockPos getRespawnPosition(){return sp;}public ResourceKey<Level> getRespawnDimension(){return sd;}public boolean isRespawnForced(){return sf;}
public void setRespawnPosition(ResourceKey<Level> d,BlockPos p,float a,boolean f,boolean m){sp=p;sd=p==null?Level.OVERWORLD:d;sf=f;}
/**
 * Level changes skip Minecraft's dimension-change packets.
 */
public void teleportTo(ServerLevel l,double x,double y,double z,float yr,float xr){stopRiding();var o=serverLevel();if(l!=o){o.entityRemoved(this);setLevel(l);}
moveTo(x,y,z,yr,xr);if(l!=o)l.addNewPlayer(this);}
public void sendSystemMessage(net.minecraft.network.chat.Component c){System.out.println("["+getGameProfile().getName()+"] "+c.getString().replaceAll("\u00a7.",""));}
/**
 * Death respawns the player at once, clearing the inventory regardless of keepInventory and
 * keeping only PlayerPersisted data, whereas Minecraft waits for a respawn request.
 */
public void die(net.minecraft.world.damagesource.DamageSource s){System.out.println(getGameProfile().getName()+" died");getInventory().clearContent();getPersistentData().getAllKeys().removeIf(k->!k.equals("PlayerPersisted"));
setHealth(20);var l=server.getLevel(sd);var p=sp==null?l.getSharedSpawnPos():sp;teleportTo(l,p.getX()+.5,p.getY(),p.getZ()+.5,0,0);}
protected void addAdditionalSaveData(CompoundTag t){super.addAdditionalSaveData(t);t.put("Inventory",getInventory().save(new ListTag()));}
protected void readAdditionalSaveData(CompoundTag t){super.readAdditionalSaveData(t);getInventory().load(t.getList("Inventory",10));}
/**
 * Packets are only recorded in sent, not transmitted.
 */
public static class ServerGamePacketListenerImpl{public final java.util.List<net.minecraft.network.protocol.Packet<?>> sent=new java.util.ArrayList<>();public void send(net.minecraft.network.protocol.Packet<?> p){sent.add(p);}}}
