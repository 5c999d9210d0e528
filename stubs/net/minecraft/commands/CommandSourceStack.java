// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;
import net.minecraft.network.chat.*;import net.minecraft.server.level.*;
public class CommandSourceStack{final ServerPlayer e;final int p;public CommandSourceStack(ServerPlayer e,int p){this.e=e;this.p=p;}
public net.minecraft.server.MinecraftServer getServer(){return e.server;}public boolean hasPermission(int n){return p>=n;}
public ServerPlayer getPlayerOrException()throws com.mojang.brigadier.exceptions.CommandSyntaxException{return e;}
/**
 * Ignores the log flag, and failures are not coloured red as in Minecraft.
 */
public void sendSuccess(java.util.function.Supplier<Component> c,boolean log){sendFailure(c.get());}public void sendFailure(Component c){e.sendSystemMessage(c);}}
