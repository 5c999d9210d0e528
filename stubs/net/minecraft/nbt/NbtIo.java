// Stand-in for Minecraft's NbtIo: binary NBT in gzip-compressed files.
package net.minecraft.nbt;
import java.io.*;import java.nio.file.*;import java.util.zip.*;
public class NbtIo{
public static void writeCompressed(CompoundTag t,Path p)throws IOException{try(var o=new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(p))))){t.write(o);}}
public static CompoundTag readCompressed(Path p,NbtAccounter a)throws IOException{try(var i=new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(p))))){return (CompoundTag)tag(10,i);}}
private static Tag tag(int t,DataInput i)throws IOException{int n;switch(t){
case 1:return new NumericTag(i.readByte());case 2:return new NumericTag(i.readShort());case 3:return new NumericTag(i.readInt());case 4:return new NumericTag(i.readLong());
case 5:return FloatTag.valueOf(i.readFloat());case 6:return DoubleTag.valueOf(i.readDouble());case 8:return StringTag.valueOf(i.readUTF());
case 11:int[] a=new int[i.readInt()];for(n=0;n<a.length;n++)a[n]=i.readInt();return new ArrTag(a);
case 12:long[] g=new long[i.readInt()];for(n=0;n<g.length;n++)g[n]=i.readLong();return new ArrTag(g);
case 9:byte e=i.readByte();ListTag l=new ListTag();for(n=i.readInt();n>0;n--)l.add(tag(e,i));return l;
case 10:CompoundTag c=new CompoundTag();for(byte k;(k=i.readByte())!=0;)c.put(i.readUTF(),tag(k,i));return c;}throw new IOException("Bad tag id "+t);}}
