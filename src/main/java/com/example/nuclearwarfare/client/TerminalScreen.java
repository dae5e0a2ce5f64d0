/*
 * Draws the launch terminal as a translucent panel with three text fields and a Launch button.
 * Pressing the button parses the fields and sends a LaunchMissilePayload to the server, which
 * alone decides whether anything launches. Apart from its widgets the screen keeps no state.
 */
package com.example.nuclearwarfare.client;

import com.example.nuclearwarfare.menu.TerminalMenu;
import com.example.nuclearwarfare.network.LaunchMissilePayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The launch terminal: target X, Y and Z fields and a Launch button.
 */
public class TerminalScreen extends AbstractContainerScreen<TerminalMenu> {
    private EditBox targetX;
    private EditBox targetY;
    private EditBox targetZ;

    public TerminalScreen(TerminalMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        // The fields are placed relative to leftPos and topPos, which super.init() works out from
        // the panel size, so they must be created after that call.
        targetX = addRenderableWidget(new EditBox(font, leftPos + 8, topPos + 24, 80, 16, Component.literal("X")));
        targetY = addRenderableWidget(new EditBox(font, leftPos + 8, topPos + 44, 80, 16, Component.literal("Y")));
        targetZ = addRenderableWidget(new EditBox(font, leftPos + 8, topPos + 64, 80, 16, Component.literal("Z")));
        addRenderableWidget(Button.builder(Component.translatable("gui.nuclearwarfare.launch"), button -> launch())
                .bounds(leftPos + 8, topPos + 88, 80, 20).build());
    }

    /**
     * Sends the target only when all three fields hold whole numbers; otherwise the player is told why.
     */
    private void launch() {
        try {
            // Each value is trimmed first, so " 200 " parses as 200. X is parsed first, and a
            // value such as 0.5 or an empty field in any of the three throws before anything is
            // sent.
            PacketDistributor.sendToServer(new LaunchMissilePayload(Integer.parseInt(targetX.getValue().trim()),
                    Integer.parseInt(targetY.getValue().trim()), Integer.parseInt(targetZ.getValue().trim())));
        } catch (NumberFormatException e) {
            // The true flag puts the message in the action bar rather than in chat.
            minecraft.player.displayClientMessage(Component.translatable("message.nuclearwarfare.invalid_target"), true);
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The colour is ARGB, so the leading 0xAA makes the panel partly transparent over the
        // world behind it.
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xAA101010);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // renderLabels draws with its origin at the panel's corner, so 8, 8 is inside the panel.
        // The final false turns off the text shadow.
        guiGraphics.drawString(font, title, 8, 8, 0xFFFFFF, false);
    }
}
