// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;
public final class IntTag extends NumericTag{private IntTag(int v){super(v,3);}public static IntTag valueOf(int v){return new IntTag(v);}}
