// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import java.io.*;import java.nio.file.*;import java.util.*;import java.util.function.*;import net.minecraft.client.*;import net.minecraft.core.*;import net.minecraft.core.particles.*;import net.minecraft.core.registries.*;import net.minecraft.nbt.*;import net.minecraft.resources.*;import net.minecraft.server.*;import net.minecraft.world.entity.*;import net.minecraft.world.level.*;import net.minecraft.world.level.block.*;import net.minecraft.world.level.block.entity.*;import net.minecraft.world.level.chunk.*;import net.minecraft.world.level.storage.*;import net.neoforged.neoforge.common.*;import net.neoforged.neoforge.event.entity.*;
public class ServerLevel extends Level{static{BuiltInRegistries.bootStrap();}final MinecraftServer server;final ServerChunkCache chunks=new ServerChunkCache(this);final DimensionDataStorage data;final Path dir;final Map<Long,LevelChunk> loaded=new HashMap<>(),all=new HashMap<>();
final Map<Long,List<Entity>> parked=new HashMap<>();final List<ServerPlayer> players=new ArrayList<>();final List<Object[]> events=new ArrayList<>();
public ServerLevel(MinecraftServer s,ResourceKey<Level> k){super(s.getWorldData(),k);server=s;var l=k.location();var w=s.getWorldPath(LevelResource.ROOT);dir=k==OVERWORLD?w:w.resolve("dimensions/"+l.getNamespace()+"/"+l.getPath());data=new DimensionDataStorage(dir.resolve("data"));}
public MinecraftServer getServer(){return server;}public ServerChunkCache getChunkSource(){return chunks;}public DimensionDataStorage getDataStorage(){return data;}public List<ServerPlayer> players(){return players;}
ServerLevelData d(){return (ServerLevelData)getLevelData();}public BlockPos getSharedSpawnPos(){return d().getSpawnPos();}public void setDayTime(long t){d().setDayTime(t);}
public void setWeatherParameters(int c,int w,boolean r,boolean t){var d=d();d.setClearWeatherTime(c);d.setRainTime(w);d.setThunderTime(w);d.setRaining(r);d.setThundering(t);}
public Entity getEntity(UUID id){return entities.get(id);}public Iterable<Entity> getAllEntities(){return new ArrayList<>(entities.values());}public boolean areEntitiesLoaded(long c){return loaded.containsKey(c);}
public boolean addFreshEntity(Entity e){return !entities.containsKey(e.getUUID())&&join(e,false);}public void addNewPlayer(ServerPlayer p){join(p,false);}
boolean join(Entity e,boolean disk){if(NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(e,this,disk)).isCanceled())return false;entities.put(e.getUUID(),e);if(e instanceof ServerPlayer p&&!players.contains(p))players.add(p);return true;}
public void removePlayerImmediately(ServerPlayer p,Entity.RemovalReason r){p.remove(r);entityRemoved(p);}public void entityRemoved(Entity e){entities.remove(e.getUUID(),e);players.remove(e);}public void blockEvent(BlockPos p,Block b,int t,int d){events.add(new Object[]{p,b,t,d});}
public <T extends ParticleOptions> int sendParticles(T o,double x,double y,double z,int n,double dx,double dy,double dz,double sp){var m=Minecraft.getInstance();for(int i=0;m!=null&&i<Math.max(n,1);i++)m.particleEngine.createParticle(o,x,y,z,dx,dy,dz);return players.size();}
static int dist(ChunkPos a,ChunkPos b){return Math.max(Math.abs(a.x-b.x),Math.abs(a.z-b.z));}int r(int a,int b){return a+random.nextInt(b);}
public void tick(BooleanSupplier has){var d=d();long now=getGameTime();var g=getGameRules();if(dimension()==OVERWORLD){d.setGameTime(now+1);if(g.getBoolean(GameRules.RULE_DAYLIGHT))d.setDayTime(getDayTime()+1);
if(g.getBoolean(GameRules.RULE_WEATHER_CYCLE)){int c=d.getClearWeatherTime(),t=d.getThunderTime(),r=d.getRainTime();boolean th=d.isThundering(),ra=d.isRaining();if(c>0){d.setClearWeatherTime(c-1);t=th?0:1;r=ra?0:1;th=ra=false;}
else{if(t>0){if(--t<1)th=!th;}else t=th?r(3600,12000):r(12000,168000);if(r>0){if(--r<1)ra=!ra;}else r=r(12000,ra?12000:168000);}d.setThunderTime(t);d.setRainTime(r);d.setThundering(th);d.setRaining(ra);}}
var due=new ArrayList<Object[]>();ticks.removeIf(t->(long)t[2]<=now&&isLoaded((BlockPos)t[0])&&due.add(t));for(var t:due){var f=getFluidState((BlockPos)t[0]);if(f.getType()==t[1])f.tick(this,(BlockPos)t[0]);}
for(var c:new ArrayList<>(loaded.values()))for(int i=0;i<24;i++)for(int n=0;n<3&&!c.getSection(i).hasOnlyAir();n++){int x=random.nextInt(16),y=random.nextInt(16),z=random.nextInt(16);var b=c.getSection(i).getBlockState(x,y,z);
if(b.isRandomlyTicking())b.randomTick(this,new BlockPos(c.getPos().getMinBlockX()+x,i*16-64+y,c.getPos().getMinBlockZ()+z),random);}
while(!events.isEmpty()){var e=events.remove(0);var p=(BlockPos)e[0];var s=getBlockState(p);if(s.is((Block)e[1]))s.triggerEvent(this,p,(int)e[2],(int)e[3]);}
for(var e:getAllEntities())if(!e.isRemoved()&&!e.isPassenger())e.tick();for(var c:new ArrayList<>(loaded.values()))new ArrayList<>(c.tickers.values()).forEach(b->b.tick());
loaded.values().removeIf(c->far(c.getPos()));
for(var e:getAllEntities()){var c=e.chunkPosition();if(!far(c))getChunk(c.x,c.z);else if(!(e instanceof ServerPlayer)){entities.remove(e.getUUID());parked.computeIfAbsent(c.toLong(),x->new ArrayList<>()).add(e);}}}
boolean far(ChunkPos c){return players.stream().allMatch(p->dist(p.chunkPosition(),c)>8);}
Path file(long k){var c=new ChunkPos(k);return dir.resolve("region/c."+c.x+"."+c.z+".dat");}
LevelChunk chunk(int x,int z,boolean load){long k=ChunkPos.asLong(x,z);var c=loaded.get(k);if(c!=null||!load)return c;c=all.get(k);var es=new ListTag();var f=file(k);
if(c==null){all.put(k,c=new LevelChunk(this,new ChunkPos(x,z)));if(Files.exists(f))try{var t=NbtIo.readCompressed(f,NbtAccounter.unlimitedHeap());var ss=t.getList("sections",10);
for(int i=0;i<ss.size();i++){var s=ss.getCompound(i);int[] a=s.getIntArray("states");for(int j=0;j<4096;j++)c.getSection(s.getInt("Y")).setBlockState(j&15,j>>8,j>>4&15,Block.stateById(a[j]),false);}
var bs=t.getList("block_entities",10);for(int i=0;i<bs.size();i++){var b=bs.getCompound(i);var p=new BlockPos(b.getInt("x"),b.getInt("y"),b.getInt("z"));c.addAndRegisterBlockEntity(BlockEntity.loadStatic(p,c.getBlockState(p),b,registryAccess()));}
es=t.getList("entities",10);}catch(IOException e){throw new UncheckedIOException(e);}else for(int j=0;j<1280;j++)c.getSection(0).setBlockState(j&15,j>>8,j>>4&15,(j<256?Blocks.BEDROCK:j<1024?Blocks.DIRT:Blocks.GRASS_BLOCK).defaultBlockState(),false);}
loaded.put(k,c);for(int i=0;i<es.size();i++)EntityType.loadEntityRecursive(es.getCompound(i),this,e->{join(e,true);return e;});var p=parked.remove(k);if(p!=null)for(var e:p)if(!e.isRemoved())join(e,true);return c;}
public void save(){var es=new HashMap<Long,ListTag>();var l=new ArrayList<>(entities.values());parked.values().forEach(l::addAll);
for(var e:l){var t=new CompoundTag();if(!(e instanceof ServerPlayer)&&e.save(t))es.computeIfAbsent(e.chunkPosition().toLong(),x->new ListTag()).add(t);}
es.keySet().forEach(k->chunk((int)(long)k,(int)(k>>32),true));all.forEach((k,c)->{var t=new CompoundTag();var ss=new ListTag();var bs=new ListTag();for(int i=0;i<24;i++){var s=c.getSection(i);if(s.hasOnlyAir())continue;int[] a=new int[4096];
for(int j=0;j<4096;j++)a[j]=Block.getId(s.getBlockState(j&15,j>>8,j>>4&15));var st=new CompoundTag();st.putInt("Y",i);st.putIntArray("states",a);ss.add(st);}c.getBlockEntities().values().forEach(b->bs.add(b.saveWithFullMetadata(registryAccess())));
t.put("sections",ss);t.put("block_entities",bs);t.put("entities",es.getOrDefault(k,new ListTag()));try{Files.createDirectories(file(k).getParent());NbtIo.writeCompressed(t,file(k));}catch(IOException e){throw new UncheckedIOException(e);}});data.save();}}
