// Stand-in for Minecraft's PrimaryLevelData.
package net.minecraft.world.level.storage;
public class PrimaryLevelData extends ServerLevelData{}
