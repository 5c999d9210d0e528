// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;
import net.minecraft.core.*;import net.minecraft.world.entity.*;import net.minecraft.world.item.*;import net.minecraft.world.level.block.entity.*;
public class BuiltInRegistries{public static final Registry<Registry<?>> REGISTRY=new Registry<>();
/**
 * Registries start empty here and fill only as registering classes such as Blocks load.
 */
public static final Registry<net.minecraft.world.level.block.Block> BLOCK=r("block");public static final Registry<Item> ITEM=r("item");public static final Registry<EntityType<?>> ENTITY_TYPE=r("entity_type");
public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE=r("block_entity_type");public static final Registry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPE=r("particle_type");public static final Registry<net.minecraft.sounds.SoundEvent> SOUND_EVENT=r("sound_event");
static <T> Registry<T> r(String s){return Registry.register(REGISTRY,s,new Registry<>());}}
