// Stand-in for Create's KineticBlockEntity; also registers the contraption.
package com.simibubi.create.content.kinetics.base;
import net.minecraft.core.*;import net.minecraft.core.registries.*;import net.minecraft.resources.*;import net.minecraft.world.entity.*;import net.minecraft.world.level.block.*;import net.minecraft.world.level.block.entity.*;import net.minecraft.world.level.block.state.*;
@net.neoforged.fml.common.EventBusSubscriber
public class KineticBlockEntity extends BlockEntity{static final BlockEntityType<KineticBlockEntity> TYPE=Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,ResourceLocation.parse("create:kinetic"),
new BlockEntityType<>(KineticBlockEntity::new,java.util.Set.of(Registry.register(BuiltInRegistries.BLOCK,ResourceLocation.parse("create:shaft"),new B())),null));
/**
 * detachKinetics and attachKinetics only clear network or set it to this block's own position,
 * while Create's propagate rotation through connected neighbours.
 */
public Long network;KineticBlockEntity(BlockPos p,BlockState s){super(TYPE,p,s);}public void detachKinetics(){network=null;}
public void attachKinetics(){network=worldPosition.asLong();}
@net.neoforged.bus.api.SubscribeEvent static void reg(net.neoforged.neoforge.registries.RegisterEvent e){Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.parse("create:contraption"),EntityType.Builder.of(com.simibubi.create.content.contraptions.AbstractContraptionEntity::new,MobCategory.MISC).build("contraption"));}
static class B extends Block implements EntityBlock{B(){super(BlockBehaviour.Properties.of());}public BlockEntity newBlockEntity(BlockPos p,BlockState s){return new KineticBlockEntity(p,s);}}}
