/*
 * Container screen for the jammer menu that draws a plain translucent panel and lists the jammer's
 * status as text. The status comes from the payload ClientInit cached for the menu's block
 * position, so the screen shows a waiting message until the server has sent one. It keeps no state
 * of its own and re-reads the cache on every frame, so a newer payload shows up on the next frame.
 */
package com.tallanor.sectorops.client;

import com.tallanor.sectorops.content.menu.JammerMenu;
import com.tallanor.sectorops.network.JammerMenuPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class JammerScreen extends AbstractContainerScreen<JammerMenu> {
    public JammerScreen(JammerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 176 by 166 is the usual container size; the base class uses these to centre the panel
        // and set leftPos and topPos.
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // A flat fill stands in for a background texture, covering exactly the panel area.
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xAA101010);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Label coordinates are relative to the panel's top-left corner, since the base class
        // translates by leftPos and topPos before calling this.
        guiGraphics.drawString(font, getTitle(), 8, 8, 0xFFFFFF, false);
        JammerMenuPayload payload = ClientInit.getJammerPayload(menu);
        // The lookup returns null until the server's first jammer payload for this position
        // arrives.
        if (payload != null) {
            guiGraphics.drawString(font, "Active: " + payload.active(), 8, 26, 0xFFFFFF, false);
            guiGraphics.drawString(font, "Power: " + payload.powerTicks(), 8, 40, 0xFFFFFF, false);
            guiGraphics.drawString(font, "Heat: " + payload.heat() + "%", 8, 54, 0xFFFFFF, false);
            guiGraphics.drawString(font, "Cooldown: " + payload.cooldownTicks(), 8, 68, 0xFFFFFF, false);
        } else {
            guiGraphics.drawString(font, "Waiting for sync...", 8, 26, 0xAAAAAA, false);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the dimmed world background goes first, the panel and labels next, and
        // the tooltip last so it is drawn on top of everything.
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
