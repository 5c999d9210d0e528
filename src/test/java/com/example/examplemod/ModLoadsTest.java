package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

class ModLoadsTest {
    @Test
    void modLoadsIntoTheHost() throws Exception {
        Host.start();
        assertTrue(Host.server.getCommands().getDispatcher().getRoot().getChildren().stream()
                .anyMatch(n -> n.getName().equals("rbd")));
        assertTrue(Host.run("rbd status").contains("authority: no"));
        ResourceLocation hand = ResourceLocation.fromNamespaceAndPath("returnbydeath", "unseen_hand");
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(hand));
        assertTrue(BuiltInRegistries.PARTICLE_TYPE.containsKey(ResourceLocation.parse("returnbydeath:witch_shadow")));
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(ResourceLocation.parse("returnbydeath:re_zero_death")));

        // The recording mixin journals a plain setBlock, so the rewind puts the block back.
        BlockPos pos = new BlockPos(3, -59, 3);
        Host.run("setblock 3 -59 3 minecraft:glowstone");
        assertEquals(Blocks.GLOWSTONE, Host.level().getBlockState(pos).getBlock());
        WorldRewindManager.rewind(Host.level());
        assertTrue(Host.level().getBlockState(pos).isAir());
    }
}
