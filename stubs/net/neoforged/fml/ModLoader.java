// Stand-in for FML's ModLoader; NeoForge.EVENT_BUS gets mod-bus events too.
package net.neoforged.fml;
import java.nio.file.*;import java.util.*;import net.neoforged.bus.api.*;import net.neoforged.fml.common.*;import net.neoforged.fml.event.lifecycle.*;import net.neoforged.neoforge.common.*;
public class ModLoader{public static void loadMods(){
try{var root=Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
for(var p:Files.walk(root).sorted().toList()){if(!p.toString().endsWith(".class")||!new String(Files.readAllBytes(p)).contains("Lnet/neoforged/fml/common/"))continue;
var c=ClassLoader.getSystemClassLoader().loadClass(root.relativize(p).toString().replace(".class","").replace('/','.'));var m=c.getAnnotation(Mod.class);
if(m!=null){var mc=ModList.get().mods.computeIfAbsent(m.value(),ModContainer::new);var k=c.getConstructors()[0];k.newInstance(Arrays.stream(k.getParameterTypes()).map(t->t==IEventBus.class?mc.getEventBus():mc).toArray());}
// Every EventBusSubscriber class goes on the game bus, whatever bus its annotation names, unlike
// FML, which honours the bus attribute.
if(c.isAnnotationPresent(EventBusSubscriber.class))NeoForge.EVENT_BUS.register(c);}
}catch(Exception e){throw new RuntimeException(e);}
for(Event e:List.of(new net.neoforged.neoforge.registries.RegisterEvent(),new FMLCommonSetupEvent(),new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent()))postModBusEvent(e);}
public static void clientSetup(){postModBusEvent(new FMLClientSetupEvent());}
public static void postModBusEvent(Event event){for(ModContainer m:ModList.get().mods.values())m.getEventBus().post(event);NeoForge.EVENT_BUS.post(event);}}
