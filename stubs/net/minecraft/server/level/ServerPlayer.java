// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;
import com.mojang.authlib.GameProfile;import net.minecraft.commands.CommandSourceStack;import net.minecraft.core.BlockPos;import net.minecraft.nbt.CompoundTag;import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;import net.minecraft.server.*;import net.minecraft.server.network.ServerGamePacketListenerImpl;import net.minecraft.world.damagesource.DamageSource;import net.minecraft.world.level.Level;
public class ServerPlayer extends net.minecraft.world.entity.player.Player implements dev.ryanhcode.sable.mixinterface.player_freezing.PlayerFreezeExtension{
public final MinecraftServer server;public ServerGamePacketListenerImpl connection=new ServerGamePacketListenerImpl(this);final PlayerAdvancements adv=new PlayerAdvancements(this);BlockPos sp;ResourceKey<Level> sd=Level.OVERWORLD;float sa;boolean sf;
public ServerPlayer(MinecraftServer s,ServerLevel l,GameProfile g){super(l,l.getSharedSpawnPos(),0,g);server=s;}
public ServerLevel serverLevel(){return (ServerLevel)level();}public void setServerLevel(ServerLevel l){setLevel(l);}public PlayerAdvancements getAdvancements(){return adv;}
public BlockPos getRespawnPosition(){return sp;}public ResourceKey<Level> getRespawnDimension(){return sd;}public boolean isRespawnForced(){return sf;}
public void setRespawnPosition(ResourceKey<Level> d,BlockPos p,float a,boolean f,boolean m){if(m&&p!=null&&!p.equals(sp))sendSystemMessage(Component.literal("Respawn point set"));sp=p;sd=p==null?Level.OVERWORLD:d;sa=a;sf=f;}
public void teleportTo(ServerLevel l,double x,double y,double z,float yr,float xr){stopRiding();ServerLevel o=serverLevel();if(l!=o){o.removePlayerImmediately(this,RemovalReason.CHANGED_DIMENSION);unsetRemoved();setLevel(l);}
moveTo(x,y,z,yr,xr);if(l!=o)l.addNewPlayer(this);}
public void sendSystemMessage(Component c){System.out.println("["+getGameProfile().getName()+"] "+c.getString().replaceAll("\u00a7.",""));}
public boolean hasPermissions(int n){return n<=(server.getPlayerList().isOp(getGameProfile())?4:0);}public CommandSourceStack createCommandSourceStack(){return new CommandSourceStack(server,this,hasPermissions(4)?4:0);}
protected void died(DamageSource s){System.out.println(getGameProfile().getName()+" died");getInventory().clearContent();CompoundTag d=getPersistentData(),k=d.getCompound("PlayerPersisted");d.getAllKeys().clear();
if(!k.isEmpty())d.put("PlayerPersisted",k);setHealth(99);ServerLevel l=server.getLevel(sd);BlockPos p=sp;if(p==null||l==null)p=(l=server.overworld()).getSharedSpawnPos();teleportTo(l,p.getX()+.5,p.getY(),p.getZ()+.5,sa,0);}
protected void addAdditionalSaveData(CompoundTag t){super.addAdditionalSaveData(t);t.putString("Dimension",""+level().dimension().location());if(sp!=null){t.putLong("SpawnPos",sp.asLong());t.putBoolean("SpawnForced",sf);t.putFloat("SpawnAngle",sa);t.putString("SpawnDimension",""+sd.location());}}
protected void readAdditionalSaveData(CompoundTag t){super.readAdditionalSaveData(t);if(t.contains("SpawnPos"))setRespawnPosition(ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,ResourceLocation.parse(t.getString("SpawnDimension"))),BlockPos.of(t.getLong("SpawnPos")),t.getFloat("SpawnAngle"),t.getBoolean("SpawnForced"),false);}}
