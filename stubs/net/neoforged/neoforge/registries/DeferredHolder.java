// Stand-in for NeoForge's DeferredHolder: an entry's id, bound to its value at registration.
package net.neoforged.neoforge.registries;
import net.minecraft.resources.ResourceLocation;
public class DeferredHolder<R,T extends R> implements java.util.function.Supplier<T>{final ResourceLocation id;T value;DeferredHolder(ResourceLocation id){this.id=id;}
public T get(){return java.util.Objects.requireNonNull(value,()->"Trying to access unbound value: "+id);}public ResourceLocation getId(){return id;}}
