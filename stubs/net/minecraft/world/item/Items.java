// Stand-in for Minecraft's Items.
package net.minecraft.world.item;
import net.minecraft.core.*;import net.minecraft.core.registries.*;import net.minecraft.world.level.block.*;
public class Items{public static final Item AIR=Blocks.AIR.asItem(),COBBLESTONE=Blocks.COBBLESTONE.asItem(),DIAMOND=i("diamond"),COAL=i("coal"),RAW_IRON=i("raw_iron"),IRON_INGOT=i("iron_ingot");
static Item i(String s){return Registry.register(BuiltInRegistries.ITEM,s,new Item(null));}}
