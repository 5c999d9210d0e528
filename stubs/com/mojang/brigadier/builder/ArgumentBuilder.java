// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;import com.mojang.brigadier.tree.*;import java.util.Collection;import java.util.function.Predicate;
public abstract class ArgumentBuilder<S,T extends ArgumentBuilder<S,T>>{private final RootCommandNode<S> args=new RootCommandNode<>();private Command<S> command;private Predicate<S> requirement=s->true;
protected abstract T getThis();public abstract CommandNode<S> build();public T then(ArgumentBuilder<S,?> a){args.addChild(a.build());return getThis();}public Collection<CommandNode<S>> getArguments(){return args.getChildren();}
public T executes(Command<S> c){command=c;return getThis();}public Command<S> getCommand(){return command;}public T requires(Predicate<S> r){requirement=r;return getThis();}public Predicate<S> getRequirement(){return requirement;}}
