package com.example.examplemod;

import net.minecraft.world.level.GameRules;

/** The mod's game rules. */
public class ModGameRules {
    /** true: a checkpoint saved now rolls back every entity of every level, not only those near the player. */
    public static final GameRules.Key<GameRules.BooleanValue> RBD_FULL_ROLLBACK = GameRules.register(
            "rbdFullRollback", GameRules.Category.MISC, GameRules.BooleanValue.create(false));
}
