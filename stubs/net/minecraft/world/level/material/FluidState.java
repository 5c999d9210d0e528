// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;
public record FluidState(Fluid getType){public boolean isEmpty(){return getType==Fluids.EMPTY;}public void tick(net.minecraft.world.level.Level l,net.minecraft.core.BlockPos p){getType.tick(l,p,this);}}
