// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.server.*;import net.minecraft.world.entity.*;import net.minecraft.world.level.*;import net.minecraft.world.level.block.*;import net.minecraft.world.level.chunk.*;import net.minecraft.world.level.storage.*;
public class ServerLevel extends Level{final MinecraftServer server;final ServerChunkCache chunks=new ServerChunkCache();final DimensionDataStorage data;final java.nio.file.Path file;final Map<Long,LevelChunk> loaded=new HashMap<>(),all=new HashMap<>();
final List<ServerPlayer> players=new ArrayList<>();final List<Entity> parked=new ArrayList<>();
public ServerLevel(MinecraftServer s,net.minecraft.resources.ResourceKey<Level> k){super(s.getWorldData(),k);server=s;var w=s.getWorldPath(LevelResource.ROOT);data=new DimensionDataStorage(w.resolve("data"));file=w.resolve(k.location().getPath()+".dat");
var t=DimensionDataStorage.read(file);for(var x:t.getList("chunks",10)){var ct=(CompoundTag)x;var q=ct.getLong("pos");var c=new LevelChunk(this,new ChunkPos(q));all.put(q,c);
for(int i=0;i<24;i++){int[] a=ct.getIntArray(""+i);for(int j=0;j<a.length;j++)c.getSection(i).setBlockState(j&15,j>>8,j>>4&15,Block.stateById(a[j]),false);}
for(var y:ct.getList("block_entities",10)){var b=(CompoundTag)y;var p=new BlockPos(b.getInt("x"),b.getInt("y"),b.getInt("z"));c.addAndRegisterBlockEntity(net.minecraft.world.level.block.entity.BlockEntity.loadStatic(p,c.getBlockState(p),b,registryAccess()));}}
for(var x:t.getList("entities",10))EntityType.loadEntityRecursive((CompoundTag)x,this,e->{parked.add(e);return e;});}
public MinecraftServer getServer(){return server;}public ServerChunkCache getChunkSource(){return chunks;}public DimensionDataStorage getDataStorage(){return data;}
public BlockPos getSharedSpawnPos(){return new BlockPos(0,-59,0);}public void setDayTime(long t){server.getWorldData().setDayTime(t);}
public void setWeatherParameters(int c,int w,boolean r,boolean t){var d=server.getWorldData();d.setClearWeatherTime(c);d.setRainTime(w);d.setThunderTime(w);d.setRaining(r);d.setThundering(t);}
public Entity getEntity(UUID id){return entities.get(id);}public Iterable<Entity> getAllEntities(){return List.copyOf(entities.values());}public boolean areEntitiesLoaded(long c){return loaded.containsKey(c);}
public boolean addFreshEntity(Entity e){return !entities.containsKey(e.getUUID())&&join(e,false);}
public void addFreshEntityWithPassengers(Entity e){addFreshEntity(e);e.getPassengers().forEach(this::addFreshEntityWithPassengers);}
public boolean tryAddFreshEntityWithPassengers(Entity e){if(entities.containsKey(e.getUUID()))return false;addFreshEntityWithPassengers(e);return true;}public void addNewPlayer(ServerPlayer p){join(p,false);}
/**
 * The entity is added even if the join event is canceled, while NeoForge skips it.
 */
boolean join(Entity e,boolean disk){net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent(e,this,disk));entities.put(e.getUUID(),e);if(e instanceof ServerPlayer p)players.add(p);return true;}
public void entityRemoved(Entity e){entities.remove(e.getUUID());players.remove(e);}
/**
 * Block events are dropped here, while Minecraft queues and runs them.
 */
public void blockEvent(BlockPos p,Block b,int t,int d){}
/**
 * Particles are made directly on the client at one spot and every player is counted, while
 * Minecraft sends packets only to nearby players and scatters particles by the spread.
 */
public <T extends net.minecraft.core.particles.ParticleOptions> int sendParticles(T o,double x,double y,double z,int n,double dx,double dy,double dz,double sp){for(int i=0;i<n;i++)net.minecraft.client.Minecraft.getInstance().particleEngine.createParticle(o,x,y,z,dx,dy,dz);return players.size();}
public void tick(java.util.function.BooleanSupplier has){var due=new ArrayList<BlockPos>();ticks.entrySet().removeIf(t->t.getValue()<=getGameTime()&&due.add(t.getKey()));for(var p:due)getFluidState(p).tick(this,p);
for(var c:List.copyOf(loaded.values())){for(int i=0;i<24;i++)for(int n=0;n<3&&!c.getSection(i).hasOnlyAir();n++){var p=new BlockPos(c.getPos().x*16+random.nextInt(16),i*16-64+random.nextInt(16),c.getPos().z*16+random.nextInt(16));getBlockState(p).randomTick(this,p,random);}
c.tickers.values().forEach(b->b.tick());}loaded.values().removeIf(c->far(c.getPos()));
for(var e:getAllEntities()){if(!e.isRemoved()&&!e.isPassenger())e.tick();var c=e.chunkPosition();if(!far(c))chunks.getChunk(c.x,c.z,true);else{entities.remove(e.getUUID());parked.add(e);}}}
boolean far(ChunkPos c){return chunks.chunkMap.getPlayers(c,false).isEmpty();}
public class ServerChunkCache{public final ChunkMap chunkMap=new ChunkMap();
public LevelChunk getChunk(int x,int z,boolean load){var k=ChunkPos.asLong(x,z);var c=loaded.get(k);if(c!=null||!load)return c;c=all.get(k);
// A missing chunk becomes a flat slab in section 0 instead of generated terrain: bedrock at the
// bottom layer, three dirt layers, then grass.
if(c==null){all.put(k,c=new LevelChunk(ServerLevel.this,new ChunkPos(x,z)));for(int j=0;j<1280;j++)c.getSection(0).setBlockState(j&15,j>>8,j>>4&15,(j<256?Blocks.BEDROCK:j<1024?Blocks.DIRT:Blocks.GRASS_BLOCK).defaultBlockState(),false);}
loaded.put(k,c);parked.removeIf(e->e.chunkPosition().toLong()==k&&join(e,true));return c;}public LevelChunk getChunkNow(int x,int z){return getChunk(x,z,false);}public boolean hasChunk(int x,int z){return getChunkNow(x,z)!=null;}public LevelLightEngine getLightEngine(){return new LevelLightEngine();}}
/**
 * A fixed eight-chunk square stands in for the view distance, and the edge flag is ignored.
 */
public class ChunkMap{public List<ServerPlayer> getPlayers(ChunkPos c,boolean edge){return players.stream().filter(p->{var d=p.chunkPosition();return Math.abs(d.x-c.x)<9&&Math.abs(d.z-c.z)<9;}).toList();}}
public static class LevelLightEngine{public void checkBlock(BlockPos p){}}
public void save(){var t=new CompoundTag();var cs=new ListTag();var es=new ListTag();var l=new ArrayList<>(entities.values());l.addAll(parked);for(var e:l){var x=new CompoundTag();if(!(e instanceof ServerPlayer)&&e.save(x))es.add(x);}
all.forEach((k,c)->{var ct=new CompoundTag();var bs=new ListTag();for(int i=0;i<24;i++){var s=c.getSection(i);if(s.hasOnlyAir())continue;int[] a=new int[4096];
for(int j=0;j<4096;j++)a[j]=Block.getId(s.getBlockState(j&15,j>>8,j>>4&15));ct.putIntArray(""+i,a);}c.getBlockEntities().values().forEach(b->bs.add(b.saveWithFullMetadata(registryAccess())));
ct.putLong("pos",k);ct.put("block_entities",bs);cs.add(ct);});t.put("chunks",cs);t.put("entities",es);DimensionDataStorage.write(t,file);data.save();}}
