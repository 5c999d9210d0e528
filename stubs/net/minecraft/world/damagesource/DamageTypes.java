// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;
import net.minecraft.resources.*;
public interface DamageTypes{ResourceKey<DamageType> FALL=k("fall"),FELL_OUT_OF_WORLD=k("out_of_world"),GENERIC=k("generic");
static ResourceKey<DamageType> k(String s){return ResourceKey.create(net.minecraft.core.registries.Registries.DAMAGE_TYPE,ResourceLocation.withDefaultNamespace(s));}}
