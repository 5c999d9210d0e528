// Stand-in for Brigadier's Dynamic2CommandExceptionType.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.*;
public class Dynamic2CommandExceptionType implements CommandExceptionType{private final Function f;public Dynamic2CommandExceptionType(Function f){this.f=f;}public interface Function{Message apply(Object a,Object b);}
public CommandSyntaxException createWithContext(StringReader r,Object a,Object b){return new CommandSyntaxException(this,f.apply(a,b),r.getString(),r.getCursor());}}
