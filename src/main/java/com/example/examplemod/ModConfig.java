/*
 * Declares the mod's settings on one ModConfigSpec builder and exposes each as a static value read
 * through get(). Static fields initialize in textual order, so SPEC is built after every define
 * above it. A setting defined after SPEC would not be part of it.
 */
package com.example.examplemod;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/** The mod's COMMON config. */
public class ModConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * 0 turns the entity snapshot off; the spec bounds the radius to 0..1024.
     */
    public static final ModConfigSpec.IntValue CHECKPOINT_ENTITY_RADIUS = BUILDER
            .comment("Radius of the entity snapshot of a checkpoint (0 = none).")
            .defineInRange("checkpointEntityRadius", 128, 0, 1024);
    public static final ModConfigSpec.BooleanValue FAST_REWIND = BUILDER
            .comment("Restore blocks straight into chunk sections.")
            .define("fastRewind", false);
    public static final ModConfigSpec.BooleanValue SKIP_UNCHANGED_BLOCK_ENTITIES = BUILDER
            .comment("Skip block entities already as journaled.")
            .define("skipUnchangedBlockEntities", true);
    public static final ModConfigSpec.BooleanValue ASYNC_JOURNAL_SAVE = BUILDER
            .comment("Save the rewind journal on a background thread.")
            .define("asyncJournalSave", true);
    public static final ModConfigSpec.BooleanValue REMOVE_ORPHAN_CONTRAPTIONS = BUILDER
            .comment("Remove Create contraptions overlapping restored blocks.")
            .define("removeOrphanContraptions", true);
    public static final ModConfigSpec.BooleanValue REMOVE_ORPHAN_ROPES = BUILDER
            .comment("Remove Simulated ropes whose anchor was rewound away.")
            .define("removeOrphanRopes", true);
    public static final ModConfigSpec.BooleanValue MINECOLONIES = BUILDER
            .comment("Rewind MineColonies colonies with the checkpoint.")
            .define("minecolonies", true);
    public static final ModConfigSpec.IntValue FLASHBACK_CAPTURE_INTERVAL_SECONDS = BUILDER
            .comment("Seconds between memory shots.")
            .defineInRange("flashbackCaptureIntervalSeconds", 60, 5, 3600);
    public static final ModConfigSpec.IntValue FLASHBACK_SHOTS = BUILDER
            .comment("Memories shown on a Return by Death (of 20 kept).")
            .defineInRange("flashbackShots", 12, 1, 20);
    /**
     * Empty by default; the last two arguments give the value for a new entry and accept only
     * strings as elements.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> SAVED_DATA_IDS = BUILDER
            .comment("Overworld SavedData ids rewound with the checkpoint.")
            .defineListAllowEmpty("savedDataIds", List.of(), () -> "", o -> o instanceof String);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> DISABLED_COMPAT = BUILDER
            .comment("Compat providers neither captured nor restored.")
            .defineListAllowEmpty("disabledCompat", List.of(), () -> "", o -> o instanceof String);

    /**
     * ReturnByDeath registers this as the COMMON config.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * An exact, case-sensitive match against the disabled list, so with the default empty list
     * every provider is enabled.
     */
    public static boolean isCompatEnabled(String providerName) {
        return !DISABLED_COMPAT.get().contains(providerName);
    }
}
