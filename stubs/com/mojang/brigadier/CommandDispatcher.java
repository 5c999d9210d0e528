// Stand-in for Brigadier's CommandDispatcher: parses a line, then runs it.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import com.mojang.brigadier.tree.*;import java.util.*;
public class CommandDispatcher<S>{private final RootCommandNode<S> root=new RootCommandNode<>();public RootCommandNode<S> getRoot(){return root;}
public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> c){LiteralCommandNode<S> n=c.build();root.addChild(n);return n;}
private static CommandSyntaxException error(String m,StringReader r){return new SimpleCommandExceptionType(new LiteralMessage(m)).createWithContext(r);}
public int execute(String in,S s)throws CommandSyntaxException{StringReader r=new StringReader(in);List<CommandSyntaxException> err=new ArrayList<>();CommandContext<S> c=new CommandContext<>(s);parse(root,r,c,err);
if(r.canRead()){if(err.size()==1)throw err.get(0);if(r.getCursor()>0)throw error("Incorrect argument for command",r);}
if(r.canRead()||c.getCommand()==null)throw error("Unknown or incomplete command, see below for error",r);return c.getCommand().run(c);}
private void parse(CommandNode<S> node,StringReader r,CommandContext<S> c,List<CommandSyntaxException> err){int st=r.getCursor();
for(CommandNode<S> n:node.getRelevantNodes(r)){if(!n.canUse(c.getSource()))continue;
try{n.parse(r,c);if(r.canRead()&&r.peek()!=' ')throw error("Expected whitespace to end one argument, but found trailing data",r);}catch(CommandSyntaxException e){err.add(e);r.setCursor(st);continue;}
c.withCommand(n.getCommand());err.clear();if(r.canRead(2)){r.skip();parse(n,r,c,err);}return;}}}
