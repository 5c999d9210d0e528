// Stand-in for NeoForge's DeferredRegister: entries created into their BuiltInRegistries registry at RegisterEvent.
package net.neoforged.neoforge.registries;
import java.util.*;import java.util.function.Supplier;import net.minecraft.core.Registry;import net.minecraft.core.registries.BuiltInRegistries;import net.minecraft.resources.*;
public class DeferredRegister<T>{final ResourceKey<? extends Registry<T>> key;final String ns;final Map<DeferredHolder<T,?>,Supplier<?>> entries=new LinkedHashMap<>();
DeferredRegister(ResourceKey<? extends Registry<T>> k,String n){key=k;ns=n;}public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key,String namespace){return new DeferredRegister<>(key,namespace);}
public <I extends T> DeferredHolder<T,I> register(String name,Supplier<? extends I> sup){var h=new DeferredHolder<T,I>(ResourceLocation.fromNamespaceAndPath(ns,name));entries.put(h,sup);return h;}
@SuppressWarnings({"unchecked","rawtypes"}) public void register(net.neoforged.bus.api.IEventBus bus){bus.addListener(RegisterEvent.class,e->entries.forEach((h,s)->Registry.register((Registry)BuiltInRegistries.REGISTRY.get(key.location()),h.id,((DeferredHolder)h).value=s.get())));}}
