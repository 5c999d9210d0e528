// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;
public abstract class Particle{protected double y,yd;protected int age,lifetime=20;protected float gravity,alpha=1,rCol=1,gCol=1,bCol=1;
protected Particle(net.minecraft.client.multiplayer.ClientLevel l,double x,double y,double z){this.y=y;}
/**
 * Unlike Minecraft, this tick applies no friction and no collision.
 */
public void tick(){if(age++<lifetime){yd-=0.04*gravity;y+=yd;}}public void setColor(float r,float g,float b){rCol=r;gCol=g;bCol=b;}public boolean isAlive(){return age<=lifetime;}
public abstract ParticleRenderType getRenderType();}
