// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.arguments.*;import com.mojang.brigadier.tree.*;
public class RequiredArgumentBuilder<S,T> extends ArgumentBuilder<S,RequiredArgumentBuilder<S,T>>{private final String name;private final ArgumentType<T> type;private RequiredArgumentBuilder(String n,ArgumentType<T> t){name=n;type=t;}
public static <S,T> RequiredArgumentBuilder<S,T> argument(String n,ArgumentType<T> t){return new RequiredArgumentBuilder<>(n,t);}
/**
 * Builds an anonymous CommandNode, where Brigadier builds an ArgumentCommandNode.
 */
public CommandNode<S> build(){var r=new CommandNode<S>(name,type,command,requirement){};arguments.forEach(r::addChild);return r;}}
