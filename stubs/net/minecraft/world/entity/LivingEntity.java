// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import net.minecraft.nbt.*;import net.minecraft.world.damagesource.*;import net.neoforged.neoforge.common.*;import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity{private float health=-1;protected LivingEntity(EntityType<? extends LivingEntity> t,net.minecraft.world.level.Level l){super(t,l);}
public float getHealth(){return health<0?getMaxHealth():health;}public void setHealth(float h){health=Math.max(0,Math.min(h,getMaxHealth()));}public float getMaxHealth(){return 20;}public boolean isAlive(){return super.isAlive()&&getHealth()>0;}
public boolean hurt(DamageSource s,float a){if(!isAlive())return false;LivingIncomingDamageEvent e=NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this,a));
if(e.isCanceled()||e.getAmount()<=0)return false;setHealth(getHealth()-e.getAmount());if(getHealth()<=0)die(s);return true;}
public void die(DamageSource s){if(!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this,s)).isCanceled())died(s);}protected void died(DamageSource s){remove(RemovalReason.KILLED);}
public void kill(){hurt(damageSources().genericKill(),Float.MAX_VALUE);}
protected void addAdditionalSaveData(CompoundTag t){t.putFloat("Health",getHealth());}protected void readAdditionalSaveData(CompoundTag t){if(t.contains("Health"))health=t.getFloat("Health");}}
