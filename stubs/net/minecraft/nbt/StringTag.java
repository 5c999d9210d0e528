// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;
public record StringTag(String getAsString) implements Tag{public static StringTag valueOf(String s){return new StringTag(s);}
/**
 * toString does no escaping, unlike Minecraft.
 */
public byte getId(){return 8;}public Tag copy(){return this;}public String toString(){return '"'+getAsString+'"';}}
