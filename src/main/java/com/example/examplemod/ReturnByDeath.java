/*
 * Mod entry point: it wires the registries, config, network payload and commands into NeoForge and
 * ties the rewind journal's disk I/O to the server lifecycle. The constructor attaches the three
 * deferred registers and two listeners to the mod bus, then registers this instance on the game
 * bus so its @SubscribeEvent methods run. The journal is loaded once the server has started and
 * saved with each overworld save. When the server stops, it is saved and then flushed. Block
 * entities are journaled as players right-click them.
 */
package com.example.examplemod;

import com.example.examplemod.compat.StorageSnapshotRegistry;

import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.registries.*;

import org.slf4j.*;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(ReturnByDeath.MODID)
public class ReturnByDeath {
    public static final String MODID = "returnbydeath";
    public static final Logger LOGGER = LoggerFactory.getLogger("ReturnByDeath");

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, MODID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, MODID);

    /** The Unseen Hand, summoned and drawn by UnseenHandRenderer. */
    public static final DeferredHolder<EntityType<?>, EntityType<UnseenHand>> UNSEEN_HAND =
            ENTITY_TYPES.register("unseen_hand", () -> EntityType.Builder
                    .<UnseenHand>of(UnseenHand::new, MobCategory.MISC).sized(0.6F, 1.2F).build("unseen_hand"));
    /** The witch's shadow, a dark particle. */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> WITCH_SHADOW =
            PARTICLE_TYPES.register("witch_shadow", () -> new SimpleParticleType(false));
    /** The Return by Death sound. */
    public static final DeferredHolder<SoundEvent, SoundEvent> RE_ZERO_DEATH =
            SOUND_EVENTS.register("re_zero_death", () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath(MODID, "re_zero_death")));

    public ReturnByDeath(IEventBus modEventBus, ModContainer modContainer) {
        // Deferred registers must be attached to the mod bus here, before the registry events
        // fire, or their entries are never registered.
        ENTITY_TYPES.register(modEventBus);
        PARTICLE_TYPES.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(RbdPayload::register);
        // Registers SPEC as the COMMON config, so ModConfig values can be read once the config
        // loads.
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
        LOGGER.debug("[RBD] Game rule {} registered.", ModGameRules.RBD_FULL_ROLLBACK);
        // Registering the instance is what lets the non-static @SubscribeEvent methods below
        // receive game events.
        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers init to the main thread, after the parallel setup phase.
        event.enqueueWork(StorageSnapshotRegistry::init);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        RbdCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        WorldRewindManager.loadFromDisk(event.getServer());
    }

    // The journal is saved once per world save, with the overworld.
    @SubscribeEvent
    public void onLevelSave(LevelEvent.Save event) {
        // Every dimension raises this event, so checking for the overworld keeps it to one journal
        // write per world save.
        if (event.getLevel() instanceof ServerLevel level && level.dimension() == Level.OVERWORLD) {
            WorldRewindManager.saveToDisk(level.getServer());
        }
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        WorldRewindManager.saveToDisk(event.getServer());
        // Called after the final saveToDisk, before the server shuts down.
        WorldRewindManager.flushSaves();
    }

    // A block entity is journaled before a player uses it, so a looted chest refills on rewind.
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Positions without a block entity are not journaled here; the entry is made before the
        // interaction itself runs.
        BlockEntity be = event.getLevel().getBlockEntity(event.getPos());
        if (be != null) {
            WorldRewindManager.recordBlockEntityChange(be, event.getLevel());
        }
    }
}
