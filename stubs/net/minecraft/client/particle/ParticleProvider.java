// Stand-in for Minecraft's ParticleProvider.
package net.minecraft.client.particle;
public interface ParticleProvider<T extends net.minecraft.core.particles.ParticleOptions>{
Particle createParticle(T t,net.minecraft.client.multiplayer.ClientLevel l,double x,double y,double z,double a,double b,double c);}
