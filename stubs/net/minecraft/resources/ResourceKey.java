// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;
import java.util.*;import net.minecraft.core.*;
@SuppressWarnings("unchecked")
public class ResourceKey<T>{static final Map<String,ResourceKey<?>> ALL=new java.util.concurrent.ConcurrentHashMap<>();final ResourceLocation registryName,location;ResourceKey(ResourceLocation r,ResourceLocation l){registryName=r;location=l;}
static <T> ResourceKey<T> of(ResourceLocation r,ResourceLocation l){return (ResourceKey<T>)ALL.computeIfAbsent(r+" / "+l,x->new ResourceKey<>(r,l));}public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> r,ResourceLocation l){return of(r.location,l);}
public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation l){return of(ResourceLocation.withDefaultNamespace("root"),l);}public ResourceLocation location(){return location;}public ResourceLocation registry(){return registryName;}
public String toString(){return "ResourceKey["+registryName+" / "+location+"]";}}
