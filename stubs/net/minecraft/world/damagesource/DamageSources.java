// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;
public class DamageSources{DamageSource s(net.minecraft.resources.ResourceKey<DamageType> k){return new DamageSource(k,null);}
public DamageSource fall(){return s(DamageTypes.FALL);}public DamageSource fellOutOfWorld(){return s(DamageTypes.FELL_OUT_OF_WORLD);}public DamageSource generic(){return s(DamageTypes.GENERIC);}public DamageSource genericKill(){return s(DamageTypes.GENERIC_KILL);}}
