// Stand-in for Brigadier's LiteralMessage.
package com.mojang.brigadier;
public record LiteralMessage(String s) implements Message{public String getString(){return s;}}
