// Stand-in for ReAuthCore's VoxelDamageState.
package com.rezero.authcore.voxel.common;
import net.minecraft.nbt.*;
public class VoxelDamageState{public int[] damaged={};public CompoundTag save(){var t=new CompoundTag();t.putIntArray("d",damaged);return t;}
public static VoxelDamageState load(CompoundTag t){var s=new VoxelDamageState();s.damaged=t.getIntArray("d");return s;}}
