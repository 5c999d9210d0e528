// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;
public class IntegerArgumentType implements ArgumentType<Integer>{private final int min,max;private IntegerArgumentType(int a,int b){min=a;max=b;}
public static IntegerArgumentType integer(int a,int b){return new IntegerArgumentType(a,b);}public static int getInteger(CommandContext<?> c,String n){return c.getArgument(n,Integer.class);}
/**
 * Reads up to the next space; Brigadier reads only number characters.
 */
public Integer parse(StringReader r)throws CommandSyntaxException{String n=r.getRemaining().split(" ")[0],m;int v=0;
try{v=Integer.parseInt(n);m=v<min||v>max?"Integer must not be "+(v<min?"less than "+min:"more than "+max)+", found "+v:null;}catch(NumberFormatException e){m="Invalid integer '"+n+"'";}
if(m!=null)throw new SimpleCommandExceptionType(new LiteralMessage(m)).createWithContext(r);r.setCursor(r.getCursor()+n.length());return v;}}
