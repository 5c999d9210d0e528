// Stand-in for Minecraft's LevelResource.
package net.minecraft.world.level.storage;
public record LevelResource(String getId){public static final LevelResource ROOT=new LevelResource(".");}
