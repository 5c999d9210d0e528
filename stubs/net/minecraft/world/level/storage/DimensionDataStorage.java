// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;
import java.nio.file.*;import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage{final Map<String,SavedData> cache=new HashMap<>();final Path dir;public DimensionDataStorage(Path d){dir=d;}
/**
 * Registries passed to deserializers are always empty here, unlike Minecraft, which supplies the
 * server's registries.
 */
public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> f,String id){return (T)cache.computeIfAbsent(id,k->{var t=read(dir.resolve(id+".dat"));return t.isEmpty()?f.constructor().get():f.deserializer().apply(t,RegistryAccess.EMPTY);});}
public void save(){cache.forEach((id,d)->{if(d.isDirty())write(d.save(new CompoundTag(),RegistryAccess.EMPTY),dir.resolve(id+".dat"));});}
public static CompoundTag read(Path p){try{return Files.exists(p)?NbtIo.readCompressed(p,NbtAccounter.unlimitedHeap()):new CompoundTag();}catch(Exception e){throw new RuntimeException(e);}}
public static void write(CompoundTag t,Path p){try{Files.createDirectories(p.getParent());NbtIo.writeCompressed(t,p);}catch(Exception e){throw new RuntimeException(e);}}}
