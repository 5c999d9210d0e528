/*
 * Checks that a block set after a checkpoint is still rewound by the holder's death after the host
 * stops and starts again with an emptied journal.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

class RestartTest {
    @Test
    void theJournalSurvivesARestart() throws Exception {
        Host.start();
        Host.run("rbd grantauthority Dev", "rbd save", "setblock 2 -59 2 minecraft:stone");
        Host.stop();
        WorldRewindManager.reset(); // a new process starts with an empty journal

        Host.start();
        assertEquals(Blocks.STONE, Host.block(2, -59, 2));
        // The rewind here can only come from what outlasted the restart.
        Host.run("kill Dev");
        assertEquals(Blocks.AIR, Host.block(2, -59, 2));
    }
}
