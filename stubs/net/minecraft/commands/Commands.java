// Stand-in for Minecraft's Commands.
package net.minecraft.commands;
import com.mojang.brigadier.*;import com.mojang.brigadier.builder.*;
public class Commands{final CommandDispatcher<CommandSourceStack> d=new CommandDispatcher<>();
public Commands(){net.minecraft.server.commands.HostCommands.register(d);net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(d));}
public static LiteralArgumentBuilder<CommandSourceStack> literal(String n){return LiteralArgumentBuilder.literal(n);}
public static <T> RequiredArgumentBuilder<CommandSourceStack,T> argument(String n,com.mojang.brigadier.arguments.ArgumentType<T> t){return RequiredArgumentBuilder.argument(n,t);}public CommandDispatcher<CommandSourceStack> getDispatcher(){return d;}
public void performPrefixedCommand(CommandSourceStack s,String c){try{d.execute(c,s);}catch(Exception e){s.sendFailure(net.minecraft.network.chat.Component.literal(""+e.getMessage()));}}}
