// Stand-in for Minecraft's LevelChunk.
package net.minecraft.world.level.chunk;
import java.util.*;import net.minecraft.core.*;import net.minecraft.world.level.*;import net.minecraft.world.level.block.entity.*;import net.minecraft.world.level.block.state.*;
public class LevelChunk{final Level level;final ChunkPos pos;final LevelChunkSection[] sections=new LevelChunkSection[24];final Map<BlockPos,BlockEntity> blockEntities=new HashMap<>();public final Map<BlockPos,BoundTickingBlockEntity<?>> tickers=new HashMap<>();
public LevelChunk(Level l,ChunkPos p){level=l;pos=p;for(int i=0;i<24;)sections[i++]=new LevelChunkSection();}public Level getLevel(){return level;}public ChunkPos getPos(){return pos;}
/**
 * Section index assumes a fixed floor of y -64 and 24 sections; Minecraft reads both from the
 * level's height.
 */
public LevelChunkSection getSection(int i){return sections[i];}public int getSectionIndex(int y){return (y>>4)+4;}
public BlockState getBlockState(BlockPos p){return sections[getSectionIndex(p.getY())].getBlockState(p.getX()&15,p.getY()&15,p.getZ()&15);}
public BlockState setBlockState(BlockPos p,BlockState s,boolean moving){var o=sections[getSectionIndex(p.getY())].setBlockState(p.getX()&15,p.getY()&15,p.getZ()&15,s,true);if(o==s)return null;if(!s.is(o.getBlock())){removeBlockEntity(p);if(s.hasBlockEntity())addAndRegisterBlockEntity(((net.minecraft.world.level.block.EntityBlock)s.getBlock()).newBlockEntity(p,s));}s.onPlace(level,p,o,moving);return o;}
public BlockEntity getBlockEntity(BlockPos p){return blockEntities.get(p);}public Map<BlockPos,BlockEntity> getBlockEntities(){return blockEntities;}
public void setBlockEntity(BlockEntity b){b.setLevel(level);blockEntities.put(b.getBlockPos(),b);}public void addAndRegisterBlockEntity(BlockEntity b){setBlockEntity(b);updateBlockEntityTicker(b);}
/**
 * setUnsaved does nothing here, whereas Minecraft flags the chunk so it gets written on save.
 */
public void removeBlockEntity(BlockPos p){blockEntities.remove(p);tickers.remove(p);}public void setUnsaved(boolean u){}
private <T extends BlockEntity> void updateBlockEntityTicker(T b){var t=b.getBlockState().getTicker(level,(BlockEntityType<T>)b.getType());if(t!=null)tickers.put(b.getBlockPos(),new BoundTickingBlockEntity<>(b,t));}
public record BoundTickingBlockEntity<T extends BlockEntity>(T blockEntity,BlockEntity.BlockEntityTicker<T> ticker){public void tick(){ticker.tick(blockEntity.getLevel(),blockEntity.getBlockPos(),blockEntity.getBlockState(),blockEntity);}}
public static class LevelChunkSection{BlockState[] s;public BlockState getBlockState(int x,int y,int z){var b=s==null?null:s[y<<8|z<<4|x];return b==null?net.minecraft.world.level.block.Blocks.AIR.defaultBlockState():b;}
public BlockState setBlockState(int x,int y,int z,BlockState b,boolean lock){var o=getBlockState(x,y,z);if(s==null)s=new BlockState[4096];s[y<<8|z<<4|x]=b;return o;}public boolean hasOnlyAir(){return s==null;}}}
