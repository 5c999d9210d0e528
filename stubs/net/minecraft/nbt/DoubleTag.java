// Stand-in for Minecraft's DoubleTag.
package net.minecraft.nbt;
public final class DoubleTag extends NumericTag{private DoubleTag(double v){super(v);}public static DoubleTag valueOf(double v){return new DoubleTag(v);}}
