// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.Message;
public class CommandSyntaxException extends Exception{private final String input;private final int cursor;
public CommandSyntaxException(CommandExceptionType t,Message m,String in,int c){super(m.getString());input=in;cursor=c;}
public String getMessage(){return super.getMessage()+(input==null?"":" at position "+cursor+": "+(cursor>10?"...":"")+input.substring(Math.max(0,cursor-10),cursor)+"<--[HERE]");}}
