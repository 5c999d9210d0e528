// Stand-in for Minecraft's LongArrayTag.
package net.minecraft.nbt;
public final class LongArrayTag extends ArrTag{public LongArrayTag(long[] d){super(d);}public long[] getAsLongArray(){return (long[])d;}public byte getId(){return 12;}public Tag copy(){return new LongArrayTag(getAsLongArray().clone());}}
