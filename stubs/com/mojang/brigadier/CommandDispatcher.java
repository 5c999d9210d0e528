// Stand-in for Brigadier's CommandDispatcher: parses a line, then runs it.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;import com.mojang.brigadier.context.*;import com.mojang.brigadier.exceptions.*;import com.mojang.brigadier.tree.*;
public class CommandDispatcher<S>{private final RootCommandNode<S> root=new RootCommandNode<>();public RootCommandNode<S> getRoot(){return root;}
public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> c){LiteralCommandNode<S> n=c.build();root.addChild(n);return n;}
public int execute(String in,S s)throws CommandSyntaxException{StringReader r=new StringReader(in);CommandContext<S> c=new CommandContext<>(s);CommandNode<S> n=root;CommandSyntaxException e=null;
// Takes the first child that parses, unlike Brigadier, which compares all parses and also follows
// redirects.
w:while(r.canRead(n==root?1:2)){if(n!=root)r.skip();int st=r.getCursor();e=null;for(CommandNode<S> k:n.getRelevantNodes(r))if(k.canUse(s))try{k.parse(r,c);n=k;continue w;}catch(CommandSyntaxException x){e=x;r.setCursor(st);}break;}
if(r.canRead()&&e!=null)throw e;if(r.canRead()||n.getCommand()==null)throw new SimpleCommandExceptionType(new LiteralMessage(r.canRead()&&r.getCursor()>0?"Incorrect argument for command":"Unknown or incomplete command, see below for error")).createWithContext(r);return n.getCommand().run(c);}}
