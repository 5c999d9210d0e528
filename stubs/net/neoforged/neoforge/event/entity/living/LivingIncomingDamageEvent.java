// Stand-in for NeoForge's LivingIncomingDamageEvent.
package net.neoforged.neoforge.event.entity.living;
/**
 * Carries no damage source or amount, unlike NeoForge.
 */
public class LivingIncomingDamageEvent extends LivingEvent{public LivingIncomingDamageEvent(net.minecraft.world.entity.LivingEntity e){super(e);}}
