// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;
import java.nio.file.*;import java.util.*;import net.minecraft.commands.*;import net.minecraft.resources.*;import net.minecraft.server.level.*;
import net.minecraft.advancements.*;import net.minecraft.world.level.*;import net.neoforged.neoforge.event.server.*;import net.minecraft.world.level.storage.*;
public class MinecraftServer{final Path dir;final PrimaryLevelData data;final Map<ResourceKey<Level>,ServerLevel> levels=new LinkedHashMap<>();final PlayerList players=new PlayerList();final ServerAdvancementManager adv=new ServerAdvancementManager();final Commands commands;int ticks;boolean running=true;
/**
 * Only the overworld, nether and end exist.
 */
public MinecraftServer(Path d)throws java.io.IOException{dir=Files.createDirectories(d);net.neoforged.neoforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);data=new PrimaryLevelData();for(var k:List.of(Level.OVERWORLD,Level.NETHER,Level.END))levels.put(k,new ServerLevel(this,k));commands=new Commands();post(new ServerStartedEvent(this));}
public ServerLevel getLevel(ResourceKey<Level> k){return levels.get(k);}public ServerLevel overworld(){return levels.get(Level.OVERWORLD);}public Iterable<ServerLevel> getAllLevels(){return levels.values();}
public Path getWorldPath(LevelResource r){return dir.resolve(r.getId());}public PrimaryLevelData getWorldData(){return data;}public PlayerList getPlayerList(){return players;}
public ServerAdvancementManager getAdvancements(){return adv;}public Commands getCommands(){return commands;}public net.minecraft.core.RegistryAccess registryAccess(){return overworld().registryAccess();}public int getTickCount(){return ticks;}
/**
 * halt ignores its wait flag.
 */
public boolean isRunning(){return running;}public void halt(boolean w){running=false;}public void tickServer(java.util.function.BooleanSupplier t){ticks++;levels.values().forEach(l->l.tick(t));post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Post(t,this));}
static void post(net.neoforged.bus.api.Event e){net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(e);}
public void stopServer(){running=false;post(new ServerStoppingEvent(this));players.saveAll();for(var l:levels.values()){post(new net.neoforged.neoforge.event.level.LevelEvent.Save(l));l.save();}}
public class PlayerList{final List<ServerPlayer> players=new ArrayList<>();
public List<ServerPlayer> getPlayers(){return players;}public ServerPlayer getPlayerByName(String n){for(var p:players)if(p.getGameProfile().getName().equalsIgnoreCase(n))return p;return null;}
public ServerPlayer getPlayer(UUID u){for(var p:players)if(p.getUUID().equals(u))return p;return null;}
Path file(ServerPlayer p){return dir.resolve("playerdata/"+p.getUUID()+".dat");}
/**
 * Joins are printed to stdout, not broadcast in chat as in Minecraft.
 */
public void placeNewPlayer(ServerPlayer p){var t=DimensionDataStorage.read(file(p));if(!t.isEmpty())p.load(t);players.add(p);p.serverLevel().addNewPlayer(p);System.out.println(p.getGameProfile().getName()+" joined the game");}
public void saveAll(){for(var p:players)DimensionDataStorage.write(p.saveWithoutId(new net.minecraft.nbt.CompoundTag()),file(p));}}
/**
 * One advancement, story/mine_stone with a single get_stone criterion, is the only one known.
 */
public class ServerAdvancementManager{final AdvancementHolder a=new AdvancementHolder(ResourceLocation.withDefaultNamespace("story/mine_stone"),List.of("get_stone"));
public Collection<AdvancementHolder> getAllAdvancements(){return List.of(a);}public AdvancementHolder get(ResourceLocation r){return a.id().equals(r)?a:null;}}}
