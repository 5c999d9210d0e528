// Stand-in for Minecraft's ServerGamePacketListenerImpl: keeps sent packets.
package net.minecraft.server.network;
public class ServerGamePacketListenerImpl{public final net.minecraft.server.level.ServerPlayer player;public final java.util.List<net.minecraft.network.protocol.Packet<?>> sent=new java.util.ArrayList<>();
public ServerGamePacketListenerImpl(net.minecraft.server.level.ServerPlayer p){player=p;}public void send(net.minecraft.network.protocol.Packet<?> p){if(sent.size()>999)sent.remove(0);sent.add(p);}}
