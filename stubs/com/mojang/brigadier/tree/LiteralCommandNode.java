// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.Command;import java.util.function.*;
public class LiteralCommandNode<S> extends CommandNode<S>{public LiteralCommandNode(String l,Command<S> c,Predicate<S> r){super(l,null,c,r);}}
