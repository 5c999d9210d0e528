// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;
public record BlockPos(int getX,int getY,int getZ){public static final BlockPos ZERO=new BlockPos(0,0,0);
public static BlockPos of(long l){return new BlockPos((int)(l>>38),(int)(l<<52>>52),(int)(l<<26>>38));}public long asLong(){return ((long)getX&0x3FFFFFF)<<38|((long)getZ&0x3FFFFFF)<<12|getY&0xFFF;}
public static BlockPos containing(double x,double y,double z){return new BlockPos((int)Math.floor(x),(int)Math.floor(y),(int)Math.floor(z));}public BlockPos immutable(){return this;}
public BlockPos offset(int a,int b,int c){return new BlockPos(getX+a,getY+b,getZ+c);}public BlockPos relative(Direction d){return offset(d.x,d.y,d.z);}public BlockPos above(){return offset(0,1,0);}public BlockPos below(){return offset(0,-1,0);}
/**
 * Builds fresh positions with z varying fastest, whereas Minecraft reuses one mutable position
 * with x varying fastest.
 */
public static Iterable<BlockPos> betweenClosed(int a,int b,int c,int d,int e,int f){var l=new java.util.ArrayList<BlockPos>();for(int x=a;x<=d;x++)for(int y=b;y<=e;y++)for(int z=c;z<=f;z++)l.add(new BlockPos(x,y,z));return l;}
public String toShortString(){return getX+", "+getY+", "+getZ;}}
