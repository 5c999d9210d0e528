/*
 * Exposes LevelChunk's private updateBlockEntityTicker through a Mixin invoker, callable on any
 * chunk cast to this interface.
 */
package com.example.examplemod.mixin;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker for LevelChunk's private block-entity-ticker refresh.
 */
@Mixin(LevelChunk.class)
public interface LevelChunkInvoker {

    /**
     * The generic parameter accepts any BlockEntity subtype.
     */
    @Invoker("updateBlockEntityTicker")
    <T extends BlockEntity> void rbd$updateBlockEntityTicker(T blockEntity);
}
