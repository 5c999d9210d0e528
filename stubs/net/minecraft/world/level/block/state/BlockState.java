// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;
public class BlockState extends BlockBehaviour.BlockStateBase{public BlockState(net.minecraft.world.level.block.Block b,Comparable<?>[] v,int i){super(b,v,i);}protected BlockState asState(){return this;}}
