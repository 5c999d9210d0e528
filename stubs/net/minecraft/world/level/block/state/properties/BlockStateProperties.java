// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;
import java.util.*;import net.minecraft.core.*;import static net.minecraft.core.Direction.*;
public class BlockStateProperties{public static final Property<Integer> AGE_7=i("age",7),LEVEL=i("level",15);
public static final Property<Direction> HORIZONTAL_FACING=new Property<>("facing",List.of(NORTH,SOUTH,WEST,EAST));public static final Property<DoubleBlockHalf> DOUBLE_BLOCK_HALF=new Property<>("half",List.of(DoubleBlockHalf.values()));
public static final Property<BedPart> BED_PART=new Property<>("part",List.of(BedPart.values()));static Property<Integer> i(String n,int m){return new Property<>(n,java.util.stream.IntStream.rangeClosed(0,m).boxed().toList());}}
