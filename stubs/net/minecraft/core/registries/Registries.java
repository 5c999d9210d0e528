// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;
import net.minecraft.core.*;import net.minecraft.resources.*;
public class Registries{public static final ResourceKey<Registry<net.minecraft.world.level.Level>> DIMENSION=k("dimension");public static final ResourceKey<Registry<net.minecraft.world.entity.EntityType<?>>> ENTITY_TYPE=k("entity_type");
public static final ResourceKey<Registry<net.minecraft.core.particles.ParticleType<?>>> PARTICLE_TYPE=k("particle_type");public static final ResourceKey<Registry<net.minecraft.sounds.SoundEvent>> SOUND_EVENT=k("sound_event");
public static final ResourceKey<Registry<net.minecraft.world.damagesource.DamageType>> DAMAGE_TYPE=k("damage_type");
static <T> ResourceKey<Registry<T>> k(String s){return new ResourceKey<>(ResourceLocation.withDefaultNamespace(s));}}
