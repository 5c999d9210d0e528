// Stand-in for Brigadier's CommandContext (its builder folded in).
package com.mojang.brigadier.context;
import java.util.*;
public class CommandContext<S>{private final S source;private final Map<String,Object> arguments=new HashMap<>();public CommandContext(S s){source=s;}
/**
 * A missing argument gives null here; Brigadier throws.
 */
public S getSource(){return source;}public void withArgument(String n,Object v){arguments.put(n,v);}public <V> V getArgument(String n,Class<V> c){return c.cast(arguments.get(n));}}
