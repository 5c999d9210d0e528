// Stand-in for NeoForge's PlayerInteractEvent: only the right click on a block.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.core.BlockPos;import net.minecraft.world.entity.player.Player;
public abstract class PlayerInteractEvent extends net.neoforged.neoforge.event.entity.living.LivingEvent{final BlockPos p;PlayerInteractEvent(Player e,BlockPos p){super(e);this.p=p;}
public Player getEntity(){return (Player)super.getEntity();}public BlockPos getPos(){return p;}public net.minecraft.world.level.Level getLevel(){return getEntity().level();}
public static class RightClickBlock extends PlayerInteractEvent implements net.neoforged.bus.api.ICancellableEvent{final net.minecraft.world.phys.BlockHitResult h;
public RightClickBlock(Player e,BlockPos p,net.minecraft.world.phys.BlockHitResult h){super(e,p);this.h=h;}public net.minecraft.world.phys.BlockHitResult getHitVec(){return h;}}}
