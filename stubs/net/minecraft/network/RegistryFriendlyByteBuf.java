// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;
import net.minecraft.core.RegistryAccess;
public class RegistryFriendlyByteBuf extends FriendlyByteBuf{final RegistryAccess access;public RegistryFriendlyByteBuf(io.netty.buffer.ByteBuf s,RegistryAccess a){super(s);access=a;}public RegistryAccess registryAccess(){return access;}}
