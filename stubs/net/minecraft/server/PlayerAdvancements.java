// Stand-in for Minecraft's PlayerAdvancements.
package net.minecraft.server;
import java.util.*;import net.minecraft.advancements.*;
public class PlayerAdvancements{final Map<Object,AdvancementProgress> m=new HashMap<>();
public AdvancementProgress getOrStartProgress(AdvancementHolder h){return m.computeIfAbsent(h,k->new AdvancementProgress(h.criteria()));}
/**
 * Gives no rewards, fires no events and makes no completion checks, unlike Minecraft.
 */
public boolean award(AdvancementHolder h,String c){return getOrStartProgress(h).grantProgress(c);}public boolean revoke(AdvancementHolder h,String c){return getOrStartProgress(h).revokeProgress(c);}}
