// Stand-in for NeoForge's LivingEvent.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.*;
public abstract class LivingEvent extends net.neoforged.bus.api.Event{final LivingEntity e;protected LivingEvent(LivingEntity e){this.e=e;}public LivingEntity getEntity(){return e;}}
