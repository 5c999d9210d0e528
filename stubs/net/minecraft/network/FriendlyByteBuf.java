// Stand-in for Minecraft's FriendlyByteBuf: a view over a netty ByteBuf.
package net.minecraft.network;
@SuppressWarnings("deprecation") public class FriendlyByteBuf extends io.netty.buffer.DuplicatedByteBuf{public FriendlyByteBuf(io.netty.buffer.ByteBuf source){super(source);}}
