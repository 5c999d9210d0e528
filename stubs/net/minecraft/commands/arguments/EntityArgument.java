// Stand-in for Minecraft's EntityArgument.
package net.minecraft.commands.arguments;
public class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<String>{public static EntityArgument player(){return new EntityArgument();}
/**
 * Reads one space-delimited word; selectors are not parsed, unlike Minecraft.
 */
public String parse(com.mojang.brigadier.StringReader r){var s=r.getRemaining().split(" ")[0];r.setCursor(r.getCursor()+s.length());return s;}
public static net.minecraft.server.level.ServerPlayer getPlayer(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> c,String n)throws com.mojang.brigadier.exceptions.CommandSyntaxException{return java.util.Objects.requireNonNull(c.getSource().getServer().getPlayerList().getPlayerByName(c.getArgument(n,String.class)),"No player was found");}}
