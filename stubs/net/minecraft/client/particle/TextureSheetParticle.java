// Stand-in for Minecraft's TextureSheetParticle (with SingleQuadParticle's quadSize).
package net.minecraft.client.particle;
public abstract class TextureSheetParticle extends Particle{protected SpriteSet.Sprite sprite;protected float quadSize=0.2F;
protected TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel l,double x,double y,double z,double a,double b,double c){super(l,x,y,z,a,b,c);}
public void setSpriteFromAge(SpriteSet s){if(isAlive())sprite=s.get(age,lifetime);}}
