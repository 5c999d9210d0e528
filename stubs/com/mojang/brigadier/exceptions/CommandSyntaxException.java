// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.Message;
/**
 * Null input throws here, while Brigadier just drops the context.
 */
public class CommandSyntaxException extends Exception{public CommandSyntaxException(CommandExceptionType t,Message m,String in,int c){super(m.getString()+" at position "+c+": "+(c>10?"...":"")+in.substring(Math.max(0,c-10),c)+"<--[HERE]");}}
