// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;import com.mojang.brigadier.tree.*;import java.util.*;import java.util.function.*;
/**
 * No redirect or fork support, unlike Brigadier.
 */
@SuppressWarnings("unchecked")public abstract class ArgumentBuilder<S,T extends ArgumentBuilder<S,T>>{final List<CommandNode<S>> arguments=new ArrayList<>();Command<S> command;Predicate<S> requirement=s->true;
public abstract CommandNode<S> build();public T then(ArgumentBuilder<S,?> a){arguments.add(a.build());return(T)this;}
public T executes(Command<S> c){command=c;return(T)this;}public T requires(Predicate<S> r){requirement=r;return(T)this;}}
