/*
 * Shows a dark red line on opaque black, chosen by the english flag, then after 60 client ticks
 * (three seconds) closes and starts the flashback.
 */
package com.example.examplemod.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

/** After a death by falling: one line on black for three seconds, then the memories. */
public class FallDeathScreen extends Screen {
    private final String line;
    private int ticks;

    public FallDeathScreen(boolean english) {
        super(Component.empty());
        line = english ? "The ground rushes up... and everything goes dark." : "地面が迫り……そして、すべてが闇に沈む。";
    }

    @Override
    public void tick() {
        if (++ticks >= 60) {
            // Closing first means the screen is no longer a FallDeathScreen when flashback runs a
            // pending loop start.
            onClose();
            ClientPayloads.flashback();
        }
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.fill(0, 0, width, height, 0xFF000000);
        g.drawCenteredString(font, line, width / 2, height / 2, 0xFFB00000);
    }
}
