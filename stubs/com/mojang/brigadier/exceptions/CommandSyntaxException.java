// Stand-in for Brigadier's CommandSyntaxException: the message, then " at position N: ...text<--[HERE]".
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.Message;
public class CommandSyntaxException extends Exception{public static BuiltInExceptions BUILT_IN_EXCEPTIONS=new BuiltInExceptions();private final Message msg;private final String input;private final int cursor;
public CommandSyntaxException(CommandExceptionType t,Message m){this(t,m,null,-1);}public CommandSyntaxException(CommandExceptionType t,Message m,String in,int c){super(m.getString(),null,false,false);msg=m;input=in;cursor=c;}
public Message getRawMessage(){return msg;}public String getMessage(){String c=getContext();return msg.getString()+(c==null?"":" at position "+cursor+": "+c);}
public String getContext(){if(input==null||cursor<0)return null;int c=Math.min(input.length(),cursor);return(c>10?"...":"")+input.substring(Math.max(0,c-10),c)+"<--[HERE]";}}
