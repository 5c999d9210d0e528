// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;
import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;import net.minecraft.world.level.*;import net.minecraft.world.phys.*;
public abstract class Entity{final EntityType<?> type;Level level;UUID uuid=UUID.randomUUID();double x,y,z;float yr,xr;RemovalReason removed;CompoundTag data=new CompoundTag();Entity vehicle;final List<Entity> riders=new ArrayList<>();final Map<Object,Object> att=new HashMap<>();
public Entity(EntityType<?> t,Level l){type=t;level=l;}
protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder b){}protected abstract void readAdditionalSaveData(CompoundTag t);protected abstract void addAdditionalSaveData(CompoundTag t);
public Level level(){return level;}protected void setLevel(Level l){level=l;}public UUID getUUID(){return uuid;}public void setUUID(UUID u){uuid=u;}public EntityType<?> getType(){return type;}
public double getX(){return x;}public double getY(){return y;}public double getZ(){return z;}public Vec3 position(){return new Vec3(x,y,z);}public void setPos(double a,double b,double c){x=a;y=b;z=c;}
/**
 * teleportTo leaves riders where they are, unlike Minecraft.
 */
public void moveTo(double a,double b,double c,float y,float x){yr=y;xr=x;setPos(a,b,c);}public void teleportTo(double a,double b,double c){setPos(a,b,c);}public float getYRot(){return yr;}public float getXRot(){return xr;}
public BlockPos blockPosition(){return BlockPos.containing(x,y,z);}public ChunkPos chunkPosition(){return new ChunkPos(blockPosition());}public int getBlockX(){return blockPosition().getX();}public int getBlockZ(){return blockPosition().getZ();}
/**
 * Every entity gets a fixed 0.6 by 1.8 box, while Minecraft uses the type's size.
 */
public AABB getBoundingBox(){return new AABB(x-.3,y,z-.3,x+.3,y+1.8,z+.3);}
public boolean isAlive(){return removed==null;}public boolean isRemoved(){return removed!=null;}
public void remove(RemovalReason r){removed=r;stopRiding();List.copyOf(riders).forEach(Entity::stopRiding);if(level instanceof net.minecraft.server.level.ServerLevel s)s.entityRemoved(this);}
/**
 * save here also saves a passenger, while Minecraft's save skips passengers.
 */
public void discard(){remove(RemovalReason.DISCARDED);}public void kill(){remove(RemovalReason.KILLED);}public boolean save(CompoundTag t){return saveAsPassenger(t);}
public boolean saveAsPassenger(CompoundTag t){if(removed!=null)return false;t.putString("id",""+EntityType.getKey(type));saveWithoutId(t);return true;}
/**
 * Only position, UUID and persistent data are written, with no rotation, motion or riders.
 */
public CompoundTag saveWithoutId(CompoundTag t){var p=new ListTag();for(double d:new double[]{x,y,z})p.add(new NumericTag(d));
t.put("Pos",p);t.putUUID("UUID",uuid);t.put("NeoForgeData",data.copy());addAdditionalSaveData(t);return t;}
public void load(CompoundTag t){var p=t.getList("Pos",6);setPos(p.getDouble(0),p.getDouble(1),p.getDouble(2));uuid=t.getUUID("UUID");data=t.getCompound("NeoForgeData").copy();readAdditionalSaveData(t);}
public CompoundTag getPersistentData(){return data;}public boolean isPassenger(){return vehicle!=null;}public List<Entity> getPassengers(){return riders;}public Entity getVehicle(){return vehicle;}
/**
 * force is ignored, and riding always succeeds.
 */
public boolean startRiding(Entity v,boolean force){stopRiding();vehicle=v;v.riders.add(this);setPos(v.x,v.y,v.z);return true;}
public void stopRiding(){if(vehicle!=null)vehicle.riders.remove(this);vehicle=null;}public boolean isMultipartEntity(){return false;}public Entity[] getParts(){return null;}public void tick(){}
public net.minecraft.server.MinecraftServer getServer(){return level.getServer();}public DamageSources damageSources(){return new DamageSources();}
public <T> T getData(java.util.function.Supplier<net.neoforged.neoforge.attachment.AttachmentType<T>> a){return (T)att.computeIfAbsent(a.get(),k->a.get().create());}
public enum RemovalReason{KILLED,DISCARDED,CHANGED_DIMENSION}}
