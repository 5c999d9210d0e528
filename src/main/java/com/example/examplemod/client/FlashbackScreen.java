/*
 * Hosts the flashback. Each frame asks FlashbackClient to draw it and closes once render returns
 * false, and removal by any path calls FlashbackClient.stop.
 */
package com.example.examplemod.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

/** The flashback slideshow, drawn by FlashbackClient. */
public class FlashbackScreen extends Screen {
    public FlashbackScreen() {
        super(Component.empty());
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (!FlashbackClient.render(g, width, height)) {
            onClose();
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Not a pause screen, so a singleplayer game keeps running while the memories play.
        return false;
    }

    @Override
    public void removed() {
        FlashbackClient.stop();
    }
}
