// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;
import java.io.*;import java.nio.file.*;import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.world.level.saveddata.*;
@SuppressWarnings("unchecked")
public class DimensionDataStorage{private final Map<String,SavedData> cache=new HashMap<>();final Path dir;public DimensionDataStorage(Path d){dir=d;}
public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> f,String id){T t=get(f,id);if(t==null)cache.put(id,t=f.constructor().get());return t;}
public <T extends SavedData> T get(SavedData.Factory<T> f,String id){var p=dir.resolve(id+".dat");return (T)cache.computeIfAbsent(id,k->{try{return Files.exists(p)?f.deserializer().apply(NbtIo.readCompressed(p,NbtAccounter.unlimitedHeap()).getCompound("data"),RegistryAccess.EMPTY):null;}
catch(IOException e){throw new UncheckedIOException(e);}});}
public void save(){cache.forEach((id,d)->{if(d!=null&&d.isDirty())try{var t=new CompoundTag();t.put("data",d.save(new CompoundTag(),RegistryAccess.EMPTY));Files.createDirectories(dir);NbtIo.writeCompressed(t,dir.resolve(id+".dat"));d.setDirty(false);}
catch(IOException e){throw new UncheckedIOException(e);}});}}
