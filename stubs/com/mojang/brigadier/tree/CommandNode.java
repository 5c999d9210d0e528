// Stand-in for Brigadier's CommandNode: a literal, or an argument with its type.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;import com.mojang.brigadier.arguments.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import java.util.*;import java.util.function.*;
public abstract class CommandNode<S>{private final Map<String,CommandNode<S>> children=new LinkedHashMap<>();private final String name;private final ArgumentType<?> type;private final Command<S> command;private final Predicate<S> requirement;
protected CommandNode(String n,ArgumentType<?> t,Command<S> c,Predicate<S> r){name=n;type=t;command=c;requirement=r;}public String getName(){return name;}public Command<S> getCommand(){return command;}public boolean canUse(S s){return requirement.test(s);}
public Collection<CommandNode<S>> getChildren(){return children.values();}public void addChild(CommandNode<S> n){children.put(n.name,n);}
public void parse(StringReader r,CommandContext<S> c)throws CommandSyntaxException{if(type==null)r.setCursor(r.getCursor()+name.length());else c.withArgument(name,type.parse(r));}
/**
 * Returns matching literals and every argument child together; Brigadier returns only the matching
 * literal when one exists.
 */
public Collection<CommandNode<S>> getRelevantNodes(StringReader in){String w=in.getRemaining().split(" ")[0];return children.values().stream().filter(c->c.type!=null||c.name.equals(w)).toList();}}
