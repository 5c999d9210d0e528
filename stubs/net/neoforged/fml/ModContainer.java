// Stand-in for FML's ModContainer.
package net.neoforged.fml;
import java.util.*;import net.neoforged.bus.api.*;import net.neoforged.neoforge.common.*;
public record ModContainer(String getModId,IEventBus getEventBus,List<ModConfigSpec> getConfigSpecs,Map<Class<?>,Object> ext){public ModContainer(String id){this(id,BusBuilder.builder().build(),new ArrayList<>(),new HashMap<>());}
public void registerConfig(net.neoforged.fml.config.ModConfig.Type type,ModConfigSpec spec){getConfigSpecs.add(spec);spec.load(java.nio.file.Path.of("config",getModId+"-"+type.name().toLowerCase()+".toml"));}
public <T> void registerExtensionPoint(Class<T> point,T extension){ext.put(point,extension);}public <T> Optional<T> getCustomExtension(Class<T> point){return Optional.ofNullable(point.cast(ext.get(point)));}}
