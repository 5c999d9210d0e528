// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;
import java.util.*;import net.minecraft.nbt.*;import net.minecraft.world.item.*;
public class Inventory{public final List<ItemStack> items=new ArrayList<>(Collections.nCopies(36,ItemStack.EMPTY));final Player p;public Inventory(Player p){this.p=p;}
public void clearContent(){Collections.fill(items,ItemStack.EMPTY);}
/**
 * Puts the whole stack in the first empty slot, whereas Minecraft merges stacks first.
 */
public boolean add(ItemStack s){for(int i=0;i<36;i++)if(items.get(i).isEmpty()){items.set(i,s);return true;}return false;}
public ListTag save(ListTag l){for(int i=0;i<36;i++)if(!items.get(i).isEmpty()){var t=(CompoundTag)items.get(i).save(p.level().registryAccess());t.putByte("Slot",(byte)i);l.add(t);}return l;}
public void load(ListTag l){clearContent();for(var x:l){var t=(CompoundTag)x;items.set(t.getByte("Slot"),ItemStack.parseOptional(p.level().registryAccess(),t));}}}
