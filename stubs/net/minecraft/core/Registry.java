// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.*;import net.minecraft.resources.*;
public class Registry<T>{final Map<ResourceLocation,T> byId=new HashMap<>();
public static <T> T register(Registry<? super T> r,ResourceLocation id,T v){r.byId.put(id,v);return v;}public static <T> T register(Registry<? super T> r,String id,T v){return register(r,ResourceLocation.withDefaultNamespace(id),v);}
/**
 * Missing ids give null here, whereas Minecraft's defaulted registries such as BLOCK give their
 * default entry.
 */
public T get(ResourceLocation id){return byId.get(id);}public Optional<T> getOptional(ResourceLocation id){return Optional.ofNullable(get(id));}public ResourceLocation getKey(T v){for(var e:byId.entrySet())if(e.getValue()==v)return e.getKey();return null;}
public boolean containsKey(ResourceLocation id){return byId.containsKey(id);}}
