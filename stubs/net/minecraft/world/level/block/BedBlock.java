// Stand-in for Minecraft's BedBlock.
package net.minecraft.world.level.block;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
public class BedBlock extends Block{public BedBlock(Properties p){super(p,HORIZONTAL_FACING,BED_PART);}public static net.minecraft.core.Direction getConnectedDirection(net.minecraft.world.level.block.state.BlockState s){var d=s.getValue(HORIZONTAL_FACING);return s.getValue(BED_PART)==net.minecraft.world.level.block.state.properties.BedPart.HEAD?d.getOpposite():d;}}
