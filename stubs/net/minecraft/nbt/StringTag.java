// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;
import java.io.*;
public record StringTag(String s) implements Tag{public static StringTag valueOf(String s){return new StringTag(s);}
public byte getId(){return 8;}public Tag copy(){return this;}public String getAsString(){return s;}public void write(DataOutput o)throws IOException{o.writeUTF(s);}public String toString(){return '"'+s+'"';}}
