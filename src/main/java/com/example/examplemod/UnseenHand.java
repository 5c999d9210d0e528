package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/** The Unseen Hand: a plain entity with no data of its own, drawn by UnseenHandRenderer. */
public class UnseenHand extends Entity {
    public UnseenHand(EntityType<? extends UnseenHand> type, Level level) {
        super(type, level);
    }

    /**
     * No synched fields and no save data of its own: only the base Entity state is saved and
     * rewound.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
