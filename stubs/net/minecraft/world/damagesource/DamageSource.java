// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;
import net.minecraft.resources.*;
public class DamageSource{final ResourceKey<DamageType> t;public DamageSource(ResourceKey<DamageType> t){this.t=t;}public boolean is(ResourceKey<DamageType> k){return t.equals(k);}}
