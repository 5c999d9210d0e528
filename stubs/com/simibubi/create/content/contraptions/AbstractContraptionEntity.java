// Stand-in for Create's contraption entity (create:contraption), registered when RegisterEvent loads it.
package com.simibubi.create.content.contraptions;
import net.minecraft.network.syncher.SynchedEntityData;import net.minecraft.core.Registry;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.nbt.CompoundTag;import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;import net.minecraft.world.level.Level;import net.neoforged.bus.api.SubscribeEvent;import net.neoforged.neoforge.registries.RegisterEvent;
@net.neoforged.fml.common.EventBusSubscriber(modid="create")
public class AbstractContraptionEntity extends Entity{public static final EntityType<AbstractContraptionEntity> TYPE=Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.parse("create:contraption"),EntityType.Builder.of(AbstractContraptionEntity::new,MobCategory.MISC).sized(1,1).build("contraption"));
public AbstractContraptionEntity(EntityType<?> t,Level l){super(t,l);}
protected void defineSynchedData(SynchedEntityData.Builder b){}protected void readAdditionalSaveData(CompoundTag t){}protected void addAdditionalSaveData(CompoundTag t){}@SubscribeEvent static void reg(RegisterEvent e){}}
