// Stand-in for Minecraft's server Main: the integrated host and a stdin console.
package net.minecraft.server;
import com.mojang.authlib.GameProfile;import java.io.*;import java.nio.file.Path;import java.util.concurrent.*;import net.minecraft.client.Minecraft;import net.minecraft.server.level.ServerPlayer;
public class Main{static boolean loaded;
public static MinecraftServer start(Path d){if(!loaded){loaded=true;net.neoforged.fml.ModLoader.loadMods();Minecraft.start();}MinecraftServer s=new MinecraftServer(d);MinecraftServer.post(new net.neoforged.neoforge.event.server.ServerStartedEvent(s));
GameProfile g=new GameProfile(java.util.UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes()),"Dev");s.getPlayerList().op(g);s.getPlayerList().placeNewPlayer(new ServerPlayer(s,s.overworld(),g));return s;}
public static void tick(MinecraftServer s){s.tickServer(()->true);if(Minecraft.getInstance()!=null)Minecraft.getInstance().tick();}
public static void command(MinecraftServer s,String c){s.getCommands().performPrefixedCommand(s.getPlayerList().getPlayers().get(0).createCommandSourceStack(),c);}
public static void stop(MinecraftServer s){s.stopServer();System.out.println("Stopped.");}
public static void main(String[] a)throws Exception{MinecraftServer s=start(Path.of(a.length>0?a[0]:"run/world"));BlockingQueue<String> q=new LinkedBlockingQueue<>();
Thread t=new Thread(()->{try{var r=new BufferedReader(new InputStreamReader(System.in));for(String l;(l=r.readLine())!=null;)q.add(l);}catch(IOException e){}q.add("stop");});t.setDaemon(true);t.start();
try{for(long n=System.nanoTime();s.isRunning();n+=50_000_000){for(String l;s.isRunning()&&(l=q.poll())!=null;)if(!l.isBlank()&&!l.startsWith("#")){System.out.println("> "+l);command(s,l);}
if(s.isRunning())tick(s);long w=n+50_000_000-System.nanoTime();if(w>0)Thread.sleep(w/1_000_000);else n=System.nanoTime()-50_000_000;}}finally{stop(s);}}}
