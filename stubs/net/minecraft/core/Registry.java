// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.*;import net.minecraft.resources.*;
public class Registry<T>{final Map<ResourceLocation,T> byId=new HashMap<>();final Map<T,ResourceLocation> byValue=new HashMap<>();
public static <T> T register(Registry<? super T> r,ResourceLocation id,T v){r.byId.put(id,v);r.byValue.put(v,id);return v;}public static <T> T register(Registry<? super T> r,String id,T v){return register(r,ResourceLocation.withDefaultNamespace(id),v);}
public T get(ResourceLocation id){return byId.get(id);}public Optional<T> getOptional(ResourceLocation id){return Optional.ofNullable(get(id));}public ResourceLocation getKey(T v){return byValue.get(v);}
public boolean containsKey(ResourceLocation id){return byId.containsKey(id);}}
