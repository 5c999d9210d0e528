// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;
import java.io.*;
public final class StringTag implements Tag{private final String s;private StringTag(String s){this.s=s;}public static StringTag valueOf(String s){return new StringTag(s);}
public byte getId(){return 8;}public Tag copy(){return this;}public String getAsString(){return s;}public void write(DataOutput o)throws IOException{o.writeUTF(s);}
public boolean equals(Object o){return o instanceof StringTag t&&t.s.equals(s);}public int hashCode(){return s.hashCode();}public String toString(){return '"'+s+'"';}}
