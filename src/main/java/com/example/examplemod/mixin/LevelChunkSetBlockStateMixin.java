/*
 * Hooks the start of LevelChunk.setBlockState and passes the position's current state, and any
 * block entity there, to WorldRewindManager before the chunk changes them.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.WorldRewindManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Journals the state (and block entity) of every position before a chunk changes it.
 */
@Mixin(LevelChunk.class)
public class LevelChunkSetBlockStateMixin {

    @Inject(method = "setBlockState", at = @At("HEAD"))
    private void rbd$recordChange(BlockPos pos, BlockState state, boolean isMoving,
                                  CallbackInfoReturnable<BlockState> cir) {
        LevelChunk chunk = (LevelChunk) (Object) this;
        BlockState old = chunk.getBlockState(pos);
        // Identity comparison works because block states are shared instances; setting a position
        // to the state it already has records nothing.
        if (old == state) return;
        WorldRewindManager.recordChange(chunk.getLevel(), pos, old);
        BlockEntity be = chunk.getBlockEntity(pos);
        // The block entity is recorded while it still holds its old data, before setBlockState can
        // replace or remove it.
        if (be != null) WorldRewindManager.recordBlockEntityChange(be, chunk.getLevel());
    }
}
