// Stand-in for MineColonies' hut block entity; also registers the citizen.
package com.minecolonies.core.tileentities;
import net.minecraft.core.*;import net.minecraft.core.registries.*;import net.minecraft.resources.*;import net.minecraft.world.entity.*;import net.minecraft.world.level.block.*;import net.minecraft.world.level.block.entity.*;import net.minecraft.world.level.block.state.*;
/**
 * Registers the hut block, its block entity type and the citizen entity type itself, which
 * MineColonies does through its own registries.
 */
@net.neoforged.fml.common.EventBusSubscriber
public class TileEntityColonyBuilding extends BlockEntity{static final BlockEntityType<TileEntityColonyBuilding> TYPE=Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,ResourceLocation.parse("minecolonies:colonybuilding"),
new BlockEntityType<>(TileEntityColonyBuilding::new,java.util.Set.of(Registry.register(BuiltInRegistries.BLOCK,ResourceLocation.parse("minecolonies:blockhuttownhall"),new B())),null));
public Object colony,building;TileEntityColonyBuilding(BlockPos p,BlockState s){super(TYPE,p,s);}@net.neoforged.bus.api.SubscribeEvent static void reg(net.neoforged.neoforge.registries.RegisterEvent e){Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.parse("minecolonies:citizen"),EntityType.Builder.of(com.minecolonies.api.entity.citizen.AbstractEntityCitizen::new,MobCategory.CREATURE).build("citizen"));}
static class B extends Block implements EntityBlock{B(){super(BlockBehaviour.Properties.of());}public BlockEntity newBlockEntity(BlockPos p,BlockState s){return new TileEntityColonyBuilding(p,s);}}}
