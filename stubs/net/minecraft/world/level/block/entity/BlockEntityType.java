// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;
import java.util.*;import net.minecraft.core.*;import net.minecraft.core.registries.*;import net.minecraft.world.level.block.*;import net.minecraft.world.level.block.state.*;
public class BlockEntityType<T extends BlockEntity>{public static final BlockEntityType<ChestBlockEntity> CHEST=Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,"chest",new BlockEntityType<>(ChestBlockEntity::new,Set.of(Blocks.CHEST),null));public static final BlockEntityType<FurnaceBlockEntity> FURNACE=Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,"furnace",new BlockEntityType<>(FurnaceBlockEntity::new,Set.of(Blocks.FURNACE),null));
/**
 * The third argument is ignored here, whereas Minecraft keeps it as the type's data-fixer type.
 */
final BlockEntitySupplier<? extends T> f;final Set<Block> b;public BlockEntityType(BlockEntitySupplier<? extends T> f,Set<Block> b,Object dataType){this.f=f;this.b=b;}
public T create(BlockPos p,BlockState s){return f.create(p,s);}public boolean isValid(BlockState s){return b.contains(s.getBlock());}public static net.minecraft.resources.ResourceLocation getKey(BlockEntityType<?> t){return BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t);}
public interface BlockEntitySupplier<T extends BlockEntity>{T create(BlockPos p,BlockState s);}}
