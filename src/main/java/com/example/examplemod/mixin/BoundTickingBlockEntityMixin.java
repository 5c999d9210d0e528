/*
 * Injects at the start of every bound ticking block entity's tick and passes the block entity and
 * its current level to WorldRewindManager before the tick can change it.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.WorldRewindManager;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Journals a ticking block entity (furnaces, machines) before its tick changes it.
 */
@Mixin(targets = "net.minecraft.world.level.chunk.LevelChunk$BoundTickingBlockEntity")
public class BoundTickingBlockEntityMixin {

    @Shadow
    @Final
    private BlockEntity blockEntity;

    @Inject(method = "tick", at = @At("HEAD"))
    private void rbd$recordTicking(CallbackInfo ci) {
        WorldRewindManager.recordTickingBlockEntity(this.blockEntity, this.blockEntity.getLevel());
    }
}
