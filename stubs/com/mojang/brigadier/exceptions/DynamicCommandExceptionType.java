// Stand-in for Brigadier's DynamicCommandExceptionType.
package com.mojang.brigadier.exceptions;
import com.mojang.brigadier.*;import java.util.function.Function;
public class DynamicCommandExceptionType implements CommandExceptionType{private final Function<Object,Message> f;public DynamicCommandExceptionType(Function<Object,Message> f){this.f=f;}
public CommandSyntaxException create(Object a){return new CommandSyntaxException(this,f.apply(a));}public CommandSyntaxException createWithContext(StringReader r,Object a){return new CommandSyntaxException(this,f.apply(a),r.getString(),r.getCursor());}}
