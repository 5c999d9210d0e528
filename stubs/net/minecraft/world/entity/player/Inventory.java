// Stand-in for Minecraft's Inventory: 36 slots.
package net.minecraft.world.entity.player;
import java.util.*;import net.minecraft.nbt.*;import net.minecraft.world.item.ItemStack;
public class Inventory{public final List<ItemStack> items=new ArrayList<>(Collections.nCopies(36,ItemStack.EMPTY));public final Player player;public Inventory(Player p){player=p;}
public int getContainerSize(){return 36;}public ItemStack getItem(int i){return items.get(i);}public void setItem(int i,ItemStack s){items.set(i,s);}public void clearContent(){Collections.fill(items,ItemStack.EMPTY);}
public boolean add(ItemStack s){for(int p=0;p<2;p++)for(int i=0;i<36&&!s.isEmpty();i++){ItemStack t=items.get(i);if(p>0&&t.isEmpty()){items.set(i,s.copy());s.setCount(0);}
else if(p<1&&!t.isEmpty()&&t.is(s.getItem())){int n=Math.min(s.getCount(),64-t.getCount());if(n>0){t.setCount(t.getCount()+n);s.setCount(s.getCount()-n);}}}return s.isEmpty();}
public ListTag save(ListTag l){for(int i=0;i<36;i++)if(!items.get(i).isEmpty()){CompoundTag t=(CompoundTag)items.get(i).save(player.level().registryAccess());t.putByte("Slot",(byte)i);l.add(t);}return l;}
public void load(ListTag l){clearContent();for(int i=0;i<l.size();i++){CompoundTag t=l.getCompound(i);int s=t.getByte("Slot")&255;if(s<36)items.set(s,ItemStack.parseOptional(player.level().registryAccess(),t));}}}
