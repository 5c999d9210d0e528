// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
import net.minecraft.core.*;import net.minecraft.core.registries.*;import net.minecraft.nbt.*;import net.minecraft.resources.*;
public final class ItemStack{public static final ItemStack EMPTY=new ItemStack(null,0);final Item item;int count;public ItemStack(Item i){this(i,1);}public ItemStack(Item i,int n){item=i;count=n;}
public boolean isEmpty(){return item==null||item==Items.AIR||count<1;}public Item getItem(){return isEmpty()?Items.AIR:item;}public int getCount(){return isEmpty()?0:count;}public void setCount(int n){count=n;}public void grow(int n){count+=n;}public void shrink(int n){count-=n;}
public ItemStack split(int n){int k=Math.min(n,getCount());shrink(k);return new ItemStack(item,k);}public ItemStack copy(){return new ItemStack(item,count);}public boolean is(Item i){return getItem()==i;}
public Tag save(HolderLookup.Provider p){var t=new CompoundTag();t.putString("id",""+BuiltInRegistries.ITEM.getKey(getItem()));t.putInt("count",count);return t;}public String toString(){return getCount()+" "+BuiltInRegistries.ITEM.getKey(getItem());}
public static ItemStack parseOptional(HolderLookup.Provider p,CompoundTag t){var id=ResourceLocation.tryParse(t.getString("id"));Item i=id==null?null:BuiltInRegistries.ITEM.get(id);return new ItemStack(i,t.contains("count")?t.getInt("count"):1);}}
