// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;
public class IntegerArgumentType implements ArgumentType<Integer>{private final int min,max;private IntegerArgumentType(int a,int b){min=a;max=b;}
public static IntegerArgumentType integer(int a,int b){return new IntegerArgumentType(a,b);}public static int getInteger(CommandContext<?> c,String n){return c.getArgument(n,Integer.class);}
public Integer parse(StringReader r)throws CommandSyntaxException{int st=r.getCursor(),v=r.readInt();if(v>=min&&v<=max)return v;r.setCursor(st);
throw new SimpleCommandExceptionType(new LiteralMessage("Integer must not be "+(v<min?"less than "+min:"more than "+max)+", found "+v)).createWithContext(r);}}
