// Stand-in for MineColonies' hut block entity (block minecolonies:blockhuttownhall): caches its colony and building.
package com.minecolonies.core.tileentities;
import java.util.Set;import net.minecraft.core.*;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;import net.minecraft.world.level.block.entity.*;import net.minecraft.world.level.block.state.*;import net.neoforged.bus.api.SubscribeEvent;import net.neoforged.neoforge.registries.RegisterEvent;
@net.neoforged.fml.common.EventBusSubscriber(modid="minecolonies")
public class TileEntityColonyBuilding extends BlockEntity{public static final Block HUT=Registry.register(BuiltInRegistries.BLOCK,ResourceLocation.parse("minecolonies:blockhuttownhall"),new B());
public static final BlockEntityType<TileEntityColonyBuilding> TYPE=Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,ResourceLocation.parse("minecolonies:colonybuilding"),new BlockEntityType<>(TileEntityColonyBuilding::new,Set.of(HUT),null));
public Object colony,building;public TileEntityColonyBuilding(BlockPos p,BlockState s){super(TYPE,p,s);}
@SubscribeEvent static void reg(RegisterEvent e){}
static class B extends Block implements EntityBlock{B(){super(BlockBehaviour.Properties.of());}public BlockEntity newBlockEntity(BlockPos p,BlockState s){return new TileEntityColonyBuilding(p,s);}}}
