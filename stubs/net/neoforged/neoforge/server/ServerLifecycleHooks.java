// Stand-in for NeoForge's ServerLifecycleHooks.
package net.neoforged.neoforge.server;
import net.minecraft.server.*;
public class ServerLifecycleHooks{static MinecraftServer c;public static MinecraftServer getCurrentServer(){return c;}public static void handleServerAboutToStart(MinecraftServer s){c=s;}}
