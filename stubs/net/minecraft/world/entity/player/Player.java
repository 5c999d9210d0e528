// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;
import com.mojang.authlib.*;import net.minecraft.world.entity.*;
public abstract class Player extends LivingEntity{final Inventory inv=new Inventory(this);final GameProfile g;
public Player(net.minecraft.world.level.Level l,net.minecraft.core.BlockPos p,float yr,GameProfile g){super(EntityType.PLAYER,l);this.g=g;setUUID(g.getId());moveTo(p.getX()+.5,p.getY(),p.getZ()+.5,yr,0);}
public Inventory getInventory(){return inv;}public GameProfile getGameProfile(){return g;}}
