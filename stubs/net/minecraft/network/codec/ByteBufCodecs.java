// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
public interface ByteBufCodecs{StreamCodec<ByteBuf,Integer> VAR_INT=new StreamCodec<>(){public void encode(ByteBuf b,Integer v){int x=v;for(;(x&~127)!=0;x>>>=7)b.writeByte(x&127|128);b.writeByte(x);}
public Integer decode(ByteBuf b){int v=0;byte x;for(int i=0;;i+=7){v|=((x=b.readByte())&127)<<i;if(x>=0)return v;}}};}
