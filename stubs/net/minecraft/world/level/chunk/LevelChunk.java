// Stand-in for Minecraft's LevelChunk.
package net.minecraft.world.level.chunk;
import java.util.*;import net.minecraft.core.*;import net.minecraft.world.level.*;import net.minecraft.world.level.block.entity.*;import net.minecraft.world.level.block.state.*;
public class LevelChunk{final Level level;final ChunkPos pos;final LevelChunkSection[] sections=new LevelChunkSection[24];final Map<BlockPos,BlockEntity> blockEntities=new HashMap<>();public final Map<BlockPos,BoundTickingBlockEntity<?>> tickers=new LinkedHashMap<>();
public LevelChunk(Level l,ChunkPos p){level=l;pos=p;for(int i=0;i<24;)sections[i++]=new LevelChunkSection();}public Level getLevel(){return level;}public ChunkPos getPos(){return pos;}
public LevelChunkSection getSection(int i){return sections[i];}public int getSectionIndex(int y){return (y>>4)+4;}
public BlockState getBlockState(BlockPos p){return sections[getSectionIndex(p.getY())].getBlockState(p.getX()&15,p.getY()&15,p.getZ()&15);}
public BlockState setBlockState(BlockPos p,BlockState s,boolean moving){var o=sections[getSectionIndex(p.getY())].setBlockState(p.getX()&15,p.getY()&15,p.getZ()&15,s,true);if(o==s)return null;if(!s.is(o.getBlock()))removeBlockEntity(p);s.onPlace(level,p,o,moving);
if(s.hasBlockEntity()){var b=getBlockEntity(p);if(b==null)addAndRegisterBlockEntity(((net.minecraft.world.level.block.EntityBlock)s.getBlock()).newBlockEntity(p,s));else{b.setBlockState(s);updateBlockEntityTicker(b);}}return o;}
public BlockEntity getBlockEntity(BlockPos p){return blockEntities.get(p);}public Map<BlockPos,BlockEntity> getBlockEntities(){return blockEntities;}
public void setBlockEntity(BlockEntity b){b.setLevel(level);b.clearRemoved();var o=blockEntities.put(b.getBlockPos(),b);if(o!=null&&o!=b)o.setRemoved();}public void addAndRegisterBlockEntity(BlockEntity b){setBlockEntity(b);updateBlockEntityTicker(b);}
public void removeBlockEntity(BlockPos p){var b=blockEntities.remove(p);if(b!=null)b.setRemoved();tickers.remove(p);}public void setUnsaved(boolean u){}
private <T extends BlockEntity> void updateBlockEntityTicker(T b){var t=b.getBlockState().getTicker(level,(BlockEntityType<T>)b.getType());if(t==null)tickers.remove(b.getBlockPos());else tickers.put(b.getBlockPos(),new BoundTickingBlockEntity<>(b,t));}
public class BoundTickingBlockEntity<T extends BlockEntity>{private final T blockEntity;private final BlockEntityTicker<T> ticker;BoundTickingBlockEntity(T b,BlockEntityTicker<T> t){blockEntity=b;ticker=t;}
public void tick(){var p=blockEntity.getBlockPos();var s=getBlockState(p);if(!blockEntity.isRemoved()&&blockEntity.getType().isValid(s))ticker.tick(level,p,s,blockEntity);}}}
