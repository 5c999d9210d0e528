// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;
import net.minecraft.core.*;import net.minecraft.core.particles.*;import net.minecraft.resources.*;import net.minecraft.sounds.*;import net.minecraft.world.entity.*;import net.minecraft.world.item.*;import net.minecraft.world.level.block.*;import net.minecraft.world.level.block.entity.*;
public class BuiltInRegistries{public static final Registry<Registry<?>> REGISTRY=new Registry<>();
public static final Registry<Block> BLOCK=r(Registries.BLOCK);public static final Registry<Item> ITEM=r(Registries.ITEM);public static final Registry<EntityType<?>> ENTITY_TYPE=r(Registries.ENTITY_TYPE);
public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE=r(Registries.BLOCK_ENTITY_TYPE);public static final Registry<ParticleType<?>> PARTICLE_TYPE=r(Registries.PARTICLE_TYPE);public static final Registry<SoundEvent> SOUND_EVENT=r(Registries.SOUND_EVENT);
static <T> Registry<T> r(ResourceKey<Registry<T>> k){return Registry.register(REGISTRY,k.location(),new Registry<>());}public static void bootStrap(){Object[] o={Items.AIR,BlockEntityType.CHEST,EntityType.PIG};}}
