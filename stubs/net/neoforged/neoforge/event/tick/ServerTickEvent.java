// Stand-in for NeoForge's ServerTickEvent.
package net.neoforged.neoforge.event.tick;
import java.util.function.BooleanSupplier;import net.minecraft.server.MinecraftServer;
public abstract class ServerTickEvent extends net.neoforged.bus.api.Event{final MinecraftServer s;ServerTickEvent(MinecraftServer s){this.s=s;}public MinecraftServer getServer(){return s;}
public static class Pre extends ServerTickEvent{public Pre(BooleanSupplier t,MinecraftServer s){super(s);}}public static class Post extends ServerTickEvent{public Post(BooleanSupplier t,MinecraftServer s){super(s);}}}
