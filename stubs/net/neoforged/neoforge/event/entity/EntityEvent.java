// Stand-in for NeoForge's EntityEvent.
package net.neoforged.neoforge.event.entity;
public abstract class EntityEvent extends net.neoforged.bus.api.Event{final net.minecraft.world.entity.Entity e;protected EntityEvent(net.minecraft.world.entity.Entity e){this.e=e;}public net.minecraft.world.entity.Entity getEntity(){return e;}}
