// Stand-in for Minecraft's ByteBufCodecs: the codecs the mod uses.
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
public interface ByteBufCodecs{StreamCodec<ByteBuf,Integer> VAR_INT=StreamCodec.of((b,v)->{for(int x=v;;x>>>=7){if((x&~127)==0){b.writeByte(x);return;}b.writeByte(x&127|128);}},
b->{int v=0;byte x;for(int i=0;;i+=7){v|=((x=b.readByte())&127)<<i;if(x>=0)return v;}});}
