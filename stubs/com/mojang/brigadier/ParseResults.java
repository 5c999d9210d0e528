// Stand-in for Brigadier's ParseResults.
package com.mojang.brigadier;
import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import com.mojang.brigadier.tree.*;import java.util.Map;
public class ParseResults<S>{private final CommandContext<S> c;private final StringReader r;private final Map<CommandNode<S>,CommandSyntaxException> e;ParseResults(CommandContext<S> c,StringReader r,Map<CommandNode<S>,CommandSyntaxException> e){this.c=c;this.r=r;this.e=e;}
public CommandContext<S> getContext(){return c;}public StringReader getReader(){return r;}public Map<CommandNode<S>,CommandSyntaxException> getExceptions(){return e;}}
