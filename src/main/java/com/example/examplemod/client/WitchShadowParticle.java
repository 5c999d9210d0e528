/*
 * Client particle for the witch's shadow, created by its Provider from the registered sprite set.
 */
package com.example.examplemod.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;

/** The witch's shadow: a dark wisp that rises slowly and fades away. */
public class WitchShadowParticle extends TextureSheetParticle {
    WitchShadowParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        // Negative gravity makes the particle drift upward.
        gravity = -0.02F;
        setColor(0.1F, 0.1F, 0.1F);
        lifetime = 60;
        // The sprite is chosen from the particle's age once, here.
        setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // Alpha falls linearly to 0 over the lifetime: at age 30 of 60 it is 0.5.
        alpha = 1.0F - (float) age / lifetime;
    }

    @Override
    public ParticleRenderType getRenderType() {
        // The translucent sheet is what lets the alpha fade show.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd) {
            return new WitchShadowParticle(level, x, y, z, sprites);
        }
    }
}
