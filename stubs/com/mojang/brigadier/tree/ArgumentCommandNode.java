// Stand-in for Brigadier's ArgumentCommandNode.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;import com.mojang.brigadier.arguments.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import java.util.function.Predicate;
public class ArgumentCommandNode<S,T> extends CommandNode<S>{private final String name;private final ArgumentType<T> type;public ArgumentCommandNode(String n,ArgumentType<T> t,Command<S> c,Predicate<S> r){super(c,r);name=n;type=t;}
public String getName(){return name;}public ArgumentType<T> getType(){return type;}public void parse(StringReader r,CommandContext<S> c)throws CommandSyntaxException{c.withArgument(name,type.parse(r)).withNode(this);}}
