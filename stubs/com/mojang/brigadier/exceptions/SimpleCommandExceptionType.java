// Stand-in for Brigadier's SimpleCommandExceptionType.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.*;
public class SimpleCommandExceptionType implements CommandExceptionType{private final Message message;public SimpleCommandExceptionType(Message m){message=m;}
/**
 * Lacks Brigadier's context-free create().
 */
public CommandSyntaxException createWithContext(StringReader r){return new CommandSyntaxException(this,message,r.getString(),r.getCursor());}}
