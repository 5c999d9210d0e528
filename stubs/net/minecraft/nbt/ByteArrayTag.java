// Stand-in for Minecraft's ByteArrayTag.
package net.minecraft.nbt;
public final class ByteArrayTag extends ArrTag{public ByteArrayTag(byte[] d){super(d);}public byte[] getAsByteArray(){return (byte[])d;}public byte getId(){return 7;}public Tag copy(){return new ByteArrayTag(getAsByteArray().clone());}}
