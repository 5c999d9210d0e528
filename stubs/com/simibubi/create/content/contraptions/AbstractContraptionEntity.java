// Stand-in for Create's contraption entity.
package com.simibubi.create.content.contraptions;
import net.minecraft.nbt.CompoundTag;import net.minecraft.world.entity.*;
@net.neoforged.fml.common.EventBusSubscriber
public class AbstractContraptionEntity extends Entity{AbstractContraptionEntity(EntityType<?> t,net.minecraft.world.level.Level l){super(t,l);}protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder b){}
protected void readAdditionalSaveData(CompoundTag t){}protected void addAdditionalSaveData(CompoundTag t){}
@net.neoforged.bus.api.SubscribeEvent static void reg(net.neoforged.neoforge.registries.RegisterEvent e){net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE,net.minecraft.resources.ResourceLocation.parse("create:contraption"),EntityType.Builder.of(AbstractContraptionEntity::new,MobCategory.MISC).build("contraption"));}}
