// Stand-in for Minecraft's ByteTag.
package net.minecraft.nbt;
public final class ByteTag extends NumericTag{private ByteTag(byte v){super(v,1);}public static ByteTag valueOf(byte v){return new ByteTag(v);}public static ByteTag valueOf(boolean b){return valueOf((byte)(b?1:0));}}
