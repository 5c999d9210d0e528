// Stand-in for NeoForge's ServerTickEvent.
package net.neoforged.neoforge.event.tick;
import net.minecraft.server.*;
/**
 * Discards the BooleanSupplier NeoForge's hasTime uses.
 */
public abstract class ServerTickEvent extends net.neoforged.bus.api.Event{public static class Post extends ServerTickEvent{final MinecraftServer s;public Post(java.util.function.BooleanSupplier t,MinecraftServer s){this.s=s;}public MinecraftServer getServer(){return s;}}}
