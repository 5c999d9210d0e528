// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;
import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;import net.minecraft.network.protocol.game.*;import net.minecraft.world.item.*;import net.minecraft.world.level.*;import net.minecraft.world.level.block.state.*;
public abstract class BlockEntity{final BlockEntityType<?> type;protected final BlockPos worldPosition;BlockState state;protected Level level;public BlockEntity(BlockEntityType<?> t,BlockPos p,BlockState s){type=t;worldPosition=p;state=s;}
public BlockEntityType<?> getType(){return type;}public BlockPos getBlockPos(){return worldPosition;}public BlockState getBlockState(){return state;}public void setBlockState(BlockState s){state=s;}public Level getLevel(){return level;}public void setLevel(Level l){level=l;}
protected void loadAdditional(CompoundTag t,HolderLookup.Provider p){}protected void saveAdditional(CompoundTag t,HolderLookup.Provider p){}public final void loadWithComponents(CompoundTag t,HolderLookup.Provider p){loadAdditional(t,p);}
public final CompoundTag saveWithFullMetadata(HolderLookup.Provider p){var t=new CompoundTag();saveAdditional(t,p);t.putString("id",""+BlockEntityType.getKey(type));t.putInt("x",worldPosition.getX());t.putInt("y",worldPosition.getY());t.putInt("z",worldPosition.getZ());return t;}
/**
 * An unknown id throws here, whereas Minecraft logs it and returns null.
 */
public static BlockEntity loadStatic(BlockPos p,BlockState s,CompoundTag t,HolderLookup.Provider r){var b=net.minecraft.core.registries.BuiltInRegistries.BLOCK_ENTITY_TYPE.get(net.minecraft.resources.ResourceLocation.tryParse(t.getString("id"))).create(p,s);b.loadWithComponents(t,r);return b;}
/**
 * setChanged does nothing here, and the base update packet is always built, whereas Minecraft's
 * returns null.
 */
public void setChanged(){}public net.minecraft.network.protocol.Packet<ClientGamePacketListener> getUpdatePacket(){return new ClientboundBlockEntityDataPacket(this);}
static void save(CompoundTag t,ItemStack[] a,HolderLookup.Provider p){var l=new ListTag();for(int i=0;i<a.length;i++)if(!a[i].isEmpty()){var c=(CompoundTag)a[i].save(p);c.putByte("Slot",(byte)i);l.add(c);}t.put("Items",l);}
static void load(CompoundTag t,ItemStack[] a,HolderLookup.Provider p){Arrays.fill(a,ItemStack.EMPTY);for(var x:t.getList("Items",10)){var c=(CompoundTag)x;a[c.getByte("Slot")]=ItemStack.parseOptional(p,c);}}
public interface BlockEntityTicker<T extends BlockEntity>{void tick(Level l,BlockPos p,BlockState s,T be);}}
