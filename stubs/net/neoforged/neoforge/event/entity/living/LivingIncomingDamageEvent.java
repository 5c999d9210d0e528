// Stand-in for NeoForge's LivingIncomingDamageEvent: cancelled = no damage.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
public class LivingIncomingDamageEvent extends LivingEvent implements net.neoforged.bus.api.ICancellableEvent{final DamageSource s;float a;
public LivingIncomingDamageEvent(net.minecraft.world.entity.LivingEntity e,DamageSource s,float a){super(e);this.s=s;this.a=a;}public DamageSource getSource(){return s;}public float getAmount(){return a;}public void setAmount(float f){a=f;}}
