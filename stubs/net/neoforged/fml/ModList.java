// Stand-in for FML's ModList.
package net.neoforged.fml;
import java.util.*;
public class ModList{static final ModList INSTANCE=new ModList();final Map<String,ModContainer> mods=new LinkedHashMap<>();public static ModList get(){return INSTANCE;}
public Optional<ModContainer> getModContainerById(String id){return Optional.ofNullable(mods.get(id));}}
