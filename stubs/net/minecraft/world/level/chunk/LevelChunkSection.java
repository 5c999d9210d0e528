// Stand-in for Minecraft's LevelChunkSection.
package net.minecraft.world.level.chunk;
import net.minecraft.world.level.block.state.*;
public class LevelChunkSection{BlockState[] s;public BlockState getBlockState(int x,int y,int z){var b=s==null?null:s[y<<8|z<<4|x];return b==null?net.minecraft.world.level.block.Blocks.AIR.defaultBlockState():b;}
public BlockState setBlockState(int x,int y,int z,BlockState b,boolean lock){var o=getBlockState(x,y,z);if(s==null)s=new BlockState[4096];s[y<<8|z<<4|x]=b;return o;}public boolean hasOnlyAir(){return s==null;}}
