// Stand-in for Minecraft's PlayerAdvancements: saved with the player.
package net.minecraft.server;
import java.util.*;import net.minecraft.advancements.*;import net.minecraft.nbt.*;import net.minecraft.server.level.ServerPlayer;
public class PlayerAdvancements{final ServerPlayer p;final Map<Object,AdvancementProgress> m=new HashMap<>();public PlayerAdvancements(ServerPlayer p){this.p=p;}
public AdvancementProgress getOrStartProgress(AdvancementHolder h){return m.computeIfAbsent(h.id(),k->new AdvancementProgress(h.value()));}
public boolean award(AdvancementHolder h,String c){var a=getOrStartProgress(h);boolean r=a.grantProgress(c);if(r&&a.isDone())System.out.println(p.getGameProfile().getName()+" has made the advancement ["+h.id()+"]");return r;}
public boolean revoke(AdvancementHolder h,String c){return getOrStartProgress(h).revokeProgress(c);}
public CompoundTag save(){CompoundTag t=new CompoundTag();m.forEach((k,v)->{ListTag l=new ListTag();v.getCompletedCriteria().forEach(c->l.add(StringTag.valueOf(c)));t.put(""+k,l);});return t;}
public void load(CompoundTag t){m.clear();for(var h:p.server.getAdvancements().getAllAdvancements()){ListTag l=t.getList(""+h.id(),8);for(int i=0;i<l.size();i++)getOrStartProgress(h).grantProgress(l.getString(i));}}}
