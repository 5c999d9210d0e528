// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;
import java.io.*;import java.nio.file.*;import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.world.level.saveddata.*;
@SuppressWarnings("unchecked")
public class DimensionDataStorage{private final Map<String,SavedData> cache=new HashMap<>();final Path dir;public DimensionDataStorage(Path d){dir=d;}
public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> f,String id){return (T)cache.computeIfAbsent(id,k->{var t=read(dir.resolve(id+".dat"));return t.contains("data")?f.deserializer().apply(t.getCompound("data"),RegistryAccess.EMPTY):f.constructor().get();});}
public void save(){cache.forEach((id,d)->{if(d.isDirty()){var t=new CompoundTag();t.put("data",d.save(new CompoundTag(),RegistryAccess.EMPTY));write(t,dir.resolve(id+".dat"));d.setDirty(false);}});}
public static CompoundTag read(Path p){try{return Files.exists(p)?NbtIo.readCompressed(p,NbtAccounter.unlimitedHeap()):new CompoundTag();}catch(IOException e){throw new UncheckedIOException(e);}}
public static void write(CompoundTag t,Path p){try{Files.createDirectories(p.getParent());NbtIo.writeCompressed(t,p);}catch(IOException e){throw new UncheckedIOException(e);}}}
