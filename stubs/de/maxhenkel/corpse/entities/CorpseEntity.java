// Stand-in for Corpse's CorpseEntity (corpse:corpse): made where a player really dies, with its items.
package de.maxhenkel.corpse.entities;
import net.minecraft.network.syncher.SynchedEntityData;import java.util.*;import net.minecraft.core.Registry;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.nbt.*;import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;import net.minecraft.world.entity.*;import net.minecraft.world.item.ItemStack;import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;import net.neoforged.neoforge.registries.RegisterEvent;
@net.neoforged.fml.common.EventBusSubscriber(modid="corpse")
public class CorpseEntity extends Entity{public static final EntityType<CorpseEntity> TYPE=Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.parse("corpse:corpse"),EntityType.Builder.of(CorpseEntity::new,MobCategory.MISC).sized(2,.5f).build("corpse"));
UUID owner;public final List<ItemStack> items=new ArrayList<>();public CorpseEntity(EntityType<?> t,Level l){super(t,l);}
public Optional<UUID> getCorpseUUID(){return Optional.ofNullable(owner);}protected void defineSynchedData(SynchedEntityData.Builder b){}
protected void addAdditionalSaveData(CompoundTag t){if(owner!=null)t.putUUID("Owner",owner);ListTag l=new ListTag();for(ItemStack s:items)l.add(s.save(level().registryAccess()));t.put("Items",l);}
protected void readAdditionalSaveData(CompoundTag t){owner=t.hasUUID("Owner")?t.getUUID("Owner"):null;items.clear();ListTag l=t.getList("Items",10);for(int i=0;i<l.size();i++)items.add(ItemStack.parseOptional(level().registryAccess(),l.getCompound(i)));}
@SubscribeEvent static void reg(RegisterEvent e){}
@SubscribeEvent(priority=EventPriority.LOWEST) static void onDeath(LivingDeathEvent e){if(!(e.getEntity() instanceof ServerPlayer p))return;CorpseEntity c=new CorpseEntity(TYPE,p.level());c.owner=p.getUUID();
for(ItemStack s:p.getInventory().items)if(!s.isEmpty())c.items.add(s.copy());p.getInventory().clearContent();c.setPos(p.getX(),p.getY(),p.getZ());p.serverLevel().addFreshEntity(c);}}
