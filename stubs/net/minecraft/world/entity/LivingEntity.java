// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import net.minecraft.nbt.CompoundTag;import net.minecraft.network.syncher.SynchedEntityData;import net.minecraft.world.damagesource.DamageSource;import net.neoforged.neoforge.common.NeoForge;import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity{private float health=-1;protected LivingEntity(EntityType<? extends LivingEntity> t,net.minecraft.world.level.Level l){super(t,l);}
protected void defineSynchedData(SynchedEntityData.Builder b){}
public float getHealth(){return health<0?getMaxHealth():health;}public void setHealth(float h){health=Math.max(0,Math.min(h,getMaxHealth()));}public float getMaxHealth(){return 20;}
public boolean isDeadOrDying(){return getHealth()<=0;}public boolean isAlive(){return super.isAlive()&&getHealth()>0;}
public boolean hurt(DamageSource s,float a){if(level().isClientSide()||isRemoved()||isDeadOrDying())return false;LivingIncomingDamageEvent e=NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this,s,a));
if(e.isCanceled()||e.getAmount()<=0)return false;setHealth(getHealth()-e.getAmount());if(isDeadOrDying())die(s);return true;}
public void die(DamageSource s){if(!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this,s)).isCanceled())died(s);}protected void died(DamageSource s){remove(RemovalReason.KILLED);}
public void kill(){hurt(damageSources().genericKill(),Float.MAX_VALUE);}protected void onBelowWorld(){hurt(damageSources().fellOutOfWorld(),4);}
protected void addAdditionalSaveData(CompoundTag t){t.putFloat("Health",getHealth());}protected void readAdditionalSaveData(CompoundTag t){if(t.contains("Health"))health=t.getFloat("Health");}}
