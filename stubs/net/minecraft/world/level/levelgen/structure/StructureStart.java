// Stand-in for Minecraft's StructureStart.
package net.minecraft.world.level.levelgen.structure;
public class StructureStart{}
