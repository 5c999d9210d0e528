// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft.advancements;
import java.util.*;
public class AdvancementProgress{final List<String> all;final Set<String> done=new LinkedHashSet<>();public AdvancementProgress(List<String> a){all=a;}
public Iterable<String> getCompletedCriteria(){return done;}public boolean isDone(){return done.containsAll(all);}
/**
 * grantProgress accepts any name, even one outside the criteria, where Minecraft returns false.
 */
public boolean grantProgress(String c){return done.add(c);}public boolean revokeProgress(String c){return done.remove(c);}}
