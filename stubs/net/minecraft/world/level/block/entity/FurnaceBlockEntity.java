// Stand-in for Minecraft's FurnaceBlockEntity.
package net.minecraft.world.level.block.entity;
import static net.minecraft.world.item.Items.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.world.item.*;import net.minecraft.world.level.block.state.*;
public class FurnaceBlockEntity extends BlockEntity{final ItemStack[] items={ItemStack.EMPTY,ItemStack.EMPTY,ItemStack.EMPTY};int litTime,cookingProgress;public FurnaceBlockEntity(BlockPos p,BlockState s){super(BlockEntityType.FURNACE,p,s);}
public void setItem(int i,ItemStack s){items[i]=s;}
/**
 * Only raw iron and coal work here, with fixed times; Minecraft's furnace uses smelting recipes
 * and any fuel.
 */
public static void serverTick(net.minecraft.world.level.Level l,BlockPos p,BlockState s,FurnaceBlockEntity f){var i=f.items;if(f.litTime>0)f.litTime--;var can=i[0].is(RAW_IRON);if(f.litTime<1&&can&&i[1].is(COAL)){f.litTime=1600;i[1].shrink(1);}
if(f.litTime>0&&can&&++f.cookingProgress>199){f.cookingProgress=0;i[2]=new ItemStack(IRON_INGOT,i[2].getCount()+1);i[0].shrink(1);}}
protected void saveAdditional(CompoundTag t,HolderLookup.Provider p){t.putInt("BurnTime",litTime);t.putInt("CookTime",cookingProgress);save(t,items,p);}
protected void loadAdditional(CompoundTag t,HolderLookup.Provider p){litTime=t.getInt("BurnTime");cookingProgress=t.getInt("CookTime");load(t,items,p);}}
