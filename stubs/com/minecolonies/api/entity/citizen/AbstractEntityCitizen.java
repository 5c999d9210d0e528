// Stand-in for MineColonies' citizen.
package com.minecolonies.api.entity.citizen;
import com.minecolonies.core.entity.citizen.citizenhandlers.CitizenColonyHandler;import net.minecraft.world.entity.*;
@net.neoforged.fml.common.EventBusSubscriber
public class AbstractEntityCitizen extends Mob{final CitizenColonyHandler h=new CitizenColonyHandler();AbstractEntityCitizen(EntityType<? extends Mob> t,net.minecraft.world.level.Level l){super(t,l);}public CitizenColonyHandler getCitizenColonyHandler(){return h;}
@net.neoforged.bus.api.SubscribeEvent static void reg(net.neoforged.neoforge.registries.RegisterEvent e){net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE,net.minecraft.resources.ResourceLocation.parse("minecolonies:citizen"),EntityType.Builder.of(AbstractEntityCitizen::new,MobCategory.CREATURE).build("citizen"));}}
