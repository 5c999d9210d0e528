// Stand-in for Minecraft's LongTag.
package net.minecraft.nbt;
public final class LongTag extends NumericTag{private LongTag(long v){super(v,4);}public static LongTag valueOf(long v){return new LongTag(v);}}
