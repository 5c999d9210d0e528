// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
import net.minecraft.core.*;import net.minecraft.core.registries.*;import net.minecraft.nbt.*;
public final class ItemStack{public static final ItemStack EMPTY=new ItemStack(null,0);final Item item;int count;public ItemStack(Item i,int n){item=i;count=n;}
public boolean isEmpty(){return item==null||item==Items.AIR||count<1;}public Item getItem(){return isEmpty()?Items.AIR:item;}public int getCount(){return count;}public void shrink(int n){count-=n;}
public boolean is(Item i){return getItem()==i;}
/**
 * Saves only the id and count, whereas Minecraft also writes components.
 */
public Tag save(HolderLookup.Provider p){var t=new CompoundTag();t.putString("id",""+BuiltInRegistries.ITEM.getKey(getItem()));t.putInt("count",count);return t;}
public static ItemStack parseOptional(HolderLookup.Provider p,CompoundTag t){return new ItemStack(BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.tryParse(t.getString("id"))),t.getInt("count"));}}
