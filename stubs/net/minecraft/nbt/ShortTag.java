// Stand-in for Minecraft's ShortTag.
package net.minecraft.nbt;
public final class ShortTag extends NumericTag{private ShortTag(short v){super(v,2);}public static ShortTag valueOf(short v){return new ShortTag(v);}}
