package com.example.examplemod.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/** The witch's shadow: a dark wisp that rises slowly and fades away. */
public class WitchShadowParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    WitchShadowParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd,
                        SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        this.xd = xd * 0.05;
        this.yd = 0.01 + yd * 0.05;
        this.zd = zd * 0.05;
        this.friction = 0.96F;
        this.gravity = -0.02F; // negative: it drifts upward
        this.rCol = this.gCol = this.bCol = 0.05F + random.nextFloat() * 0.1F;
        this.alpha = 0.8F;
        this.quadSize *= 1.5F + random.nextFloat();
        this.lifetime = 40 + random.nextInt(20);
        setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        if (isAlive()) {
            setSpriteFromAge(sprites);
            alpha = 0.8F * (1.0F - (float) age / lifetime);
        }
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd) {
            return new WitchShadowParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
