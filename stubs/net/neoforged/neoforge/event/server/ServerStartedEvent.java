// Stand-in for NeoForge's ServerStartedEvent.
package net.neoforged.neoforge.event.server;
import net.minecraft.server.*;
public class ServerStartedEvent extends net.neoforged.bus.api.Event{final MinecraftServer s;public ServerStartedEvent(MinecraftServer s){this.s=s;}public MinecraftServer getServer(){return s;}}
