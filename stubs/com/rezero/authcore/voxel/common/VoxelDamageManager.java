// Stand-in for ReAuthCore's VoxelDamageManager.
package com.rezero.authcore.voxel.common;
import java.util.*;
public class VoxelDamageManager{static Map<UUID,VoxelDamageState> S=new HashMap<>();public static VoxelDamageState serverState(UUID u){return S.computeIfAbsent(u,k->new VoxelDamageState());}
public static void setServerState(UUID u,VoxelDamageState s){S.put(u,s);}public static void sync(net.minecraft.server.level.ServerPlayer p){}}
