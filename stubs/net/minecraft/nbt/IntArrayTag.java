// Stand-in for Minecraft's IntArrayTag.
package net.minecraft.nbt;
public final class IntArrayTag extends ArrTag{public IntArrayTag(int[] d){super(d);}public int[] getAsIntArray(){return (int[])d;}public byte getId(){return 11;}public Tag copy(){return new IntArrayTag(getAsIntArray().clone());}}
