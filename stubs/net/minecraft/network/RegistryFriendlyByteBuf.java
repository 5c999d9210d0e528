// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;
/**
 * The registry access argument is ignored.
 */
@SuppressWarnings("deprecation") public class RegistryFriendlyByteBuf extends io.netty.buffer.DuplicatedByteBuf{public RegistryFriendlyByteBuf(io.netty.buffer.ByteBuf source,net.minecraft.core.RegistryAccess access){super(source);}}
