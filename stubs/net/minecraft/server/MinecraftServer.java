// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;
import java.nio.file.*;import java.util.*;import net.minecraft.commands.*;import net.minecraft.resources.*;import net.minecraft.server.level.*;import net.minecraft.server.players.*;
import net.minecraft.world.level.*;import net.minecraft.world.level.storage.*;
public class MinecraftServer{final Path dir;final PrimaryLevelData data;final Map<ResourceKey<Level>,ServerLevel> levels=new LinkedHashMap<>();final PlayerList players=new PlayerList(this);final ServerAdvancementManager adv=new ServerAdvancementManager();final Commands commands;int ticks;boolean running=true;
public MinecraftServer(Path d)throws java.io.IOException{dir=Files.createDirectories(d);net.neoforged.neoforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);data=PrimaryLevelData.load(d);for(var k:List.of(Level.OVERWORLD,Level.NETHER,Level.END))levels.put(k,new ServerLevel(this,k));commands=new Commands();}
public ServerLevel getLevel(ResourceKey<Level> k){return levels.get(k);}public ServerLevel overworld(){return levels.get(Level.OVERWORLD);}public Iterable<ServerLevel> getAllLevels(){return levels.values();}
public Path getWorldPath(LevelResource r){return dir.resolve(r.getId());}public PrimaryLevelData getWorldData(){return data;}public PlayerList getPlayerList(){return players;}
public ServerAdvancementManager getAdvancements(){return adv;}public Commands getCommands(){return commands;}public net.minecraft.core.RegistryAccess registryAccess(){return overworld().registryAccess();}public int getTickCount(){return ticks;}
public boolean isRunning(){return running;}public void halt(boolean w){running=false;}public void tickServer(java.util.function.BooleanSupplier t){ticks++;levels.values().forEach(l->l.tick(t));post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Post(t,this));}
static void post(net.neoforged.bus.api.Event e){net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(e);}
public void stopServer(){running=false;post(new net.neoforged.neoforge.event.server.ServerStoppingEvent(this));players.saveAll();for(var l:levels.values()){post(new net.neoforged.neoforge.event.level.LevelEvent.Save(l));l.save();}data.save(dir);}}
