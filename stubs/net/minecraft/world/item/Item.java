// Stand-in for Minecraft's Item.
package net.minecraft.world.item;
public class Item{public static final java.util.Map<net.minecraft.world.level.block.Block,Item> BY_BLOCK=new java.util.HashMap<>();public Item(Properties p){}public static class Properties{}}
