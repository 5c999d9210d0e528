// Stand-in for Create Nuclear's explosion entity.
package net.nuclearteam.createnuclear.content.explosion;
import net.minecraft.nbt.*;import net.minecraft.world.entity.*;
@net.neoforged.fml.common.EventBusSubscriber
public class NuclearExplosionEntity extends Entity{NuclearExplosionEntity(EntityType<?> t,net.minecraft.world.level.Level l){super(t,l);}
protected void readAdditionalSaveData(CompoundTag t){}protected void addAdditionalSaveData(CompoundTag t){}
@net.neoforged.bus.api.SubscribeEvent static void reg(net.neoforged.neoforge.registries.RegisterEvent e){net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE,net.minecraft.resources.ResourceLocation.parse("createnuclear:nuclear_explosion"),EntityType.Builder.of(NuclearExplosionEntity::new,MobCategory.MISC).build("nuclear_explosion"));}}
