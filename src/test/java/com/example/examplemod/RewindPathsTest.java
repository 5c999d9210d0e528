/*
 * Exercises the separate rewind paths on one host started for the class, with Dev granted
 * authority once and moved to 0 -59 0 before each test: the fast chunk rewind with its fallback,
 * the full-rollback scope, the echo of random ticks, the packets sent to the client, and the
 * benchmark command. Config values switched on for a test are set back before its asserts.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import org.junit.jupiter.api.*;

class RewindPathsTest {
    static ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        Host.start();
        level = Host.level();
        Host.run("rbd grantauthority Dev");
    }

    @BeforeEach
    void home() {
        Host.run("tp Dev 0 -59 0 minecraft:overworld");
    }

    static BlockState at(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z));
    }

    @Test
    void fastRewindRestoresTheWorld() {
        ModConfig.FAST_REWIND.set(true);
        Host.run("setblock 5 -59 12 minecraft:chest");
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(new BlockPos(5, -59, 12));
        chest.setItem(0, new ItemStack(Items.DIAMOND, 2));
        Host.run("setblock 6 -59 12 minecraft:oak_door[half=lower]",
                "setblock 6 -58 12 minecraft:oak_door[half=upper]",
                "setblock 7 -59 12 minecraft:red_bed[part=foot,facing=south]",
                "setblock 7 -59 13 minecraft:red_bed[part=head,facing=south]",
                "setblock 9 -59 12 minecraft:water", "rbd save");
        BlockState door = at(6, -58, 12);
        BlockState bed = at(7, -59, 13);

        Host.run("setblock 9 -59 12 minecraft:stone", "use 5 -59 12", "setblock 6 -59 12 minecraft:air",
                "setblock 6 -58 12 minecraft:air", "setblock 7 -59 12 minecraft:air",
                "setblock 7 -59 13 minecraft:air");
        Host.run("setblock 400 -59 0 minecraft:stone"); // a chunk that unloads before the death
        Host.ticks(10);
        // x 400 lies in chunk 25 (400 >> 4), which must be unloaded before the death.
        assertTrue(level.getChunkSource().getChunkNow(25, 0) == null);

        Host.run("kill Dev");
        ModConfig.FAST_REWIND.set(false);
        assertTrue(WorldRewindManager.lastTiming.startsWith("fast/chunk"));
        // The timing label must name the fast chunk path and end by counting one change handled
        // via fallback.
        assertTrue(WorldRewindManager.lastTiming.endsWith("1 via fallback"));
        assertTrue(at(400, -59, 0).isAir());
        chest = (ChestBlockEntity) level.getBlockEntity(new BlockPos(5, -59, 12));
        assertEquals(2, chest.getItem(0).getCount());
        // Block states are shared instances, so assertSame checks the door's upper half and the
        // bed's head down to every property.
        assertSame(door, at(6, -58, 12));
        assertSame(bed, at(7, -59, 13));
        assertEquals(Blocks.OAK_DOOR, at(6, -59, 12).getBlock());
        assertEquals(Blocks.RED_BED, at(7, -59, 12).getBlock());
        assertEquals(Blocks.WATER, at(9, -59, 12).getBlock());
        Host.ticks(20);
        // Water spreading one block on within 20 ticks shows the restored source flows again
        // rather than merely being placed.
        assertEquals(Blocks.WATER, at(10, -59, 12).getBlock()); // flowing again
    }

    @Test
    void fullRollbackBringsEveryEntityBackAndReseatsTheRider() {
        List<UUID> before = new ArrayList<>();
        level.getAllEntities().forEach(e -> before.add(e.getUUID()));
        FullRollbackManager.restore(Host.server); // no capture yet: nothing changes
        List<UUID> after = new ArrayList<>();
        level.getAllEntities().forEach(e -> after.add(e.getUUID()));
        assertEquals(before, after);

        Host.run("gamerule rbdFullRollback true");
        ModConfig.CHECKPOINT_ENTITY_RADIUS.set(16);
        Entity pig = Host.summon("minecraft:pig", "0 -59 8");
        Entity cow = Host.summon("minecraft:cow", "60 -59 8");
        Entity hand = Host.summon("returnbydeath:unseen_hand", "2 -59 8"); // not living
        // The gamerule is on only for the save; the checkpoint keeps its fullMode, so the death
        // still runs the full restore after the rule is turned off.
        Host.run("ride Dev mount " + pig.getUUID(), "rbd save", "gamerule rbdFullRollback false",
                "tp " + cow.getUUID() + " 64 -59 8", "kill Dev");
        ModConfig.CHECKPOINT_ENTITY_RADIUS.set(128);
        // The cow at x 60 lies outside the radius of 16, so only the full rollback brings it back
        // from 64.
        assertEquals(60, level.getEntity(cow.getUUID()).getX(), 1.0);
        // The hand is not a living entity, yet it is captured and present after the rewind.
        assertNotNull(level.getEntity(hand.getUUID()));
        // Dev, who rode the pig at the save, is seated on it again; the ride is ended so later
        // tests start on foot.
        assertEquals(pig.getUUID(), Host.dev().getVehicle().getUUID());
        Host.dev().stopRiding();
    }

    @Test
    void randomTicksOfTheErasedLoopEcho() {
        BlockPos pos = new BlockPos(12, -59, 3);
        Host.run("setblock 12 -59 3 minecraft:wheat", "rbd save");
        RandomSource random = RandomSource.create();
        List<BlockState> grown = new ArrayList<>();
        // Calls randomTick directly until the wheat has changed twice, keeping each new stage as
        // the expected echo.
        while (grown.size() < 2) {
            BlockState before = level.getBlockState(pos);
            before.randomTick(level, pos, random);
            if (level.getBlockState(pos) != before) grown.add(level.getBlockState(pos));
        }
        Host.run("kill Dev");
        // The death rewinds the wheat to age 0 and turns the remembered changes into the echo.
        BlockState seed = level.getBlockState(pos);
        assertEquals(0, seed.getValue(BlockStateProperties.AGE_7));
        for (BlockState stage : grown) {
            level.getBlockState(pos).randomTick(level, pos, random);
            // Each tick must give the identical stored state, because each echoed change starts
            // from the state now present.
            assertSame(stage, level.getBlockState(pos));
        }

        // A start state that does not match: vanilla runs instead of the echo.
        Host.run("kill Dev", "setblock 12 -59 3 minecraft:wheat[age=5]");
        // Replaying the echo remembered those changes again, so the second death makes them the
        // echo once more; at age 5 the first change, which starts from age 0, does not match.
        level.getBlockState(pos).randomTick(level, pos, random);
        assertNotEquals(grown.get(0), level.getBlockState(pos));
    }

    @Test
    void blockEventsRebuildTheClientBlockEntity() {
        Host.run("setblock 14 -59 3 minecraft:chest", "setblock 15 -59 3 minecraft:note_block", "rbd save",
                "use 14 -59 3", "use 15 -59 3");
        Host.dev().connection.sent.clear();
        Host.run("kill Dev");
        BlockPos chest = new BlockPos(14, -59, 3);
        // The chest's position is sent as air, and its block entity data is sent as well.
        assertTrue(Host.dev().connection.sent.stream().anyMatch(p -> p instanceof ClientboundBlockUpdatePacket u
                && u.getPos().equals(chest) && u.getBlockState().isAir()));
        assertTrue(Host.dev().connection.sent.stream().anyMatch(p -> p instanceof ClientboundBlockEntityDataPacket d
                && d.getPos().equals(chest)));
    }

    @Test
    void benchmarkUndoesItselfAndKeepsTheJournal() {
        Host.run("rbd save", "setblock 16 -59 3 minecraft:stone");
        String out = Host.run("rbd benchmark 1000 4");
        assertTrue(out.contains("1000 blocks over"));
        assertTrue(out.contains("classic/setBlock: total") && out.contains("fast/chunk: total"));
        for (int y = -51; y < -35; y++) assertTrue(at(0, y, 0).isAir());
        assertTrue(at(-4, -52, -4).isAir());
        Host.run("kill Dev");
        // The stone set before the benchmark is still undone, and the positions checked above are
        // air, so the benchmark leaves neither blocks nor a broken journal behind.
        assertTrue(at(16, -59, 3).isAir());
    }
}
