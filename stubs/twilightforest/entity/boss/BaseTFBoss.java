// Stand-in for Twilight Forest's boss (twilightforest:naga): its death conquers its landmark. Registered when RegisterEvent loads it.
package twilightforest.entity.boss;
import net.minecraft.core.Registry;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.resources.ResourceLocation;import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;import net.minecraft.world.level.Level;import net.neoforged.bus.api.SubscribeEvent;import net.neoforged.neoforge.registries.RegisterEvent;
import twilightforest.util.landmarks.LandmarkUtil;import twilightforest.world.components.structures.start.TFStructureStart;
@net.neoforged.fml.common.EventBusSubscriber(modid="twilightforest")
public class BaseTFBoss extends Mob{public static final EntityType<BaseTFBoss> NAGA=Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.parse("twilightforest:naga"),EntityType.Builder.of(BaseTFBoss::new,MobCategory.MONSTER).sized(1.75f,3).build("naga"));
public BaseTFBoss(EntityType<? extends Mob> t,Level l){super(t,l);}public float getMaxHealth(){return 120;}
public void die(DamageSource s){super.die(s);if(isRemoved())LandmarkUtil.locateNearestLandmarkStart(level(),getBlockX()>>4,getBlockZ()>>4).ifPresent(l->((TFStructureStart)l).setConquered(true,level()));}
@SubscribeEvent static void reg(RegisterEvent e){}}
