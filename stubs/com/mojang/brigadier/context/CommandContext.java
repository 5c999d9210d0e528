// Stand-in for Brigadier's CommandContext (its builder folded in).
package com.mojang.brigadier.context;
import com.mojang.brigadier.Command;import java.util.*;
public class CommandContext<S>{private final S source;private final Map<String,Object> arguments=new HashMap<>();private Command<S> command;public CommandContext(S s){source=s;}
public S getSource(){return source;}public Command<S> getCommand(){return command;}public void withArgument(String n,Object v){arguments.put(n,v);}public void withCommand(Command<S> c){command=c;}
public <V> V getArgument(String n,Class<V> c){return c.cast(arguments.get(n));}}
