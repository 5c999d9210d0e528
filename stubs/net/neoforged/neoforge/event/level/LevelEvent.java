// Stand-in for NeoForge's LevelEvent.
package net.neoforged.neoforge.event.level;
import net.minecraft.world.level.*;
public class LevelEvent extends net.neoforged.bus.api.Event{public static class Save extends LevelEvent{final LevelAccessor l;public Save(LevelAccessor l){this.l=l;}public LevelAccessor getLevel(){return l;}}}
