// Stand-in for Minecraft's AdvancementProgress: the completed criteria.
package net.minecraft.advancements;
import java.util.*;
public class AdvancementProgress{final List<String> all;final Set<String> done=new LinkedHashSet<>();public AdvancementProgress(Advancement a){all=a.criteria();}
public Iterable<String> getCompletedCriteria(){return List.copyOf(done);}public boolean isDone(){return done.containsAll(all);}
public boolean grantProgress(String c){return all.contains(c)&&done.add(c);}public boolean revokeProgress(String c){return done.remove(c);}}
