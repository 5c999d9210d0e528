// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;
public class Mob extends LivingEntity{public Mob(EntityType<? extends Mob> t,net.minecraft.world.level.Level l){super(t,l);}}
