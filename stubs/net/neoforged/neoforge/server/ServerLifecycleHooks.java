// Stand-in for NeoForge's ServerLifecycleHooks: the running server.
package net.neoforged.neoforge.server;
import net.minecraft.server.MinecraftServer;
public class ServerLifecycleHooks{static MinecraftServer c;public static MinecraftServer getCurrentServer(){return c;}public static void handleServerAboutToStart(MinecraftServer s){c=s;}public static void handleServerStopped(MinecraftServer s){c=null;}}
