// Stand-in for Minecraft's FurnaceBlockEntity.
package net.minecraft.world.level.block.entity;
import static net.minecraft.world.item.Items.*;import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.world.item.*;import net.minecraft.world.level.*;import net.minecraft.world.level.block.state.*;
public class FurnaceBlockEntity extends BlockEntity{final ItemStack[] items=new ItemStack[3];int litTime,cookingProgress;public FurnaceBlockEntity(BlockPos p,BlockState s){super(BlockEntityType.FURNACE,p,s);Arrays.fill(items,ItemStack.EMPTY);}
public void setItem(int i,ItemStack s){items[i]=s;}
public static void serverTick(Level l,BlockPos p,BlockState s,FurnaceBlockEntity f){var i=f.items;if(f.litTime>0)f.litTime--;Item r=i[0].is(RAW_IRON)?IRON_INGOT:null;
boolean can=r!=null&&(i[2].isEmpty()||i[2].is(r)&&i[2].getCount()<64);if(f.litTime<1&&can&&i[1].is(COAL)){f.litTime=1600;i[1].shrink(1);}
if(f.litTime>0&&can){if(++f.cookingProgress>199){f.cookingProgress=0;i[2]=new ItemStack(r,i[2].getCount()+1);i[0].shrink(1);}}else f.cookingProgress=Math.max(0,f.cookingProgress-2);}
protected void saveAdditional(CompoundTag t,HolderLookup.Provider p){t.putShort("BurnTime",(short)litTime);t.putShort("CookTime",(short)cookingProgress);save(t,items,p);}
protected void loadAdditional(CompoundTag t,HolderLookup.Provider p){litTime=t.getShort("BurnTime");cookingProgress=t.getShort("CookTime");load(t,items,p);}}
