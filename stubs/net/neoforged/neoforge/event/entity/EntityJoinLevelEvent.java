// Stand-in for NeoForge's EntityJoinLevelEvent.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.*;import net.minecraft.world.level.*;import net.neoforged.bus.api.*;
public class EntityJoinLevelEvent extends Event implements ICancellableEvent{final Entity e;final Level l;final boolean d;
public EntityJoinLevelEvent(Entity e,Level l,boolean loadedFromDisk){this.e=e;this.l=l;d=loadedFromDisk;}public Entity getEntity(){return e;}public Level getLevel(){return l;}public boolean loadedFromDisk(){return d;}}
