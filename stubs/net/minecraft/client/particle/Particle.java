// Stand-in for Minecraft's Particle: moves by its speed, dies at the end of its life, draws nothing.
package net.minecraft.client.particle;
public abstract class Particle{protected final net.minecraft.util.RandomSource random=net.minecraft.util.RandomSource.create();protected double x,y,z,xd,yd,zd;protected int age,lifetime=20;
protected float gravity,friction=0.98F,rCol=1,gCol=1,bCol=1,alpha=1;boolean removed;
protected Particle(net.minecraft.client.multiplayer.ClientLevel l,double x,double y,double z,double xd,double yd,double zd){this.x=x;this.y=y;this.z=z;this.xd=xd;this.yd=yd;this.zd=zd;}
public void tick(){if(age++>=lifetime){remove();return;}yd-=0.04*gravity;x+=xd;y+=yd;z+=zd;xd*=friction;yd*=friction;zd*=friction;}public void remove(){removed=true;}
public boolean isAlive(){return!removed;}public abstract ParticleRenderType getRenderType();}
