// Stand-in for Minecraft's ParticleRenderType.
package net.minecraft.client.particle;
public enum ParticleRenderType{PARTICLE_SHEET_TRANSLUCENT}
