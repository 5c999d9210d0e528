// Stand-in for Minecraft's ServerAdvancementManager: three vanilla advancements.
package net.minecraft.server;
import java.util.*;import net.minecraft.advancements.*;import net.minecraft.resources.ResourceLocation;
public class ServerAdvancementManager{final Map<ResourceLocation,AdvancementHolder> m=new LinkedHashMap<>();
public ServerAdvancementManager(){for(String s:"story/mine_stone get_stone,story/smelt_iron iron,adventure/sleep_in_bed slept_in_bed".split(",")){var r=ResourceLocation.withDefaultNamespace(s.split(" ")[0]);m.put(r,new AdvancementHolder(r,new Advancement(List.of(s.split(" ")[1]))));}}
public Collection<AdvancementHolder> getAllAdvancements(){return m.values();}public AdvancementHolder get(ResourceLocation r){return m.get(r);}}
