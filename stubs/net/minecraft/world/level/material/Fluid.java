// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;
public class Fluid{public int getTickDelay(net.minecraft.world.level.Level l){return 5;}}
