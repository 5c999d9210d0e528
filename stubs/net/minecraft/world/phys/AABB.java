// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;
public class AABB{public final double minX,minY,minZ,maxX,maxY,maxZ;public AABB(double a,double b,double c,double d,double e,double f){minX=Math.min(a,d);minY=Math.min(b,e);minZ=Math.min(c,f);maxX=Math.max(a,d);maxY=Math.max(b,e);maxZ=Math.max(c,f);}
public boolean intersects(AABB o){return minX<o.maxX&&maxX>o.minX&&minY<o.maxY&&maxY>o.minY&&minZ<o.maxZ&&maxZ>o.minZ;}}
