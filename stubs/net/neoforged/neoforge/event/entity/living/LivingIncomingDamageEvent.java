// Stand-in for NeoForge's LivingIncomingDamageEvent.
package net.neoforged.neoforge.event.entity.living;
public class LivingIncomingDamageEvent extends LivingEvent implements net.neoforged.bus.api.ICancellableEvent{final float a;public LivingIncomingDamageEvent(net.minecraft.world.entity.LivingEntity e,float a){super(e);this.a=a;}public float getAmount(){return a;}}
