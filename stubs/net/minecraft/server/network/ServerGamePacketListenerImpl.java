// Stand-in for Minecraft's ServerGamePacketListenerImpl: keeps sent packets.
package net.minecraft.server.network;
public class ServerGamePacketListenerImpl{public final java.util.List<net.minecraft.network.protocol.Packet<?>> sent=new java.util.ArrayList<>();public void send(net.minecraft.network.protocol.Packet<?> p){if(sent.size()>999)sent.remove(0);sent.add(p);}}
