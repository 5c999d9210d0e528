// Stand-in for Minecraft's TextureSheetParticle.
package net.minecraft.client.particle;
public abstract class TextureSheetParticle extends Particle{
protected TextureSheetParticle(net.minecraft.client.multiplayer.ClientLevel l,double x,double y,double z){super(l,x,y,z);}
/**
 * Picks no sprite, unlike Minecraft.
 */
public void setSpriteFromAge(SpriteSet s){s.get(age,lifetime);}}
