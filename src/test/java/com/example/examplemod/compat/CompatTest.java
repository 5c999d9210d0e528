/*
 * Tests that a rewind brings back other mods' state. Each test sets some state, runs rbd save,
 * changes that state, then kills Dev; the death, with authority, restores the saved state before
 * the asserts run. ModConfig switches let a mod, a provider or a list of SavedData ids take part
 * or not, and the tests reset what they change. Counter is a small SavedData stored under
 * rbd_counter, used to show that listed SavedData ids are rewound too.
 */
package com.example.examplemod.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.*;
import com.minecolonies.api.colony.savedata.*;
import com.minecolonies.api.entity.citizen.*;
import com.minecolonies.core.colony.*;
import com.minecolonies.core.tileentities.*;
import com.rezero.authcore.voxel.common.*;
import com.simibubi.create.content.kinetics.base.*;
import de.maxhenkel.corpse.entities.*;
import dev.ftb.mods.ftbquests.quest.*;
import dev.ryanhcode.sable.mixinterface.player_freezing.*;
import dev.simulated_team.simulated.content.blocks.rope.strand.*;
import dev.simulated_team.simulated.content.blocks.rope.strand.server.*;
import dev.wendigodrip.thebrokenscript.registry.*;
import net.nuclearteam.createnuclear.*;
import tallestred.numismaticoverhaul.cap.*;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.*;
import twilightforest.util.landmarks.*;
import twilightforest.world.components.structures.start.*;
import yesman.epicfight.world.capabilities.*;
import yesman.epicfight.world.capabilities.entitypatch.player.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.saveddata.*;
import org.joml.*;
import org.junit.jupiter.api.*;

class CompatTest {
    static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        Host.start();
        level = Host.level();
        ModConfig.CHECKPOINT_ENTITY_RADIUS.set(16); // what this test places lies outside it
    }

    @BeforeEach
    void holder() {
        // Each test starts with Dev at 0 -59 0 in the overworld and with authority, because tests
        // move Dev, kill Dev and remove the grant.
        Host.run("tp Dev 0 -59 0 minecraft:overworld", "rbd grantauthority Dev");
    }

    /** A mod's SavedData, kept by the overworld's data storage. */
    static class Counter extends SavedData {
        /**
         * The only state; save writes it under the key "value".
         */
        int value;

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
            tag.putInt("value", value);
            return tag;
        }
    }

    /**
     * Returns the instance already held under rbd_counter, or creates one. The factory's first
     * function builds an empty Counter, and the second reads value back from a saved tag.
     */
    static Counter counter() {
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(Counter::new, (tag, provider) -> {
            Counter c = new Counter();
            c.value = tag.getInt("value");
            return c;
        }), "rbd_counter");
    }

    @Test
    void everyProviderRewindsItsModsState() {
        // Listing rbd_counter opts this SavedData into the rewind. The list is emptied again at
        // the end.
        ModConfig.SAVED_DATA_IDS.set(List.of("rbd_counter"));
        // Without authority, the death at 30 -59 0 with 2 diamonds is an ordinary one and leaves a
        // corpse. Authority is granted back before the save.
        Host.run("rbd removeauthority Dev", "tp Dev 30 -59 0", "give Dev minecraft:diamond 2");
        Host.run("kill Dev"); // an ordinary death leaves a corpse
        Host.run("rbd grantauthority Dev");
        ServerPlayer dev = Host.dev();
        CorpseEntity corpse = null;
        // The corpse is found by scanning every entity, and its UUID is kept so the entity can be
        // looked up again after the rewind.
        for (Entity e : level.getAllEntities()) if (e instanceof CorpseEntity c) corpse = c;
        UUID corpseId = corpse.getUUID();
        // State captured by the save: currency 100, voxel damage {1, 2}, a diamond ring in curios,
        // quest 7 completed, stamina 10, contagion 0.5, sanity 80, Dev frozen to a sub-level at x
        // 100 with offset (1, 0, 1), and counter 1.
        CurrencyHolder.setValue(dev, 100);
        VoxelDamageManager.serverState(dev.getUUID()).damaged = new int[] {1, 2};
        ICuriosItemHandler.Slots curios = (ICuriosItemHandler.Slots) CuriosApi.getCuriosInventory(dev).get();
        curios.slots.put("ring", new ItemStack(Items.DIAMOND, 1));
        ServerQuestFile.INSTANCE.getOrCreateTeamData(dev).completed = new long[] {7};
        ServerPlayerPatch patch = EpicFightCapabilities.getEntityPatch(dev, ServerPlayerPatch.class);
        patch.setStamina(10);
        dev.getData(CNAttachmentTypes.RADIATION).setContagionDose(0.5);
        dev.getData(TBSDataAttachments.PLAYER_VARIABLES).sanity = 80;
        UUID ship = UUID.randomUUID();
        PlayerFreezeExtension.Sable.SUB_LEVELS.put(ship, new Vector3d(100, -59, 0));
        ((PlayerFreezeExtension) dev).sable$freezeTo(ship, new Vector3d(1, 0, 1));
        // counter() returns the same stored instance on each call, so setDirty marks the instance
        // whose value was just set.
        counter().value = 1;
        counter().setDirty();
        Host.run("rbd save");

        // Every value is changed after the save, and Dev is frozen to a different, unregistered
        // sub-level.
        CurrencyHolder.setValue(dev, 500);
        VoxelDamageManager.serverState(dev.getUUID()).damaged = new int[] {9};
        curios.slots.clear();
        ServerQuestFile.INSTANCE.getOrCreateTeamData(dev).completed = new long[] {7, 8};
        patch.setStamina(3);
        dev.getData(CNAttachmentTypes.RADIATION).setContagionDose(0.9);
        dev.getData(TBSDataAttachments.PLAYER_VARIABLES).sanity = 20;
        PlayerFreezeExtension.Sable.SUB_LEVELS.put(ship, new Vector3d(200, -59, 0)); // the sub-level moved
        ((PlayerFreezeExtension) dev).sable$freezeTo(UUID.randomUUID(), new Vector3d());
        counter().value = 2;
        corpse.items.clear(); // looted
        // This death has authority, so it rewinds to the save.
        Host.run("kill Dev");

        assertEquals(100, CurrencyHolder.getValue(dev));
        assertArrayEquals(new int[] {1, 2}, VoxelDamageManager.serverState(dev.getUUID()).damaged);
        assertTrue(curios.slots.get("ring").is(Items.DIAMOND));
        assertArrayEquals(new long[] {7}, ServerQuestFile.INSTANCE.getOrCreateTeamData(dev).completed);
        assertEquals(10F, EpicFightCapabilities.getEntityPatch(dev, ServerPlayerPatch.class).getStamina());
        assertEquals(0.5, dev.getData(CNAttachmentTypes.RADIATION).getContagionDose());
        assertEquals(80, dev.getData(TBSDataAttachments.PLAYER_VARIABLES).sanity);
        assertEquals(ship, ((PlayerFreezeExtension) dev).sable$getFrozenToSubLevel());
        // Dev is frozen back to the saved sub-level, which now sits at x 200, and placed at the
        // saved offset of 1: 200 + 1 = 201.
        assertEquals(201, dev.getX(), 1e-6);
        assertEquals(1, counter().value);
        CorpseEntity back = (CorpseEntity) level.getEntity(corpseId);
        // The looted corpse comes back with its 2 diamonds.
        assertEquals(2, back.items.get(0).getCount());
        ModConfig.SAVED_DATA_IDS.set(List.of());
    }

    @Test
    void disabledProvidersAreSkippedAndAThrowingOneStopsNoOther() {
        // This provider throws on both capture and restore, yet the currency still returns to 5,
        // so one failing provider stops no other.
        StorageSnapshotRegistry.register(new IStorageSnapshot() {
            public String name() {
                return "Broken";
            }

            public boolean isApplicable(ServerPlayer player) {
                return true;
            }

            public CompoundTag capture(ServerPlayer player) {
                throw new IllegalStateException("broken capture");
            }

            public void restore(ServerPlayer player, CompoundTag data) {
                throw new IllegalStateException("broken restore");
            }
        });
        CurrencyHolder.setValue(Host.dev(), 5);
        Host.run("rbd save");
        CurrencyHolder.setValue(Host.dev(), 6);
        Host.run("kill Dev");
        assertEquals(5, CurrencyHolder.getValue(Host.dev()));

        // Disabled only while saving: the currency is not captured, so the later death leaves 7
        // even though the provider is enabled again.
        ModConfig.DISABLED_COMPAT.set(List.of("Numismatic"));
        Host.run("rbd save"); // not captured
        ModConfig.DISABLED_COMPAT.set(List.of());
        CurrencyHolder.setValue(Host.dev(), 7);
        Host.run("kill Dev");
        assertEquals(7, CurrencyHolder.getValue(Host.dev()));
        // Captured at 7 but disabled at death: nothing is restored, so 8 stays.
        Host.run("rbd save");
        ModConfig.DISABLED_COMPAT.set(List.of("Numismatic")); // not restored
        CurrencyHolder.setValue(Host.dev(), 8);
        Host.run("kill Dev");
        ModConfig.DISABLED_COMPAT.set(List.of());
        assertEquals(8, CurrencyHolder.getValue(Host.dev()));
    }

    @Test
    void coloniesReturnAndHutsAndCitizensDropTheirStaleColony() {
        var data = IServerColonySaveData.getSaveData(level);
        // Colony 1, named Before, owns a townhall hut at 30 -59 30. The hut's block entity and a
        // citizen next to it both point at this colony object.
        Colony colony = new Colony(1, "Before");
        BlockPos hut = new BlockPos(30, -59, 30);
        colony.buildings.put(hut, "townhall");
        data.addColony(colony);
        Host.run("setblock 30 -59 30 minecolonies:blockhuttownhall");
        ((TileEntityColonyBuilding) level.getBlockEntity(hut)).colony = colony;
        AbstractEntityCitizen citizen = (AbstractEntityCitizen) Host.summon("minecolonies:citizen", "31 -59 30");
        citizen.getCitizenColonyHandler().colony = colony;
        citizen.getCitizenColonyHandler().registered = true;
        Host.run("rbd save");
        // After the save, the colony is renamed and a second colony is added.
        colony.name = "After";
        data.addColony(new Colony(2, "New"));
        Host.run("kill Dev");
        // The death leaves only colony 1, named Before again. The hut and the citizen no longer
        // point at the pre-death colony object, and the citizen is unregistered.
        assertEquals(1, data.getColonies().size());
        assertEquals("Before", ((Colony) data.getColonies().get(0)).name);
        assertNull(((TileEntityColonyBuilding) level.getBlockEntity(hut)).colony);
        assertNull(citizen.getCitizenColonyHandler().colony);
        assertFalse(citizen.getCitizenColonyHandler().registered);

        // With MINECOLONIES off, neither the save nor the death touches colonies, so the rename
        // survives.
        ModConfig.MINECOLONIES.set(false);
        Host.run("rbd save");
        ((Colony) data.getColonies().get(0)).name = "Untouched";
        Host.run("kill Dev");
        ModConfig.MINECOLONIES.set(true);
        assertEquals("Untouched", ((Colony) data.getColonies().get(0)).name);
    }

    @Test
    void createKineticsContraptionsAndExplosions() {
        // Shafts at x 40 and 41 are saved, then the shaft at 40 is removed, so the rewind must put
        // it back.
        Host.run("setblock 40 -59 40 create:shaft", "setblock 41 -59 40 create:shaft", "rbd save",
                "setblock 40 -59 40 minecraft:air");
        // One contraption sits on the removed shaft's block, another 5 blocks away, and a nuclear
        // explosion is active at 42 -59 42.
        Entity overlapping = Host.summon("create:contraption", "40.5 -59 40.5");
        Entity elsewhere = Host.summon("create:contraption", "45.5 -59 45.5");
        Entity blast = Host.summon("createnuclear:nuclear_explosion", "42 -59 42");
        Host.run("kill Dev");
        // The restored shaft at 40 has its own position as its network, while the shaft at 41 has
        // none. The contraption over the restored block and the explosion are removed, and the
        // distant contraption stays.
        assertEquals(new BlockPos(40, -59, 40).asLong(),
                ((KineticBlockEntity) level.getBlockEntity(new BlockPos(40, -59, 40))).network);
        assertNull(((KineticBlockEntity) level.getBlockEntity(new BlockPos(41, -59, 40))).network);
        assertTrue(overlapping.isRemoved());
        assertFalse(elsewhere.isRemoved());
        assertTrue(blast.isRemoved());
    }

    @Test
    void aLandmarkConqueredInTheLoopIsUnconquered() {
        // The landmark is added to LandmarkUtil.STARTS before the save, so it is unconquered in
        // the saved state. Killing the naga conquers it one tick later, and Dev's death must undo
        // that.
        TFStructureStart landmark = new TFStructureStart(3, 3);
        LandmarkUtil.STARTS.add(landmark);
        Host.run("rbd save");
        Entity naga = Host.summon("twilightforest:naga", "50 -59 50");
        Host.run("kill " + naga.getUUID());
        Host.ticks(1);
        assertTrue(landmark.isConquered());
        Host.run("kill Dev");
        assertFalse(landmark.isConquered());
    }

    @Test
    void ropesWhoseAnchorWasRewoundAwayAreRemoved() {
        // Stone at 60 is saved. Afterwards stone is placed at 61 and 60 becomes glowstone, so the
        // rewind puts stone back at 60 and undoes the block at 61.
        Host.run("setblock 60 -59 60 minecraft:stone", "rbd save", "setblock 61 -59 60 minecraft:stone",
                "setblock 60 -59 60 minecraft:glowstone");
        var ropes = ServerLevelRopeManager.getOrCreate(level);
        UUID orphan = UUID.randomUUID();
        UUID anchored = UUID.randomUUID();
        // The first strand is attached only to 61, whose block the rewind undoes, and the second
        // to 60, which holds stone again; only the first is removed.
        ropes.strands.put(orphan, new ServerRopeStrand(orphan, List.of(new RopeAttachment(
                RopeAttachment.RopeAttachmentPoint.START, null, new BlockPos(61, -59, 60)))));
        ropes.strands.put(anchored, new ServerRopeStrand(anchored, List.of(new RopeAttachment(
                RopeAttachment.RopeAttachmentPoint.START, null, new BlockPos(60, -59, 60)))));
        Host.run("kill Dev");
        assertFalse(ropes.strands.containsKey(orphan));
        assertTrue(ropes.strands.containsKey(anchored));
    }
}
