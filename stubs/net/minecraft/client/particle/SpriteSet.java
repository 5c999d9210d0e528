// Stand-in for Minecraft's SpriteSet; Sprite stands in for TextureAtlasSprite.
package net.minecraft.client.particle;
public interface SpriteSet{Sprite get(int age,int lifetime);record Sprite(net.minecraft.resources.ResourceLocation name){}}
