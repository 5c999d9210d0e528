// Stand-in for Minecraft's EntityArgument: a name, a UUID, @s, @p, @a, @e[type=x].
package net.minecraft.commands.arguments;
import com.mojang.brigadier.*;import com.mojang.brigadier.context.CommandContext;import com.mojang.brigadier.exceptions.*;import java.util.*;
import net.minecraft.commands.CommandSourceStack;import net.minecraft.server.level.*;import net.minecraft.world.entity.*;
public class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<String>{public static EntityArgument entity(){return new EntityArgument();}public static EntityArgument player(){return entity();}
public String parse(StringReader r){int s=r.getCursor();while(r.canRead()&&r.peek()!=' ')r.skip();return r.getString().substring(s,r.getCursor());}
public static List<Entity> select(CommandSourceStack c,String s){List<Entity> o=new ArrayList<>();var v=c.getServer();if(s.equals("@s")&&c.getEntity()!=null)o.add(c.getEntity());
if(s.matches("@[pa]"))o.addAll(v.getPlayerList().getPlayers());if(s.startsWith("@e"))for(var l:v.getAllLevels())l.getAllEntities().forEach(e->{if(!s.contains("type=")||s.endsWith(EntityType.getKey(e.getType()).getPath()+"]"))o.add(e);});
var p=v.getPlayerList().getPlayerByName(s);if(p!=null)o.add(p);if(s.length()==36)for(var l:v.getAllLevels())if(l.getEntity(UUID.fromString(s))!=null)o.add(l.getEntity(UUID.fromString(s)));return o;}
static Entity one(CommandContext<CommandSourceStack> c,String n,boolean pl)throws CommandSyntaxException{List<Entity> o=select(c.getSource(),c.getArgument(n,String.class));if(pl)o.removeIf(e->!(e instanceof ServerPlayer));
if(o.isEmpty()||o.size()>1&&!c.getArgument(n,String.class).equals("@p"))throw new SimpleCommandExceptionType(new LiteralMessage(o.isEmpty()?pl?"No player was found":"No entity was found":"Only one entity is allowed, but the provided selector allows more than one")).create();return o.get(0);}
public static Entity getEntity(CommandContext<CommandSourceStack> c,String n)throws CommandSyntaxException{return one(c,n,false);}
public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> c,String n)throws CommandSyntaxException{return (ServerPlayer)one(c,n,true);}}
