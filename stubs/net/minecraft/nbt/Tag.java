// Stand-in for Minecraft's NBT Tag.
package net.minecraft.nbt;
public interface Tag extends java.io.Serializable{byte TAG_DOUBLE=6,TAG_STRING=8,TAG_COMPOUND=10;byte getId();Tag copy();}
