// Stand-in for Minecraft's CommandSourceStack: output is printed.
package net.minecraft.commands;
import com.mojang.brigadier.exceptions.*;import net.minecraft.network.chat.Component;import net.minecraft.server.MinecraftServer;import net.minecraft.server.level.*;import net.minecraft.world.entity.Entity;import net.minecraft.world.phys.Vec3;
public class CommandSourceStack{final MinecraftServer s;final Entity e;final int p;public CommandSourceStack(MinecraftServer s,Entity e,int p){this.s=s;this.e=e;this.p=p;}
public MinecraftServer getServer(){return s;}public Entity getEntity(){return e;}public ServerLevel getLevel(){return e!=null?(ServerLevel)e.level():s.overworld();}
public Vec3 getPosition(){return e!=null?e.position():Vec3.ZERO;}public boolean hasPermission(int n){return p>=n;}
public ServerPlayer getPlayerOrException()throws CommandSyntaxException{if(e instanceof ServerPlayer p)return p;throw new SimpleCommandExceptionType(new com.mojang.brigadier.LiteralMessage("A player is required to run this command here")).create();}
public void sendSuccess(java.util.function.Supplier<Component> c,boolean log){sendFailure(c.get());}
public void sendFailure(Component c){if(e instanceof ServerPlayer p)p.sendSystemMessage(c);else System.out.println(c.getString().replaceAll("\u00a7.",""));}}
