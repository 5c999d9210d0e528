// Stand-in for Brigadier's CommandNode: children by name, a requirement and a command.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import java.util.*;import java.util.function.Predicate;
public abstract class CommandNode<S>{private final Map<String,CommandNode<S>> children=new LinkedHashMap<>();private final Predicate<S> requirement;private Command<S> command;
protected CommandNode(Command<S> c,Predicate<S> r){command=c;requirement=r;}public Command<S> getCommand(){return command;}public boolean canUse(S s){return requirement.test(s);}public Collection<CommandNode<S>> getChildren(){return children.values();}
public abstract String getName();public abstract void parse(StringReader r,CommandContext<S> c)throws CommandSyntaxException;
public void addChild(CommandNode<S> n){CommandNode<S> o=children.putIfAbsent(n.getName(),n);if(o!=null){if(n.command!=null)o.command=n.command;n.getChildren().forEach(o::addChild);}}
public Collection<? extends CommandNode<S>> getRelevantNodes(StringReader in){CommandNode<S> l=children.get(in.getRemaining().split(" ",-1)[0]);
return l instanceof LiteralCommandNode?List.of(l):children.values().stream().filter(c->c instanceof ArgumentCommandNode).toList();}}
