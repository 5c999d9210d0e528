// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;
import java.util.*;import static net.minecraft.core.Direction.*;
public class BlockStateProperties{public static final Property<Integer> AGE_7=new Property<>("age",List.of(0,1,2,3,4,5,6,7)),LEVEL=new Property<>("level",List.of(0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15));
/**
 * Order here differs from Minecraft's north, east, south, west horizontal order.
 */
public static final Property<net.minecraft.core.Direction> HORIZONTAL_FACING=new Property<>("facing",List.of(NORTH,SOUTH,WEST,EAST));public static final Property<DoubleBlockHalf> DOUBLE_BLOCK_HALF=new Property<>("half",List.of(DoubleBlockHalf.values()));
public static final Property<BedPart> BED_PART=new Property<>("part",List.of(BedPart.values()));}
