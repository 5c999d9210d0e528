// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.tree.*;
/**
 * The constructor is private here; Brigadier's is protected.
 */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S,LiteralArgumentBuilder<S>>{private final String literal;private LiteralArgumentBuilder(String l){literal=l;}
public static <S> LiteralArgumentBuilder<S> literal(String n){return new LiteralArgumentBuilder<>(n);}
public LiteralCommandNode<S> build(){var r=new LiteralCommandNode<>(literal,command,requirement);arguments.forEach(r::addChild);return r;}}
