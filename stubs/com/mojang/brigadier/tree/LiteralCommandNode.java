// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import java.util.function.Predicate;
public class LiteralCommandNode<S> extends CommandNode<S>{private final String literal;public LiteralCommandNode(String l,Command<S> c,Predicate<S> r){super(c,r);literal=l;}public String getLiteral(){return literal;}public String getName(){return literal;}
public void parse(StringReader r,CommandContext<S> c)throws CommandSyntaxException{if(!(r.getRemaining()+" ").startsWith(literal+" "))throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.literalIncorrect().createWithContext(r,literal);r.setCursor(r.getCursor()+literal.length());c.withNode(this);}}
