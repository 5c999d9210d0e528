// Stand-in for FML's ModLoader: builds the @Mod classes (common and client: the host is integrated) found beside META-INF/neoforge.mods.toml,
// subscribes @EventBusSubscriber statics (IModBusEvent ones on the mod bus, others on NeoForge.EVENT_BUS), posts the lifecycle.
package net.neoforged.fml;
import java.lang.reflect.*;import java.nio.file.*;import java.util.*;import net.neoforged.api.distmarker.Dist;import net.neoforged.bus.api.*;import net.neoforged.fml.common.*;import net.neoforged.fml.event.lifecycle.*;
public class ModLoader{static boolean loaded;
public static synchronized void loadMods(){if(loaded)return;loaded=true;Map<String,ModContainer> mods=ModList.get().mods;List<Class<?>> found=new ArrayList<>();
try{for(String id:net.neoforged.fml.loading.mixin.MixinAgent.toml("mods","modId"))mods.put(id,new ModContainer(id));
for(var u:Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))){Path root=Path.of(u.toURI()).getParent().getParent();
for(Path p:Files.walk(root).filter(p->p.toString().endsWith(".class")).sorted().toList()){String b=Files.readString(p,java.nio.charset.StandardCharsets.ISO_8859_1),n=root.relativize(p).toString().replaceAll("[/\\\\]",".");
if(b.contains("Lnet/neoforged/fml/common/Mod;")||b.contains("Lnet/neoforged/fml/common/EventBusSubscriber;"))found.add(Class.forName(n.substring(0,n.length()-6),false,ModLoader.class.getClassLoader()));}}
found.sort(Comparator.comparingInt(c->c.isAnnotationPresent(Mod.class)?-c.getAnnotation(Mod.class).dist().length:0));// common mods first
for(Class<?> c:found){Mod m=c.getAnnotation(Mod.class);if(m==null||!client(m.dist()))continue;ModContainer mc=Objects.requireNonNull(mods.get(m.value()),m.value());
Constructor<?> k=c.getDeclaredConstructors()[0];k.setAccessible(true);k.newInstance(Arrays.stream(k.getParameterTypes()).map(t->t==IEventBus.class?mc.bus:t==ModContainer.class?mc:t==Dist.class?Dist.CLIENT:null).toArray());}
for(Class<?> c:found){EventBusSubscriber s=c.getAnnotation(EventBusSubscriber.class);if(s!=null&&client(s.value()))for(Method m:c.getDeclaredMethods())subscribe(m,mods.getOrDefault(s.modid(),mods.values().iterator().next()).bus);}
}catch(Exception e){throw new RuntimeException(e);}
postModBusEvent(new net.neoforged.neoforge.registries.RegisterEvent());postModBusEvent(new FMLCommonSetupEvent());postModBusEvent(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());}
static boolean client(Dist[] d){return Arrays.asList(d).contains(Dist.CLIENT);}
@SuppressWarnings({"unchecked","rawtypes"}) static void subscribe(Method m,IEventBus modBus){SubscribeEvent s=m.getAnnotation(SubscribeEvent.class);if(s==null||!Modifier.isStatic(m.getModifiers()))return;Class ev=m.getParameterTypes()[0];m.setAccessible(true);
(net.neoforged.fml.event.IModBusEvent.class.isAssignableFrom(ev)?modBus:net.neoforged.neoforge.common.NeoForge.EVENT_BUS).addListener(s.priority(),s.receiveCanceled(),ev,e->{
try{m.invoke(null,e);}catch(Exception x){throw x.getCause() instanceof RuntimeException r?r:new RuntimeException(x);}});}
public static void clientSetup(){postModBusEvent(new FMLClientSetupEvent());}
public static void postModBusEvent(Event event){for(ModContainer m:ModList.get().mods.values())m.bus.post(event);}}
