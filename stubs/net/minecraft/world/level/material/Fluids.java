// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.LEVEL;import net.minecraft.core.*;import net.minecraft.world.level.*;
public class Fluids{public static final Fluid EMPTY=new Fluid(),WATER=new Fluid(){protected void tick(Level l,BlockPos p,FluidState f){var s=l.getBlockState(p);int v=s.getValue(LEVEL);
if(v<7)for(var d:Direction.values())if(d!=Direction.UP&&l.getBlockState(p.relative(d)).isAir())l.setBlock(p.relative(d),s.setValue(LEVEL,v+1),3);}};}
