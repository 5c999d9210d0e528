// Stand-in for Brigadier's CommandDispatcher: parses a line over the command tree, then runs it.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import com.mojang.brigadier.tree.*;import java.util.*;
public class CommandDispatcher<S>{private static final BuiltInExceptions E=CommandSyntaxException.BUILT_IN_EXCEPTIONS;private final RootCommandNode<S> root=new RootCommandNode<>();public RootCommandNode<S> getRoot(){return root;}
public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> c){LiteralCommandNode<S> n=c.build();root.addChild(n);return n;}
public int execute(String in,S s)throws CommandSyntaxException{return execute(parse(in,s));}
public int execute(ParseResults<S> p)throws CommandSyntaxException{StringReader r=p.getReader();CommandContext<S> c=p.getContext();
if(r.canRead()){if(p.getExceptions().size()==1)throw p.getExceptions().values().iterator().next();throw(c.getNodes().isEmpty()?E.dispatcherUnknownCommand():E.dispatcherUnknownArgument()).createWithContext(r);}
if(c.getCommand()==null)throw E.dispatcherUnknownCommand().createWithContext(r);return c.getCommand().run(c);}
public ParseResults<S> parse(String in,S s){return parse(root,new StringReader(in),new CommandContext<>(s,in));}
private ParseResults<S> parse(CommandNode<S> node,StringReader in,CommandContext<S> sofar){Map<CommandNode<S>,CommandSyntaxException> err=new LinkedHashMap<>();List<ParseResults<S>> found=new ArrayList<>();
for(CommandNode<S> n:node.getRelevantNodes(in)){if(!n.canUse(sofar.getSource()))continue;CommandContext<S> c=sofar.copy();StringReader r=new StringReader(in);
try{n.parse(r,c);if(r.canRead()&&r.peek()!=' ')throw E.dispatcherExpectedArgumentSeparator().createWithContext(r);}catch(CommandSyntaxException e){err.put(n,e);continue;}
c.withCommand(n.getCommand());if(r.canRead(2)){r.skip();found.add(parse(n,r,c));}else found.add(new ParseResults<>(c,r,Map.of()));}
found.sort(Comparator.comparing((ParseResults<S> p)->p.getReader().canRead()).thenComparing(p->!p.getExceptions().isEmpty()));return found.isEmpty()?new ParseResults<>(sofar,in,err):found.get(0);}}
