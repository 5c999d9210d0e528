// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import java.util.*;import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour{public static final List<BlockState> BLOCK_STATE_REGISTRY=new ArrayList<>();public static final int UPDATE_CLIENTS=2,UPDATE_ALL=3;public Block(Properties p,net.minecraft.world.level.block.state.properties.Property<?>... ps){super(ps);}
/**
 * Unknown ids throw here; Minecraft returns air's default state instead.
 */
public static int getId(BlockState s){return BLOCK_STATE_REGISTRY.indexOf(s);}public static BlockState stateById(int i){return BLOCK_STATE_REGISTRY.get(i);}public final BlockState defaultBlockState(){return states.values().iterator().next();}}
