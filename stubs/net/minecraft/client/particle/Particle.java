// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;
public abstract class Particle{protected double y,yd;protected int age,lifetime=20;protected float gravity,rCol=1,gCol=1,bCol=1,alpha=1;boolean removed;
protected Particle(net.minecraft.client.multiplayer.ClientLevel l,double x,double y,double z){this.y=y;}
public void tick(){if(age++>=lifetime)removed=true;else{yd-=0.04*gravity;y+=yd;}}public boolean isAlive(){return!removed;}
public abstract ParticleRenderType getRenderType();}
