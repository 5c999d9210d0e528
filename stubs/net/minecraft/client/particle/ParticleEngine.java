// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;
import java.util.*;import net.minecraft.core.particles.*;public class ParticleEngine{public final Map<ParticleType<?>,ParticleProvider>providers=new HashMap<>();
public final List<Particle>particles=new ArrayList<>();public interface SpriteParticleRegistration<T extends ParticleOptions>{ParticleProvider<T>create(SpriteSet s);}
/**
 * An unregistered particle type throws here, whereas Minecraft returns null.
 */
public Particle createParticle(ParticleOptions o,double x,double y,double z,double a,double b,double c){var q=providers.get(o.getType()).createParticle(o,net.minecraft.client.Minecraft.getInstance().level,x,y,z,a,b,c);particles.add(q);return q;}
public void tick(){particles.removeIf(p->{p.tick();return!p.isAlive();});}}
