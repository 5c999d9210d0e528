// Stand-in for Minecraft's EntityArgument: a player's name.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import net.minecraft.commands.*;import net.minecraft.server.level.*;
public class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<String>{public static EntityArgument player(){return new EntityArgument();}
public String parse(StringReader r){int s=r.getCursor();while(r.canRead()&&r.peek()!=' ')r.skip();return r.getString().substring(s,r.getCursor());}
public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> c,String n)throws CommandSyntaxException{var p=c.getSource().getServer().getPlayerList().getPlayerByName(c.getArgument(n,String.class));
if(p==null)throw new SimpleCommandExceptionType(new LiteralMessage("No player was found")).create();return p;}}
