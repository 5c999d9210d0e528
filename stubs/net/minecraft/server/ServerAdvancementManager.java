// Stand-in for Minecraft's ServerAdvancementManager.
package net.minecraft.server;
import java.util.*;import net.minecraft.advancements.*;import net.minecraft.resources.*;
public class ServerAdvancementManager{final AdvancementHolder a=new AdvancementHolder(ResourceLocation.withDefaultNamespace("story/mine_stone"),List.of("get_stone"));
public Collection<AdvancementHolder> getAllAdvancements(){return List.of(a);}public AdvancementHolder get(ResourceLocation r){return a.id().equals(r)?a:null;}}
