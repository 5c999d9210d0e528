// Stand-in for NeoForge's LivingEvent.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.*;
public abstract class LivingEvent extends net.neoforged.neoforge.event.entity.EntityEvent{protected LivingEvent(LivingEntity e){super(e);}public LivingEntity getEntity(){return (LivingEntity)super.getEntity();}}
