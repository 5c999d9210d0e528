// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;import net.minecraft.core.*;import net.minecraft.world.level.*;
public record FluidState(Fluid getType){public boolean isEmpty(){return getType==Fluids.EMPTY;}public void tick(Level l,BlockPos p){var s=l.getBlockState(p);
if(!isEmpty()&&s.getValue(LEVEL)<7)for(var d:Direction.values())if(d!=Direction.UP&&l.getBlockState(p.relative(d)).isAir())l.setBlock(p.relative(d),s.setValue(LEVEL,s.getValue(LEVEL)+1),3);}
/**
 * All fluids return delay 5 here; Minecraft's lava waits 30 ticks.
 */
public static class Fluid{public int getTickDelay(Level l){return 5;}}public static class Fluids{public static final Fluid EMPTY=new Fluid(),WATER=new Fluid();}}
