/*
 * Wraps BlockStateBase.randomTick with WorldEcho hooks. At the start, enterRandomTick may cancel
 * the tick, and exitRandomTick runs at each normal return.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.WorldEcho;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Covers crops/leaves/grass/farmland and other block-behaviour randomTick logic.
 */
@Mixin(BlockBehaviour.BlockStateBase.class)
public class RandomTickEchoMixin {

    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void rbd$enterRandomTick(ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // When this cancels, the method returns before reaching its RETURN points, so
        // exitRandomTick is not called for this tick.
        if (WorldEcho.enterRandomTick(level, pos)) {
            ci.cancel();
        }
    }

    @Inject(method = "randomTick", at = @At("RETURN"))
    private void rbd$exitRandomTick(ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // This hook is not reached if randomTick throws.
        WorldEcho.exitRandomTick();
    }
}
