// Stand-in for Minecraft's ParticleEngine: providers by type, sprites named in particles/<name>.json, particles ticked.
package net.minecraft.client.particle;
import java.util.*;import net.minecraft.core.particles.*;import net.minecraft.resources.ResourceLocation;public class ParticleEngine{
final Map<ParticleType<?>,ParticleProvider>providers=new HashMap<>();public final List<Particle>particles=new ArrayList<>();
public interface SpriteParticleRegistration<T extends ParticleOptions>{ParticleProvider<T>create(SpriteSet s);}
public<T extends ParticleOptions>void register(ParticleType<T>t,SpriteParticleRegistration<T>r){var id=net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(t);try{
var s=net.minecraft.server.packs.resources.ResourceProvider.CLASS_PATH.json(ResourceLocation.fromNamespaceAndPath(id.getNamespace(),"particles/"+id.getPath()+".json")).getAsJsonArray("textures");
providers.put(t,r.create((a,l)->new SpriteSet.Sprite(ResourceLocation.parse(s.get(a*(s.size()-1)/l).getAsString()))));
}catch(java.io.IOException e){throw new java.io.UncheckedIOException(e);}}public Particle createParticle(ParticleOptions o,double x,double y,double z,double a,double b,double c){
var p=providers.get(o.getType());var q=p==null?null:p.createParticle(o,net.minecraft.client.Minecraft.getInstance().level,x,y,z,a,b,c);if(q!=null)particles.add(q);return q;}
public void tick(){List.copyOf(particles).forEach(Particle::tick);particles.removeIf(p->!p.isAlive());}}
