// Stand-in for Minecraft's ClientLevel: the client's view of its player's level.
package net.minecraft.client.multiplayer;
public record ClientLevel(net.minecraft.world.level.Level level){}
