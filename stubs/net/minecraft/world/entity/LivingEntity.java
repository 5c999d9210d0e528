// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import net.minecraft.nbt.*;import net.minecraft.world.damagesource.*;import net.neoforged.neoforge.common.*;import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity{private float health=20;protected LivingEntity(EntityType<? extends LivingEntity> t,net.minecraft.world.level.Level l){super(t,l);}
/**
 * Health caps at 20 rather than at the max-health attribute.
 */
public float getHealth(){return health;}public void setHealth(float h){health=Math.max(0,Math.min(h,20));}public boolean isAlive(){return super.isAlive()&&health>0;}
/**
 * Damage lands in full, with no armour or invulnerability time.
 */
public boolean hurt(DamageSource s,float a){if(!isAlive())return false;NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this));setHealth(health-a);if(health<=0&&!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this,s)).isCanceled())die(s);return true;}
public void die(DamageSource s){remove(RemovalReason.KILLED);}
public void kill(){hurt(damageSources().generic(),Float.MAX_VALUE);}
protected void addAdditionalSaveData(CompoundTag t){t.putFloat("Health",health);}protected void readAdditionalSaveData(CompoundTag t){health=t.getFloat("Health");}}
