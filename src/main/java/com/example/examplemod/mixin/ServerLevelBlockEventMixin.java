package com.example.examplemod.mixin;

import com.example.examplemod.WorldRewindManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Reports the position of every block event (pistons, note blocks, chests opening) to
 * WorldRewindManager just before ServerLevel queues it.
 */
@Mixin(ServerLevel.class)
public class ServerLevelBlockEventMixin {

    @Inject(method = "blockEvent", at = @At("HEAD"))
    private void rbd$noteBlockEvent(BlockPos pos, Block block, int type, int data, CallbackInfo ci) {
        WorldRewindManager.recordBlockEvent((ServerLevel) (Object) this, pos);
    }
}
