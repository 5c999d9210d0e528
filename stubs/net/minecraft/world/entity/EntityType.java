// Stand-in for Minecraft's EntityType: only what the mod and the host call.
package net.minecraft.world.entity;
import java.util.*;import java.util.function.Function;import net.minecraft.core.Registry;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;import net.minecraft.world.entity.player.Player;import net.minecraft.world.level.Level;
public class EntityType<T extends Entity>{public static final EntityType<Mob> PIG=reg("pig",.9f,.9f),COW=reg("cow",.9f,1.4f),HORSE=reg("horse",1.4f,1.6f),ZOMBIE=reg("zombie",.6f,1.95f);
public static final EntityType<Player> PLAYER=Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.withDefaultNamespace("player"),new EntityType<>((t,l)->null,.6f,1.8f,false));
static EntityType<Mob> reg(String id,float w,float h){return Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.withDefaultNamespace(id),Builder.of(Mob::new,MobCategory.CREATURE).sized(w,h).build(id));}
final EntityFactory<T> f;final float w,h;final boolean save;EntityType(EntityFactory<T> f,float w,float h,boolean s){this.f=f;this.w=w;this.h=h;save=s;}
public T create(Level l){return f.create(this,l);}public static ResourceLocation getKey(EntityType<?> t){return BuiltInRegistries.ENTITY_TYPE.getKey(t);}
public static Optional<EntityType<?>> byString(String s){ResourceLocation r=ResourceLocation.tryParse(s);return r==null?Optional.empty():BuiltInRegistries.ENTITY_TYPE.getOptional(r);}
public static Optional<Entity> create(CompoundTag t,Level l){return byString(t.getString("id")).map(y->{Entity e=y.create(l);if(e!=null)e.load(t);return e;});}
public static Entity loadEntityRecursive(CompoundTag t,Level l,Function<Entity,Entity> fn){return create(t,l).map(fn).map(e->{ListTag p=t.getList("Passengers",10);
for(int i=0;i<p.size();i++){Entity r=loadEntityRecursive(p.getCompound(i),l,fn);if(r!=null)r.startRiding(e,true);}return e;}).orElse(null);}
public interface EntityFactory<T extends Entity>{T create(EntityType<T> t,Level l);}
public static class Builder<T extends Entity>{final EntityFactory<T> f;float w=.6f,h=1.8f;Builder(EntityFactory<T> f){this.f=f;}public static <T extends Entity> Builder<T> of(EntityFactory<T> f,MobCategory c){return new Builder<>(f);}
public Builder<T> sized(float a,float b){w=a;h=b;return this;}public Builder<T> clientTrackingRange(int r){return this;}public EntityType<T> build(String id){return new EntityType<>(f,w,h,true);}}}
