// Stand-in for Create Nuclear's NuclearExplosionEntity (createnuclear:nuclear_explosion), registered when RegisterEvent loads it.
package net.nuclearteam.createnuclear.content.explosion;
import net.minecraft.network.syncher.SynchedEntityData;import net.minecraft.core.Registry;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.nbt.CompoundTag;import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;import net.minecraft.world.level.Level;import net.neoforged.bus.api.SubscribeEvent;import net.neoforged.neoforge.registries.RegisterEvent;
@net.neoforged.fml.common.EventBusSubscriber(modid="createnuclear")
public class NuclearExplosionEntity extends Entity{public static final EntityType<NuclearExplosionEntity> TYPE=Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.parse("createnuclear:nuclear_explosion"),EntityType.Builder.of(NuclearExplosionEntity::new,MobCategory.MISC).build("nuclear_explosion"));
public NuclearExplosionEntity(EntityType<?> t,Level l){super(t,l);}
protected void defineSynchedData(SynchedEntityData.Builder b){}protected void readAdditionalSaveData(CompoundTag t){}protected void addAdditionalSaveData(CompoundTag t){}@SubscribeEvent static void reg(RegisterEvent e){}}
