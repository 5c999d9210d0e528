// Stand-in for Minecraft's PrimaryLevelData.
package net.minecraft.world.level.storage;
public class PrimaryLevelData extends ServerLevelData{public void save(java.nio.file.Path d){}public static PrimaryLevelData load(java.nio.file.Path d){return new PrimaryLevelData();}}
