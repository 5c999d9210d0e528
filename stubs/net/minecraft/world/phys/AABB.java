// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;
/**
 * No min/max sorting, unlike Minecraft.
 */
public class AABB{public final double minX,minY,minZ,maxX,maxY,maxZ;public AABB(double a,double b,double c,double d,double e,double f){minX=a;minY=b;minZ=c;maxX=d;maxY=e;maxZ=f;}
public boolean intersects(AABB o){return minX<o.maxX&&maxX>o.minX&&minY<o.maxY&&maxY>o.minY&&minZ<o.maxZ&&maxZ>o.minZ;}}
