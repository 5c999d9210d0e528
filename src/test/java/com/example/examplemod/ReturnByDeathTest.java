/*
 * Drives Return by Death through console commands run as Dev on one host started for the whole
 * class, so Dev's persistent data, RBD_ keys included, carries over from test to test. Before each
 * test Dev is made a holder and placed at 0 -59 0 in the overworld. Most tests then change the
 * world or Dev after an rbd save and use kill Dev to check what the rewind restores, or what an
 * ordinary death does without authority or a checkpoint.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import org.junit.jupiter.api.*;

class ReturnByDeathTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @BeforeEach
    void holder() {
        // The grant is skipped when the flag is already set, since a second grant only reports
        // that Dev already carries it.
        if (!DeathHandler.isHolderFlag(Host.dev())) Host.run("rbd grantauthority Dev");
        Host.run("tp Dev 0 -59 0 minecraft:overworld");
    }

    static int diamonds(ServerPlayer p) {
        return p.getInventory().items.stream().filter(s -> s.is(Items.DIAMOND)).mapToInt(ItemStack::getCount).sum();
    }

    static CompoundTag be(int x, int y, int z) {
        // Takes the block entity's full saved NBT, position and id included, so two snapshots can
        // be compared for equality; it fails if no block entity stands there.
        return Host.level().getBlockEntity(new BlockPos(x, y, z)).saveWithFullMetadata(Host.level().registryAccess());
    }

    @Test
    void modLoadsIntoTheHost() {
        assertTrue(Host.server.getCommands().getDispatcher().getRoot().getChildren().stream()
                .anyMatch(n -> n.getName().equals("rbd")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(ResourceLocation.parse("returnbydeath:unseen_hand")));
        assertTrue(BuiltInRegistries.PARTICLE_TYPE.containsKey(ResourceLocation.parse("returnbydeath:witch_shadow")));
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(ResourceLocation.parse("returnbydeath:re_zero_death")));
        Host.run("setblock 3 -59 3 minecraft:glowstone");
        assertEquals(Blocks.GLOWSTONE, Host.block(3, -59, 3));
    }

    @Test
    void saveReportsAndStatusShowsTheAge() {
        assertTrue(Host.run("rbd save").contains("Manual checkpoint saved!"));
        // Status is read right after the save, so the age is under a second and shows as 0m 0s.
        assertTrue(Host.run("rbd status").contains("checkpoint: 0m 0s ago"));
    }

    @Test
    void deathReturnsTheWorldAndThePlayerToTheCheckpoint() {
        Host.run("setblock 5 -59 5 minecraft:chest");
        ((ChestBlockEntity) Host.level().getBlockEntity(new BlockPos(5, -59, 5))).setItem(0, new ItemStack(Items.DIAMOND, 3));
        Host.run("setblock 6 -59 5 minecraft:furnace");
        FurnaceBlockEntity furnace = (FurnaceBlockEntity) Host.level().getBlockEntity(new BlockPos(6, -59, 5));
        furnace.setItem(0, new ItemStack(Items.RAW_IRON, 1));
        furnace.setItem(1, new ItemStack(Items.COAL, 1));
        Host.run("setblock 7 -59 5 minecraft:stone");
        LivingEntity zombie = (LivingEntity) Host.summon("minecraft:zombie", "3 -59 8");
        Entity pig = Host.summon("minecraft:pig", "4 -59 8");
        Host.run("weather clear", "time set 1000");
        Host.ticks(20);
        Host.run("rbd save");
        CompoundTag chestAt = be(5, -59, 5);
        CompoundTag furnaceAt = be(6, -59, 5);
        ServerPlayer dev = Host.dev();
        int diamondsAt = diamonds(dev);
        long timeAt = Host.level().getDayTime();

        Host.run("setblock 8 -59 5 minecraft:stone", "setblock 7 -59 5 minecraft:air", "use 5 -59 5");
        Host.ticks(40);
        // Each change here comes after the save: zombie hurt, pig killed, diamonds given, night,
        // rain, an advancement, a spawn point, damage to Dev and a move to the nether; all are
        // checked as undone below.
        Host.run("damage " + zombie.getUUID() + " 5", "kill " + pig.getUUID(), "give Dev minecraft:diamond 5",
                "time set 13000", "weather rain", "advancement grant Dev minecraft:story/mine_stone",
                "spawnpoint 20 -59 20", "damage Dev 4", "tp Dev 0 70 0 minecraft:the_nether");
        assertNotEquals(furnaceAt, be(6, -59, 5));
        assertEquals(diamondsAt + 8, diamonds(dev)); // the chest's 3 and the 5 given

        Host.run("kill Dev");

        dev = Host.dev();
        assertTrue(dev.isAlive());
        assertEquals(Blocks.AIR, Host.block(8, -59, 5));
        assertEquals(Blocks.STONE, Host.block(7, -59, 5));
        assertEquals(chestAt, be(5, -59, 5));
        assertEquals(furnaceAt, be(6, -59, 5));
        // 20 is the zombie's full health, back from the 5 damage dealt after the save.
        assertEquals(20F, ((LivingEntity) Host.level().getEntity(zombie.getUUID())).getHealth());
        assertTrue(Host.level().getEntity(pig.getUUID()).isAlive());
        assertEquals(diamondsAt, diamonds(dev));
        // Health is set from the snapshot's Health value, 20 here, despite the 4 damage taken.
        assertEquals(20F, dev.getHealth());
        assertEquals(Level.OVERWORLD, dev.level().dimension());
        assertEquals(-59, dev.getY(), 1e-6);
        assertEquals(timeAt, Host.level().getDayTime());
        assertFalse(Host.level().getLevelData().isRaining());
        var adv = Host.server.getAdvancements().get(ResourceLocation.parse("minecraft:story/mine_stone"));
        assertFalse(dev.getAdvancements().getOrStartProgress(adv).isDone());
        // The spawn point set after the save no longer applies once the player data is restored.
        assertNull(dev.getRespawnPosition());
    }

    @Test
    void withoutAuthorityOrCheckpointTheDeathIsOrdinary() {
        Host.run("rbd removeauthority Dev", "give Dev minecraft:diamond 1");
        // Without the holder flag onDeath returns early, so the death message appears and the
        // diamond is lost.
        assertTrue(Host.run("kill Dev").contains("Dev died"));
        assertEquals(0, diamonds(Host.dev()));

        // removeauthority also dropped the current checkpoint, so granting again yields a holder
        // with nothing to return to, and the death stays ordinary.
        Host.run("rbd grantauthority Dev", "give Dev minecraft:diamond 1");
        assertTrue(Host.run("kill Dev").contains("Dev died"));
        assertEquals(0, diamonds(Host.dev()));
    }

    @Test
    void statusMiasmaAndAuthorityCommands() {
        assertTrue(Host.run("rbd status Dev").contains("authority: yes"));
        assertTrue(Host.run("rbd miasma Dev set 60").contains("scent set to 60"));
        assertTrue(Host.run("rbd status").contains("scent: 60 (heavy)"));
        // 101 is rejected as above the command's maximum of 100, and the earlier 60 stays.
        assertTrue(Host.run("rbd miasma Dev set 101").contains("Integer must not be more than 100, found 101"));
        assertEquals(60, MiasmaManager.get(Host.dev()));
        assertTrue(Host.run("rbd grantauthority Dev").contains("already carries Return by Death"));
        assertTrue(Host.run("rbd removeauthority").contains("Return by Death revoked from Dev"));
        assertTrue(Host.run("rbd removeauthority Dev").contains("does not carry Return by Death"));
        assertTrue(Host.run("rbd grantauthority Dev").contains("Return by Death granted to Dev"));
    }

    @Test
    void restoreListsAndReturnsToAnOlderCheckpoint() {
        Host.dev().getPersistentData().remove("RBD_CheckpointHistory");
        Host.run("setblock 10 -59 10 minecraft:stone", "rbd save", "setblock 10 -59 10 minecraft:glowstone",
                "rbd save");
        String list = Host.run("rbd restore Dev");
        assertTrue(list.contains("#1") && list.contains("#2") && list.contains("s ago)"));
        Host.run("tp Dev 30 -59 30");
        // Slot #1 is the newest save, the one taken after the glowstone; the journal restarts at
        // each save, so no block is undone and the glowstone stays while Dev returns from x 30 to
        // about 0.
        assertTrue(Host.run("rbd restore Dev 1").contains("Restored Dev to checkpoint #1"));
        assertEquals(Blocks.GLOWSTONE, Host.block(10, -59, 10));
        assertEquals(0, Host.dev().getX(), 1.0);
        // Only two entries exist, so slot 3 is out of range and nothing is restored.
        assertTrue(Host.run("rbd restore Dev 3").contains("has no checkpoint in slot 3"));
    }

    @Test
    void historyKeepsTheThreeNewestFirst() {
        for (int x = 1; x <= 4; x++) {
            Host.run("tp Dev " + x + " -59 0", "rbd save");
        }
        var history = DeathHandler.getCheckpointHistory(Host.dev());
        assertEquals(3, history.size());
        // Four saves at x 1 to 4 leave only the three newest, so entries 0, 1 and 2 hold x 4, 3
        // and 2.
        for (int i = 0; i < 3; i++) assertEquals(4 - i, history.get(i).getDouble("x"), 1e-6);
    }

    @Test
    void rbdKeysSurviveTheRewind() {
        Host.run("rbd miasma Dev set 10", "rbd save", "rbd miasma Dev set 70", "kill Dev");
        // The holder flag and the current checkpoint are RBD_ keys that returnByDeath puts back
        // after loading the snapshot; the miasma value likewise keeps its post-save 70, not the 10
        // saved.
        assertEquals(70, MiasmaManager.get(Host.dev()));
        assertTrue(DeathHandler.isHolderFlag(Host.dev()));
        assertTrue(DeathHandler.checkpointAgeMillis(Host.dev()) >= 0);
    }

    @Test
    void classicModeLeavesEntitiesOutsideTheRadiusAlone() {
        // With a radius of 16 the cow at x 6 is within reach of the checkpoint and the one at x 60
        // is not; the radius is reset before the asserts so a failure cannot leave it at 16.
        ModConfig.CHECKPOINT_ENTITY_RADIUS.set(16);
        Entity near = Host.summon("minecraft:cow", "6 -59 8");
        Entity far = Host.summon("minecraft:cow", "60 -59 8");
        Host.run("rbd save", "tp " + near.getUUID() + " 9 -59 12", "tp " + far.getUUID() + " 64 -59 12",
                "kill Dev");
        ModConfig.CHECKPOINT_ENTITY_RADIUS.set(128);
        assertEquals(6, Host.level().getEntity(near.getUUID()).getX(), 1.0);
        assertEquals(64, Host.level().getEntity(far.getUUID()).getX(), 1.0);
    }

    @Test
    void unstuckEndsTheDeathLoop() {
        Host.run("tp Dev 40 -59 40", "rbd save", "kill Dev");
        // The first death returns Dev to the checkpoint at x 40.
        assertEquals(40, Host.dev().getX(), 1.0);
        // unstuck removes the current checkpoint and moves Dev to the world spawn, centred in the
        // block, so the next kill is an ordinary death.
        Host.run("rbd unstuck");
        BlockPos spawn = Host.level().getSharedSpawnPos();
        assertEquals(spawn.getX() + 0.5, Host.dev().getX(), 1e-6);
        assertTrue(Host.run("kill Dev").contains("Dev died"));
    }
}
