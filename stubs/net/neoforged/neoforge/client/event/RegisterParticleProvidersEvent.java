// Stand-in for NeoForge's RegisterParticleProvidersEvent.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.particle.*;import net.minecraft.core.particles.*;
public class RegisterParticleProvidersEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent{
/**
 * Sprites here are blank, not loaded from the atlas.
 */
public<T extends ParticleOptions>void registerSpriteSet(ParticleType<T>t,ParticleEngine.SpriteParticleRegistration<T>r){net.minecraft.client.Minecraft.getInstance().particleEngine.providers.put(t,r.create((age,lifetime)->new SpriteSet.Sprite()));}}
