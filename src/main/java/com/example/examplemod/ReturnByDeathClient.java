package com.example.examplemod;

import com.example.examplemod.client.FlashbackClient;
import com.example.examplemod.client.UnseenHandModel;
import com.example.examplemod.client.UnseenHandRenderer;
import com.example.examplemod.client.WitchShadowParticle;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = "returnbydeath", dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = "returnbydeath", value = Dist.CLIENT)
public class ReturnByDeathClient {
    public ReturnByDeathClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        // Do not forget to add translations for your config options to the en_us.json file.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        ReturnByDeath.LOGGER.info("HELLO FROM CLIENT SETUP");
        ReturnByDeath.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }

    // Unseen Hand body model.
    @SubscribeEvent
    static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(UnseenHandModel.LAYER, UnseenHandModel::createBodyLayer);
    }

    @SubscribeEvent
    static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ReturnByDeath.UNSEEN_HAND.get(), UnseenHandRenderer::new);
    }

    // The flashback shader (rbd_memory), handed to FlashbackClient once loaded.
    @SubscribeEvent
    static void onRegisterShaders(RegisterShadersEvent event) {
        try {
            event.registerShader(
                new ShaderInstance(event.getResourceProvider(),
                    ResourceLocation.fromNamespaceAndPath("returnbydeath", "rbd_memory"),
                    DefaultVertexFormat.POSITION_TEX),
                shader -> FlashbackClient.memoryShader = shader);
        } catch (IOException e) {
            // A missing shader just means memories play unfiltered.
            ReturnByDeath.LOGGER.error("[RBD] Could not load the flashback shader; memories will show unfiltered.", e);
        }
    }

    // Witch shadow particles, registered as a sprite set.
    @SubscribeEvent
    static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ReturnByDeath.WITCH_SHADOW.get(), WitchShadowParticle.Provider::new);
    }

    // Drives flashback ticking; see FlashbackClient.clientTick.
    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        FlashbackClient.clientTick();
    }
}
