// Stand-in for Minecraft's Mob: registered as pig, cow, horse and zombie.
package net.minecraft.world.entity;
public class Mob extends LivingEntity{public Mob(EntityType<? extends Mob> t,net.minecraft.world.level.Level l){super(t,l);}public float getMaxHealth(){return getType()==EntityType.ZOMBIE?20:10;}}
