// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;
import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.world.item.*;
public class ChestBlockEntity extends BlockEntity{final ItemStack[] items=new ItemStack[27];public ChestBlockEntity(BlockPos p,net.minecraft.world.level.block.state.BlockState s){super(BlockEntityType.CHEST,p,s);clearContent();}
/**
 * Unlike Minecraft, setItem neither caps stack size nor marks the chest changed.
 */
public int getContainerSize(){return 27;}public ItemStack getItem(int i){return items[i];}public void setItem(int i,ItemStack s){items[i]=s;}public void clearContent(){Arrays.fill(items,ItemStack.EMPTY);}
protected void saveAdditional(CompoundTag t,HolderLookup.Provider p){save(t,items,p);}protected void loadAdditional(CompoundTag t,HolderLookup.Provider p){load(t,items,p);}}
