// Stand-in for Minecraft's PlayerAdvancements.
package net.minecraft.server;
import java.util.*;import net.minecraft.advancements.*;import net.minecraft.nbt.*;
public class PlayerAdvancements{final Map<Object,AdvancementProgress> m=new HashMap<>();
public AdvancementProgress getOrStartProgress(AdvancementHolder h){return m.computeIfAbsent(h.id(),k->new AdvancementProgress(h.criteria()));}
public boolean award(AdvancementHolder h,String c){return getOrStartProgress(h).grantProgress(c);}public boolean revoke(AdvancementHolder h,String c){return getOrStartProgress(h).revokeProgress(c);}
public CompoundTag save(){var t=new CompoundTag();m.forEach((k,v)->{var l=new ListTag();v.getCompletedCriteria().forEach(c->l.add(StringTag.valueOf(c)));t.put(""+k,l);});return t;}
public void load(CompoundTag t,ServerAdvancementManager a){for(var h:a.getAllAdvancements()){var l=t.getList(""+h.id(),8);for(int i=0;i<l.size();i++)award(h,l.getString(i));}}}
