// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;import com.mojang.brigadier.tree.*;import java.util.*;import java.util.function.*;
public abstract class ArgumentBuilder<S,T extends ArgumentBuilder<S,T>>{final List<CommandNode<S>> arguments=new ArrayList<>();Command<S> command;Predicate<S> requirement=s->true;
@SuppressWarnings("unchecked")protected T getThis(){return(T)this;}public abstract CommandNode<S> build();public T then(ArgumentBuilder<S,?> a){arguments.add(a.build());return getThis();}
public T executes(Command<S> c){command=c;return getThis();}public T requires(Predicate<S> r){requirement=r;return getThis();}}
