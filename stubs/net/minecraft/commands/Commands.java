// Stand-in for Minecraft's Commands.
package net.minecraft.commands;
import com.mojang.brigadier.*;import com.mojang.brigadier.arguments.*;import com.mojang.brigadier.builder.*;import com.mojang.brigadier.exceptions.*;import net.minecraft.network.chat.*;
public class Commands{final CommandDispatcher<CommandSourceStack> d=new CommandDispatcher<>();
public Commands(){net.minecraft.server.commands.HostCommands.register(d);net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(d));}
public static LiteralArgumentBuilder<CommandSourceStack> literal(String n){return LiteralArgumentBuilder.literal(n);}
public static <T> RequiredArgumentBuilder<CommandSourceStack,T> argument(String n,ArgumentType<T> t){return RequiredArgumentBuilder.argument(n,t);}public CommandDispatcher<CommandSourceStack> getDispatcher(){return d;}
public void performPrefixedCommand(CommandSourceStack s,String c){try{d.execute(c.startsWith("/")?c.substring(1):c,s);}catch(Exception e){s.sendFailure(Component.literal(e instanceof CommandSyntaxException?e.getMessage():""+e));}}}
