// Stand-in for NeoForge's RegisterParticleProvidersEvent.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.particle.ParticleEngine;import net.minecraft.core.particles.*;
public class RegisterParticleProvidersEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent{final ParticleEngine e;
public RegisterParticleProvidersEvent(ParticleEngine e){this.e=e;}
public<T extends ParticleOptions>void registerSpriteSet(ParticleType<T>t,ParticleEngine.SpriteParticleRegistration<T>r){e.register(t,r);}}
