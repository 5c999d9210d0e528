// Stand-in for Brigadier's StringArgumentType: the greedy kind only.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.*;
public class StringArgumentType implements ArgumentType<String>{public static StringArgumentType greedyString(){return new StringArgumentType();}
public String parse(StringReader r){String s=r.getRemaining();r.setCursor(r.getString().length());return s;}}
