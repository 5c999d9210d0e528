// Stand-in for Corpse's CorpseEntity.
package de.maxhenkel.corpse.entities;
import java.util.*;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.nbt.*;import net.minecraft.server.level.ServerPlayer;import net.minecraft.world.entity.*;import net.minecraft.world.item.ItemStack;import net.neoforged.bus.api.*;
@net.neoforged.fml.common.EventBusSubscriber
public class CorpseEntity extends Entity{static final EntityType<CorpseEntity> TYPE=net.minecraft.core.Registry.register(BuiltInRegistries.ENTITY_TYPE,net.minecraft.resources.ResourceLocation.parse("corpse:corpse"),EntityType.Builder.of(CorpseEntity::new,MobCategory.MISC).build("corpse"));
UUID owner;public final List<ItemStack> items=new ArrayList<>();CorpseEntity(EntityType<?> t,net.minecraft.world.level.Level l){super(t,l);}
public Optional<UUID> getCorpseUUID(){return Optional.ofNullable(owner);}protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder b){}
protected void addAdditionalSaveData(CompoundTag t){t.putUUID("Owner",owner);ListTag l=new ListTag();for(ItemStack s:items)l.add(s.save(level().registryAccess()));t.put("Items",l);}
protected void readAdditionalSaveData(CompoundTag t){owner=t.getUUID("Owner");for(Tag s:t.getList("Items",10))items.add(ItemStack.parseOptional(level().registryAccess(),(CompoundTag)s));}
@SubscribeEvent static void reg(net.neoforged.neoforge.registries.RegisterEvent e){}
@SubscribeEvent(priority=EventPriority.LOWEST) static void onDeath(net.neoforged.neoforge.event.entity.living.LivingDeathEvent e){if(e.getEntity() instanceof ServerPlayer p){CorpseEntity c=new CorpseEntity(TYPE,p.level());c.owner=p.getUUID();
c.items.addAll(p.getInventory().items);c.items.removeIf(ItemStack::isEmpty);p.getInventory().clearContent();c.setPos(p.getX(),p.getY(),p.getZ());p.serverLevel().addFreshEntity(c);}}}
