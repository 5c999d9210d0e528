// Stand-in for NeoForge's LevelEvent.
package net.neoforged.neoforge.event.level;
import net.minecraft.world.level.*;
public class LevelEvent extends net.neoforged.bus.api.Event{final LevelAccessor l;public LevelEvent(LevelAccessor l){this.l=l;}public LevelAccessor getLevel(){return l;}public static class Save extends LevelEvent{public Save(LevelAccessor l){super(l);}}}
