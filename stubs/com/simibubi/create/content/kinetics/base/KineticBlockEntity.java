// Stand-in for Create's KineticBlockEntity (block create:shaft): joins a neighbour's rotation network, or starts one.
package com.simibubi.create.content.kinetics.base;
import java.util.Set;import net.minecraft.core.*;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.nbt.CompoundTag;import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;import net.minecraft.world.level.block.entity.*;import net.minecraft.world.level.block.state.*;import net.neoforged.bus.api.SubscribeEvent;import net.neoforged.neoforge.registries.RegisterEvent;
@net.neoforged.fml.common.EventBusSubscriber(modid="create")
public class KineticBlockEntity extends BlockEntity{public static final Block SHAFT=Registry.register(BuiltInRegistries.BLOCK,ResourceLocation.parse("create:shaft"),new B());
public static final BlockEntityType<KineticBlockEntity> TYPE=Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,ResourceLocation.parse("create:kinetic"),new BlockEntityType<>(KineticBlockEntity::new,Set.of(SHAFT),null));
public Long network;public KineticBlockEntity(BlockPos p,BlockState s){super(TYPE,p,s);}
public void detachKinetics(){network=null;}
public void attachKinetics(){network=worldPosition.asLong();for(Direction d:Direction.values())if(level.getBlockEntity(worldPosition.relative(d)) instanceof KineticBlockEntity k&&k.network!=null)network=k.network;}
protected void saveAdditional(CompoundTag t,HolderLookup.Provider p){if(network!=null)t.putLong("Network",network);}protected void loadAdditional(CompoundTag t,HolderLookup.Provider p){network=t.contains("Network")?t.getLong("Network"):null;}
@SubscribeEvent static void reg(RegisterEvent e){}
static class B extends Block implements EntityBlock{B(){super(BlockBehaviour.Properties.of());}public BlockEntity newBlockEntity(BlockPos p,BlockState s){return new KineticBlockEntity(p,s);}}}
