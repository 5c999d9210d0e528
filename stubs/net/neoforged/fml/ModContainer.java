// Stand-in for FML's ModContainer.
package net.neoforged.fml;
import java.util.*;import net.neoforged.bus.api.*;import net.neoforged.neoforge.common.ModConfigSpec;
public class ModContainer{final String id;final IEventBus bus=BusBuilder.builder().build();final List<ModConfigSpec> specs=new ArrayList<>();final Map<Class<?>,Object> ext=new HashMap<>();
public ModContainer(String id){this.id=id;}public String getModId(){return id;}public List<ModConfigSpec> getConfigSpecs(){return specs;}
public void registerConfig(net.neoforged.fml.config.ModConfig.Type type,ModConfigSpec spec){specs.add(spec);spec.load(java.nio.file.Path.of("config",id+"-"+type.name().toLowerCase()+".toml"));}
public <T> void registerExtensionPoint(Class<T> point,T extension){ext.put(point,extension);}public <T> Optional<T> getCustomExtension(Class<T> point){return Optional.ofNullable(point.cast(ext.get(point)));}}
