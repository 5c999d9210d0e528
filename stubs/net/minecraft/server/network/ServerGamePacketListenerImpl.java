// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;
public class ServerGamePacketListenerImpl{public final java.util.List<net.minecraft.network.protocol.Packet<?>> sent=new java.util.ArrayList<>();public void send(net.minecraft.network.protocol.Packet<?> p){sent.add(p);}}
