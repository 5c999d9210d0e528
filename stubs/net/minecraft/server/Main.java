// Stand-in for Minecraft's server Main.
package net.minecraft.server;
import java.io.*;import java.nio.file.*;import java.util.concurrent.*;import net.minecraft.client.*;
public class Main{static boolean loaded;
public static MinecraftServer start(Path d)throws IOException{if(!loaded){loaded=true;net.neoforged.fml.ModLoader.loadMods();Minecraft.start();}var s=new MinecraftServer(d);
s.getPlayerList().placeNewPlayer(new net.minecraft.server.level.ServerPlayer(s,s.overworld(),new com.mojang.authlib.GameProfile(java.util.UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes()),"Dev")));return s;}
public static void tick(MinecraftServer s){s.tickServer(()->true);Minecraft.getInstance().tick();}
/**
 * Runs the command as the first player, at level 4.
 */
public static void command(MinecraftServer s,String c){s.getCommands().performPrefixedCommand(new net.minecraft.commands.CommandSourceStack(s.getPlayerList().getPlayers().get(0),4),c);}
public static void stop(MinecraftServer s){s.stopServer();System.out.println("Stopped.");}
/**
 * Unlike Minecraft's Main, turns stdin lines into commands and runs one tick every 50 ms.
 */
public static void main(String[] a)throws Exception{var s=start(Path.of(a.length>0?a[0]:"run/world"));var q=new LinkedBlockingQueue<String>();
var t=new Thread(()->{new BufferedReader(new InputStreamReader(System.in)).lines().forEach(q::add);q.add("stop");});t.setDaemon(true);t.start();
while(s.isRunning()){long n=System.currentTimeMillis();for(String l;s.isRunning()&&(l=q.poll())!=null;)if(!l.isBlank()){System.out.println("> "+l);command(s,l);}
tick(s);Thread.sleep(Math.max(0,n+50-System.currentTimeMillis()));}stop(s);}}
