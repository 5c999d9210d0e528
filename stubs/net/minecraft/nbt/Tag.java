// Stand-in for Minecraft's NBT Tag.
package net.minecraft.nbt;
import java.io.*;
public interface Tag{byte TAG_DOUBLE=6,TAG_COMPOUND=10;byte getId();Tag copy();void write(DataOutput o)throws IOException;}
