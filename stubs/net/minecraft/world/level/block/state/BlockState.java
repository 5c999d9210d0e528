// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;
public class BlockState extends BlockBehaviour.BlockStateBase{public BlockState(net.minecraft.world.level.block.Block b,java.util.List<?> v){super(b,v);}}
