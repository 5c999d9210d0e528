// Stand-in for Minecraft's NbtIo: tags serialized into gzip-compressed files.
package net.minecraft.nbt;
import java.io.*;import java.nio.file.*;import java.util.zip.*;
/**
 * Uses Java serialization inside gzip, not Minecraft's NBT binary format.
 */
public class NbtIo{public static void writeCompressed(CompoundTag t,Path p)throws IOException{try(var o=new ObjectOutputStream(new GZIPOutputStream(Files.newOutputStream(p)))){o.writeObject(t);}}
public static CompoundTag readCompressed(Path p,NbtAccounter a)throws IOException{try(var i=new ObjectInputStream(new GZIPInputStream(Files.newInputStream(p)))){return (CompoundTag)i.readObject();}catch(ClassNotFoundException e){throw new IOException(e);}}}
