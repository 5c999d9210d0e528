// Stand-in for Minecraft's FloatTag.
package net.minecraft.nbt;
public final class FloatTag extends NumericTag{private FloatTag(float v){super(v);}public static FloatTag valueOf(float v){return new FloatTag(v);}}
