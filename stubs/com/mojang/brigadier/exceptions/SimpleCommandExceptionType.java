// Stand-in for Brigadier's SimpleCommandExceptionType.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.*;
public class SimpleCommandExceptionType implements CommandExceptionType{private final Message m;public SimpleCommandExceptionType(Message m){this.m=m;}
public CommandSyntaxException create(){return new CommandSyntaxException(this,m);}public CommandSyntaxException createWithContext(StringReader r){return new CommandSyntaxException(this,m,r.getString(),r.getCursor());}}
