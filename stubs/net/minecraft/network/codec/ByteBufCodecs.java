// Stand-in for Minecraft's ByteBufCodecs: VAR_INT as a plain int.
package net.minecraft.network.codec;
import io.netty.buffer.*;
/**
 * Always writes four bytes, unlike Minecraft's VAR_INT, which writes one to five.
 */
public interface ByteBufCodecs{StreamCodec<ByteBuf,Integer> VAR_INT=new StreamCodec<>(){public void encode(ByteBuf b,Integer v){b.writeInt(v);}public Integer decode(ByteBuf b){return b.readInt();}};}
