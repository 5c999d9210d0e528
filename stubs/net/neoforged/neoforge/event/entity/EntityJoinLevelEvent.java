// Stand-in for NeoForge's EntityJoinLevelEvent.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.level.*;
public class EntityJoinLevelEvent extends EntityEvent implements net.neoforged.bus.api.ICancellableEvent{final Level l;final boolean d;
public EntityJoinLevelEvent(net.minecraft.world.entity.Entity e,Level l,boolean loadedFromDisk){super(e);this.l=l;d=loadedFromDisk;}public Level getLevel(){return l;}public boolean loadedFromDisk(){return d;}}
