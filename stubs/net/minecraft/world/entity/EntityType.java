// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;import net.minecraft.world.level.*;
/**
 * Only pig, cow and zombie are registered, each created as a plain Mob, and PLAYER has no factory.
 */
public class EntityType<T extends Entity>{public static final EntityType<Mob> PIG=reg("pig"),COW=reg("cow"),ZOMBIE=reg("zombie");public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER=new EntityType<>(null);
static EntityType<Mob> reg(String id){return net.minecraft.core.Registry.register(BuiltInRegistries.ENTITY_TYPE,ResourceLocation.withDefaultNamespace(id),new EntityType<>(Mob::new));}
final EntityFactory<T> f;EntityType(EntityFactory<T> f){this.f=f;}
public T create(Level l){return f.create(this,l);}public static ResourceLocation getKey(EntityType<?> t){return BuiltInRegistries.ENTITY_TYPE.getKey(t);}
public static java.util.Optional<EntityType<?>> byString(String s){return BuiltInRegistries.ENTITY_TYPE.getOptional(ResourceLocation.parse(s));}
public static Entity loadEntityRecursive(net.minecraft.nbt.CompoundTag t,Level l,java.util.function.Function<Entity,Entity> fn){return byString(t.getString("id")).map(y->{Entity e=y.create(l);e.load(t);return fn.apply(e);}).orElse(null);}
public interface EntityFactory<T extends Entity>{T create(EntityType<T> t,Level l);}
public record Builder<T extends Entity>(EntityFactory<T> f){public static <T extends Entity> Builder<T> of(EntityFactory<T> f,MobCategory c){return new Builder<>(f);}
/**
 * sized ignores the dimensions it is given.
 */
public Builder<T> sized(float a,float b){return this;}public EntityType<T> build(String id){return new EntityType<>(f);}}}
