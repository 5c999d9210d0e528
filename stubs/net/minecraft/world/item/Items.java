// Stand-in for Minecraft's Items.
package net.minecraft.world.item;
import net.minecraft.core.*;import net.minecraft.core.registries.*;import net.minecraft.world.level.block.*;
public class Items{public static final Item AIR=b(Blocks.AIR),STONE=b(Blocks.STONE),COBBLESTONE=b(Blocks.COBBLESTONE),GLOWSTONE=b(Blocks.GLOWSTONE),CHEST=b(Blocks.CHEST),FURNACE=b(Blocks.FURNACE),
OAK_DOOR=b(Blocks.OAK_DOOR),RED_BED=b(Blocks.RED_BED),WHEAT_SEEDS=i("wheat_seeds"),DIAMOND=i("diamond"),COAL=i("coal"),RAW_IRON=i("raw_iron"),IRON_INGOT=i("iron_ingot");
static Item b(Block k){return k.asItem();}static Item i(String s){return Registry.register(BuiltInRegistries.ITEM,s,new Item(null));}}
