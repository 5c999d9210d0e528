// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;
import static net.minecraft.world.damagesource.DamageTypes.*;
public class DamageSources{public DamageSource fall(){return new DamageSource(FALL);}public DamageSource fellOutOfWorld(){return new DamageSource(FELL_OUT_OF_WORLD);}
public DamageSource generic(){return new DamageSource(GENERIC);}}
