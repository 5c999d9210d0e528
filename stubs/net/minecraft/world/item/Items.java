// Stand-in for Minecraft's Items.
package net.minecraft.world.item;
public class Items{public static final Item AIR=i("air"),COBBLESTONE=i("cobblestone"),DIAMOND=i("diamond"),COAL=i("coal"),RAW_IRON=i("raw_iron"),IRON_INGOT=i("iron_ingot");
static Item i(String s){return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM,s,new Item());}}
