// Stand-in for NeoForge's ServerStoppingEvent.
package net.neoforged.neoforge.event.server;
import net.minecraft.server.*;
public class ServerStoppingEvent extends net.neoforged.bus.api.Event{final MinecraftServer s;public ServerStoppingEvent(MinecraftServer s){this.s=s;}public MinecraftServer getServer(){return s;}}
