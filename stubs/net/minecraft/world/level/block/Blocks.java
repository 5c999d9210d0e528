// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;import net.minecraft.core.*;import net.minecraft.world.level.block.entity.*;import net.minecraft.world.level.block.state.*;
public class Blocks{static final BlockBehaviour.Properties P=BlockBehaviour.Properties.of();
/**
 * Only these few blocks are registered, most as a plain Block without state properties.
 */
public static final Block AIR=r("air"),STONE=r("stone"),DIRT=r("dirt"),GRASS_BLOCK=r("grass_block"),BEDROCK=r("bedrock"),GLOWSTONE=r("glowstone"),SCULK_SENSOR=r("sculk_sensor"),CALIBRATED_SCULK_SENSOR=r("calibrated_sculk_sensor"),
SCULK_SHRIEKER=r("sculk_shrieker"),SCULK_CATALYST=r("sculk_catalyst"),FURNACE=r("furnace",new E()),RED_BED=r("red_bed",new BedBlock(P)),
CHEST=r("chest",new E()),
OAK_DOOR=r("oak_door",new Block(P,HORIZONTAL_FACING,DOUBLE_BLOCK_HALF)),
WATER=r("water",new Block(P,LEVEL)),WHEAT=r("wheat",new Block(P,AGE_7)),NOTE_BLOCK=r("note_block");
static Block r(String id){return r(id,new Block(P));}static Block r(String id,Block b){return Registry.register(net.minecraft.core.registries.BuiltInRegistries.BLOCK,id,b);}
static class E extends Block implements EntityBlock{E(){super(P);}public BlockEntity newBlockEntity(BlockPos p,BlockState s){return (this==CHEST?BlockEntityType.CHEST:BlockEntityType.FURNACE).create(p,s);}}}
