// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;
import java.util.*;import java.util.function.*;import net.minecraft.core.*;import net.minecraft.resources.*;
public record DeferredRegister<T>(Registry<T> registry,String namespace,List<Runnable> entries){
@SuppressWarnings("unchecked") public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key,String namespace){return new DeferredRegister<>((Registry<T>)net.minecraft.core.registries.BuiltInRegistries.REGISTRY.get(key.location()),namespace,new ArrayList<>());}
/**
 * Until RegisterEvent runs, get() returns null here; NeoForge's DeferredHolder throws instead.
 */
public <I extends T> DeferredHolder<T,I> register(String name,Supplier<? extends I> sup){var h=new DeferredHolder<T,I>();entries.add(()->Registry.register(registry,ResourceLocation.fromNamespaceAndPath(namespace,name),h.value=sup.get()));return h;}
public void register(net.neoforged.bus.api.IEventBus bus){bus.addListener(RegisterEvent.class,e->entries.forEach(Runnable::run));}}
