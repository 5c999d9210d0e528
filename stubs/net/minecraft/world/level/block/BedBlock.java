// Stand-in for Minecraft's BedBlock.
package net.minecraft.world.level.block;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;import net.minecraft.core.*;import net.minecraft.world.level.block.state.*;import net.minecraft.world.level.block.state.properties.*;
public class BedBlock extends Block{public BedBlock(Properties p){super(p,HORIZONTAL_FACING,BED_PART);}public static Direction getConnectedDirection(BlockState s){var d=s.getValue(HORIZONTAL_FACING);return s.getValue(BED_PART)==BedPart.HEAD?d.getOpposite():d;}}
