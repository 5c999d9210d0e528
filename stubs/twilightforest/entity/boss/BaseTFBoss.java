// Stand-in for Twilight Forest's boss.
package twilightforest.entity.boss;
import net.minecraft.world.entity.*;
@net.neoforged.fml.common.EventBusSubscriber
public class BaseTFBoss extends Mob{BaseTFBoss(EntityType<? extends Mob> t,net.minecraft.world.level.Level l){super(t,l);}
public void die(net.minecraft.world.damagesource.DamageSource s){super.die(s);if(isRemoved())twilightforest.util.landmarks.LandmarkUtil.locateNearestLandmarkStart(level(),getBlockX()>>4,getBlockZ()>>4)
.ifPresent(l->((twilightforest.world.components.structures.start.TFStructureStart)l).setConquered(true,level()));}
@net.neoforged.bus.api.SubscribeEvent static void reg(net.neoforged.neoforge.registries.RegisterEvent e){net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE,net.minecraft.resources.ResourceLocation.parse("twilightforest:naga"),EntityType.Builder.of(BaseTFBoss::new,MobCategory.MONSTER).build("naga"));}}
