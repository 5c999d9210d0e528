// Stand-in for Minecraft's SpriteSet.
package net.minecraft.client.particle;
public interface SpriteSet{Sprite get(int age,int lifetime);record Sprite(){}}
