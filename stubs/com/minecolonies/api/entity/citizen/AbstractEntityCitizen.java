// Stand-in for MineColonies' citizen (minecolonies:citizen), registered when RegisterEvent loads it.
package com.minecolonies.api.entity.citizen;
import com.minecolonies.core.entity.citizen.citizenhandlers.CitizenColonyHandler;import net.minecraft.core.Registry;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;import net.minecraft.world.level.Level;import net.neoforged.bus.api.SubscribeEvent;import net.neoforged.neoforge.registries.RegisterEvent;
@net.neoforged.fml.common.EventBusSubscriber(modid="minecolonies")
public class AbstractEntityCitizen extends Mob{public static final EntityType<AbstractEntityCitizen> TYPE=Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.parse("minecolonies:citizen"),EntityType.Builder.of(AbstractEntityCitizen::new,MobCategory.CREATURE).build("citizen"));
final CitizenColonyHandler h=new CitizenColonyHandler();public AbstractEntityCitizen(EntityType<? extends Mob> t,Level l){super(t,l);}
public CitizenColonyHandler getCitizenColonyHandler(){return h;}@SubscribeEvent static void reg(RegisterEvent e){}}
