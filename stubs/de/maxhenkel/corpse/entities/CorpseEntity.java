// Stand-in for Corpse's CorpseEntity.
package de.maxhenkel.corpse.entities;
import java.util.*;import net.minecraft.nbt.*;import net.minecraft.world.entity.*;import net.minecraft.world.item.*;import net.neoforged.bus.api.*;
@net.neoforged.fml.common.EventBusSubscriber
public class CorpseEntity extends Entity{static final EntityType<CorpseEntity> TYPE=net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE,net.minecraft.resources.ResourceLocation.parse("corpse:corpse"),EntityType.Builder.of(CorpseEntity::new,MobCategory.MISC).build("corpse"));
UUID owner;public final List<ItemStack> items=new ArrayList<>();CorpseEntity(EntityType<?> t,net.minecraft.world.level.Level l){super(t,l);}
public Optional<UUID> getCorpseUUID(){return Optional.ofNullable(owner);}
protected void addAdditionalSaveData(CompoundTag t){t.putUUID("Owner",owner);var l=new ListTag();for(var s:items)l.add(s.save(level().registryAccess()));t.put("Items",l);}
protected void readAdditionalSaveData(CompoundTag t){owner=t.getUUID("Owner");for(var s:t.getList("Items",10))items.add(ItemStack.parseOptional(level().registryAccess(),(CompoundTag)s));}
@SubscribeEvent static void reg(net.neoforged.neoforge.registries.RegisterEvent e){}
@SubscribeEvent(priority=EventPriority.LOWEST) static void onDeath(net.neoforged.neoforge.event.entity.living.LivingDeathEvent e){if(e.getEntity() instanceof net.minecraft.server.level.ServerPlayer p){var c=new CorpseEntity(TYPE,p.level());c.owner=p.getUUID();
for(var s:p.getInventory().items)if(!s.isEmpty())c.items.add(s);p.getInventory().clearContent();c.setPos(p.getX(),p.getY(),p.getZ());p.serverLevel().addFreshEntity(c);}}}
