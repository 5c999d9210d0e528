// Stand-in for Brigadier's ArgumentCommandNode.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.Command;import com.mojang.brigadier.arguments.*;import java.util.function.*;
public class ArgumentCommandNode<S,T> extends CommandNode<S>{public ArgumentCommandNode(String n,ArgumentType<T> t,Command<S> c,Predicate<S> r){super(n,t,c,r);}}
