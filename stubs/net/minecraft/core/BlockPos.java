// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;
public class BlockPos{public static final BlockPos ZERO=new BlockPos(0,0,0);final int x,y,z;public BlockPos(int x,int y,int z){this.x=x;this.y=y;this.z=z;}public int getX(){return x;}public int getY(){return y;}public int getZ(){return z;}
public static BlockPos of(long l){return new BlockPos((int)(l>>38),(int)(l<<52>>52),(int)(l<<26>>38));}public static long asLong(int x,int y,int z){return ((long)x&0x3FFFFFF)<<38|((long)z&0x3FFFFFF)<<12|y&0xFFF;}public long asLong(){return asLong(x,y,z);}
public static BlockPos containing(double x,double y,double z){return new BlockPos((int)Math.floor(x),(int)Math.floor(y),(int)Math.floor(z));}public BlockPos immutable(){return this;}
public BlockPos offset(int a,int b,int c){return new BlockPos(x+a,y+b,z+c);}public BlockPos relative(Direction d){return offset(d.x,d.y,d.z);}public BlockPos above(){return offset(0,1,0);}public BlockPos below(){return offset(0,-1,0);}
public static Iterable<BlockPos> betweenClosed(int a,int b,int c,int d,int e,int f){var l=new java.util.ArrayList<BlockPos>();for(int x=a;x<=d;x++)for(int y=b;y<=e;y++)for(int z=c;z<=f;z++)l.add(new BlockPos(x,y,z));return l;}
public boolean equals(Object o){return o instanceof BlockPos p&&p.x==x&&p.y==y&&p.z==z;}public int hashCode(){return (y+z*31)*31+x;}public String toShortString(){return x+", "+y+", "+z;}public String toString(){return "BlockPos{"+toShortString()+"}";}}
