// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;
import net.minecraft.core.*;import net.minecraft.core.particles.*;import net.minecraft.resources.*;import net.minecraft.sounds.*;import net.minecraft.world.damagesource.*;import net.minecraft.world.entity.*;import net.minecraft.world.item.*;import net.minecraft.world.level.*;import net.minecraft.world.level.block.*;import net.minecraft.world.level.block.entity.*;
public class Registries{public static final ResourceKey<Registry<Level>> DIMENSION=k("dimension");public static final ResourceKey<Registry<Block>> BLOCK=k("block");public static final ResourceKey<Registry<Item>> ITEM=k("item");
public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE=k("entity_type");public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE=k("block_entity_type");
public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPE=k("particle_type");public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT=k("sound_event");public static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE=k("damage_type");
static <T> ResourceKey<Registry<T>> k(String s){return ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(s));}}
