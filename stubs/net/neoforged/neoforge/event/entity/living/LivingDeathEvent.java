// Stand-in for NeoForge's LivingDeathEvent.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.*;
public class LivingDeathEvent extends LivingEvent implements net.neoforged.bus.api.ICancellableEvent{final DamageSource s;public LivingDeathEvent(net.minecraft.world.entity.LivingEntity e,DamageSource s){super(e);this.s=s;}public DamageSource getSource(){return s;}}
