// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import java.util.*;import net.minecraft.core.registries.*;import net.minecraft.world.item.*;import net.minecraft.world.level.block.state.*;import net.minecraft.world.level.block.state.properties.*;
public class Block extends BlockBehaviour{public static final List<BlockState> BLOCK_STATE_REGISTRY=new ArrayList<>();public static final int UPDATE_NEIGHBORS=1,UPDATE_CLIENTS=2,UPDATE_ALL=3,UPDATE_MOVE_BY_PISTON=64;public Block(Properties p,Property<?>... ps){super(ps);}
public static int getId(BlockState s){return BLOCK_STATE_REGISTRY.indexOf(s);}public static BlockState stateById(int i){return BLOCK_STATE_REGISTRY.get(i);}public final BlockState defaultBlockState(){return states[0];}public Item asItem(){return Item.BY_BLOCK.get(this);}
public String toString(){return "Block{"+BuiltInRegistries.BLOCK.getKey(this)+"}";}}
