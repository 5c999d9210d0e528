// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;
import net.minecraft.resources.ResourceKey;import net.minecraft.world.entity.Entity;
public class DamageSource{final ResourceKey<DamageType> t;final Entity e;public DamageSource(ResourceKey<DamageType> t,Entity e){this.t=t;this.e=e;}
public boolean is(ResourceKey<DamageType> k){return t.equals(k);}public Entity getEntity(){return e;}}
