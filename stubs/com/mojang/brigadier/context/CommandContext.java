// Stand-in for Brigadier's CommandContext, filled while parsing (its CommandContextBuilder folded in).
package com.mojang.brigadier.context;
import com.mojang.brigadier.Command;import com.mojang.brigadier.tree.CommandNode;import java.util.*;
public class CommandContext<S>{private final S source;private final String input;private final Map<String,Object> args=new HashMap<>();private final List<CommandNode<S>> nodes=new ArrayList<>();private Command<S> command;
public CommandContext(S s,String in){source=s;input=in;}public S getSource(){return source;}public String getInput(){return input;}public Command<S> getCommand(){return command;}public List<CommandNode<S>> getNodes(){return nodes;}
public CommandContext<S> withArgument(String n,Object v){args.put(n,v);return this;}public CommandContext<S> withNode(CommandNode<S> n){nodes.add(n);return this;}public CommandContext<S> withCommand(Command<S> c){command=c;return this;}
public CommandContext<S> copy(){var c=new CommandContext<>(source,input);c.args.putAll(args);c.nodes.addAll(nodes);c.command=command;return c;}
@SuppressWarnings("unchecked")public <V> V getArgument(String n,Class<V> c){Object o=args.get(n);if(o==null)throw new IllegalArgumentException("No such argument '"+n+"' exists on this command");return (V)o;}}
