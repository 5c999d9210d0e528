// Stand-in for Brigadier's BuiltInExceptions, with the texts Minecraft shows.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.LiteralMessage;
public class BuiltInExceptions{private static SimpleCommandExceptionType s(String t){return new SimpleCommandExceptionType(new LiteralMessage(t));}
private static Dynamic2CommandExceptionType r(String w){return new Dynamic2CommandExceptionType((a,b)->new LiteralMessage("Integer must not be "+w+" than "+b+", found "+a));}
private static final Dynamic2CommandExceptionType IL=r("less"),IH=r("more");private static final DynamicCommandExceptionType LI=new DynamicCommandExceptionType(a->new LiteralMessage("Expected literal "+a));
private static final SimpleCommandExceptionType UC=s("Unknown or incomplete command, see below for error"),UA=s("Incorrect argument for command"),SEP=s("Expected whitespace to end one argument, but found trailing data");
public Dynamic2CommandExceptionType integerTooLow(){return IL;}public Dynamic2CommandExceptionType integerTooHigh(){return IH;}public DynamicCommandExceptionType literalIncorrect(){return LI;}
public SimpleCommandExceptionType dispatcherUnknownCommand(){return UC;}public SimpleCommandExceptionType dispatcherUnknownArgument(){return UA;}public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator(){return SEP;}}
