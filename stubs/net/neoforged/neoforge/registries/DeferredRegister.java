// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;
import java.util.*;import java.util.function.Supplier;import net.minecraft.core.Registry;import net.minecraft.resources.*;
public class DeferredRegister<T>{Registry<T> registry;String namespace;final List<Runnable> entries=new ArrayList<>();
@SuppressWarnings("unchecked") public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key,String namespace){var d=new DeferredRegister<T>();d.registry=(Registry<T>)net.minecraft.core.registries.BuiltInRegistries.REGISTRY.get(key.location());d.namespace=namespace;return d;}
public <I extends T> DeferredHolder<T,I> register(String name,Supplier<? extends I> sup){var h=new DeferredHolder<T,I>();entries.add(()->Registry.register(registry,ResourceLocation.fromNamespaceAndPath(namespace,name),h.value=sup.get()));return h;}
public void register(net.neoforged.bus.api.IEventBus bus){bus.addListener(RegisterEvent.class,e->entries.forEach(Runnable::run));}}
