// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;
public class Vec3{public final double x,y,z;public Vec3(double x,double y,double z){this.x=x;this.y=y;this.z=z;}
public static Vec3 atCenterOf(net.minecraft.core.BlockPos p){return new Vec3(p.getX()+.5,p.getY()+.5,p.getZ()+.5);}public String toString(){return "("+x+", "+y+", "+z+")";}}
