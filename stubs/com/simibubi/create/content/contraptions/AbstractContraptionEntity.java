// Stand-in for Create's contraption entity.
package com.simibubi.create.content.contraptions;
import net.minecraft.nbt.*;import net.minecraft.world.entity.*;
public class AbstractContraptionEntity extends Entity{public AbstractContraptionEntity(EntityType<?> t,net.minecraft.world.level.Level l){super(t,l);}
/**
 * Empty save hooks, while Create's entity stores its contraption.
 */
protected void readAdditionalSaveData(CompoundTag t){}protected void addAdditionalSaveData(CompoundTag t){}}
