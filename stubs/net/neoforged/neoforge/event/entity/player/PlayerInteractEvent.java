// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.core.*;import net.minecraft.world.entity.player.*;
public abstract class PlayerInteractEvent extends net.neoforged.neoforge.event.entity.living.LivingEvent{PlayerInteractEvent(Player e){super(e);}public net.minecraft.world.level.Level getLevel(){return getEntity().level();}
/**
 * Omits NeoForge's hand, face and hit result.
 */
public static class RightClickBlock extends PlayerInteractEvent{final BlockPos p;public RightClickBlock(Player e,BlockPos p){super(e);this.p=p;}public BlockPos getPos(){return p;}}}
