// Stand-in for Minecraft's LevelLightEngine.
package net.minecraft.world.level.lighting;
public class LevelLightEngine{public void checkBlock(net.minecraft.core.BlockPos p){}}
