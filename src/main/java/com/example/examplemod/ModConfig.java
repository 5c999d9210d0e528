package com.example.examplemod;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/** The mod's COMMON config. */
public class ModConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue CHECKPOINT_ENTITY_RADIUS = BUILDER
            .comment("Radius in blocks of the entity snapshot taken with a checkpoint (0 = no entity snapshot).")
            .defineInRange("checkpointEntityRadius", 128, 0, 1024);
    public static final ModConfigSpec.BooleanValue FAST_REWIND = BUILDER
            .comment("Restore blocks by writing chunk sections directly instead of setBlock.")
            .define("fastRewind", false);
    public static final ModConfigSpec.BooleanValue SKIP_UNCHANGED_BLOCK_ENTITIES = BUILDER
            .comment("Skip block entities whose state already equals the journaled one.")
            .define("skipUnchangedBlockEntities", true);
    public static final ModConfigSpec.BooleanValue ASYNC_JOURNAL_SAVE = BUILDER
            .comment("Write the rewind journal to disk on a background thread.")
            .define("asyncJournalSave", true);
    public static final ModConfigSpec.BooleanValue REMOVE_ORPHAN_CONTRAPTIONS = BUILDER
            .comment("Remove Create contraptions that overlap restored blocks.")
            .define("removeOrphanContraptions", true);
    public static final ModConfigSpec.BooleanValue REMOVE_ORPHAN_ROPES = BUILDER
            .comment("Remove Simulated rope strands whose anchor block was rewound away.")
            .define("removeOrphanRopes", true);
    public static final ModConfigSpec.BooleanValue MINECOLONIES = BUILDER
            .comment("Rewind MineColonies colonies with the checkpoint.")
            .define("minecolonies", true);
    public static final ModConfigSpec.IntValue FLASHBACK_CAPTURE_INTERVAL_SECONDS = BUILDER
            .comment("Seconds between the memory shots the client takes while playing.")
            .defineInRange("flashbackCaptureIntervalSeconds", 60, 5, 3600);
    public static final ModConfigSpec.IntValue FLASHBACK_SHOTS = BUILDER
            .comment("How many memories play on a Return by Death (the pool holds 20).")
            .defineInRange("flashbackShots", 12, 1, 20);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> SAVED_DATA_IDS = BUILDER
            .comment("Ids of overworld SavedData rewound with each checkpoint.")
            .defineListAllowEmpty("savedDataIds", List.of(), () -> "", o -> o instanceof String);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> DISABLED_COMPAT = BUILDER
            .comment("Names of compat providers that are neither captured nor restored.")
            .defineListAllowEmpty("disabledCompat", List.of(), () -> "", o -> o instanceof String);

    public static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean isCompatEnabled(String providerName) {
        return !DISABLED_COMPAT.get().contains(providerName);
    }
}
