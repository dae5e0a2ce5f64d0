/*
 * Client-side glue that registers key bindings, the jammer screen and entity renderers, then
 * drives per-tick input and HUD drawing from shared ClientState. Each client tick it drains key
 * presses into the overlay toggles, sends a scan request while riding a drone, and drops expired
 * tag markers. Each frame it draws the sector map, detection bar, signal strength and tag list
 * from whatever the packet handlers last stored. It also caches jammer status payloads by block
 * position so the jammer screen can look them up, and narrows the field of view while binoculars
 * are in use.
 */
package com.tallanor.sectorops.client;

import com.tallanor.sectorops.content.entity.ReconDroneEntity;
import com.tallanor.sectorops.content.menu.JammerMenu;
import com.tallanor.sectorops.core.SOEntities;
import com.tallanor.sectorops.core.SOItems;
import com.tallanor.sectorops.core.SOMenus;
import com.tallanor.sectorops.network.DroneScanPayload;
import com.tallanor.sectorops.network.JammerMenuPayload;
import com.tallanor.sectorops.world.SectorPos;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

public final class ClientInit {
    /**
     * Latest jammer payload per jammer, keyed by the packed block position so a menu can find its
     * own entry.
     */
    private static final Map<Long, JammerMenuPayload> JAMMER_STATE = new HashMap<>();

    /**
     * Default keys are O, V and P; players can rebind them, and IN_GAME means they only fire with
     * no screen open.
     */
    public static final KeyMapping TOGGLE_OVERLAY = new KeyMapping(
            "key.sectorops.toggle_overlay",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_O,
            "key.categories.sectorops");
    public static final KeyMapping DRONE_SCAN = new KeyMapping(
            "key.sectorops.drone_scan",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.categories.sectorops");
    public static final KeyMapping TOGGLE_DETECTION = new KeyMapping(
            "key.sectorops.toggle_detection",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_P,
            "key.categories.sectorops");

    private ClientInit() {
    }

    /**
     * Must be called with the mod bus during construction, since the key, screen and renderer
     * registration events fire during loading.
     */
    public static void register(IEventBus modBus) {
        modBus.addListener(ClientInit::registerKeys);
        modBus.addListener(ClientInit::registerScreens);
        modBus.addListener(ClientInit::registerRenderers);
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_OVERLAY);
        event.register(DRONE_SCAN);
        event.register(TOGGLE_DETECTION);
    }

    private static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(SOMenus.JAMMER_MENU.get(), JammerScreen::new);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(SOEntities.MILITIA_RIFLEMAN.get(), MilitiaRiflemanRenderer::new);
        event.registerEntityRenderer(SOEntities.MILITIA_RADIO_OPERATOR.get(), MilitiaRadioOperatorRenderer::new);
        event.registerEntityRenderer(SOEntities.MILITIA_ENGINEER.get(), MilitiaEngineerRenderer::new);
        // The EMP charge has no custom renderer and is drawn as a flat thrown item, like a
        // snowball.
        event.registerEntityRenderer(SOEntities.EMP_CHARGE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(SOEntities.RECON_DRONE.get(), ReconDroneRenderer::new);
    }

    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Ticks also fire on the title screen, where there is no level or player to read or
        // toggle.
        if (mc.level == null || mc.player == null) {
            return;
        }
        // consumeClick returns true once per queued press, so looping drains every press made
        // since the last tick; two presses in one tick toggle twice and leave the overlay
        // unchanged.
        while (TOGGLE_OVERLAY.consumeClick()) {
            ClientState.showSectorOverlay = !ClientState.showSectorOverlay;
        }
        while (TOGGLE_DETECTION.consumeClick()) {
            ClientState.showDetectionHud = !ClientState.showDetectionHud;
        }
        // A press while not riding a drone is consumed and dropped; the scan is sent with the
        // drone's block position, not the player's.
        while (DRONE_SCAN.consumeClick()) {
            if (mc.player.getVehicle() instanceof ReconDroneEntity drone) {
                PacketDistributor.sendToServer(new DroneScanPayload(drone.blockPosition().getX(), drone.blockPosition().getY(), drone.blockPosition().getZ()));
            }
        }
        // Markers expire by level game time, the same clock handleTag used to stamp expiresAt, so
        // a marker set to expire at 1200 is removed on the first tick where time reaches 1200.
        long now = mc.level.getGameTime();
        Iterator<ClientState.TagMarker> it = ClientState.TAG_MARKERS.iterator();
        while (it.hasNext()) {
            if (it.next().expiresAt() <= now) {
                it.remove();
            }
        }
    }

    public static void onRenderHud(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) {
            return;
        }
        GuiGraphics gg = event.getGuiGraphics();
        Font font = mc.font;
        if (ClientState.showSectorOverlay) {
            drawSectorOverlay(mc, gg, font);
        }
        if (ClientState.showDetectionHud) {
            drawDetectionOverlay(mc, gg, font);
            drawSignalScanner(mc, gg, font);
        }
        // Tag markers are drawn whatever the two toggles say.
        drawTagMarkers(mc, gg, font);
    }

    private static void drawSectorOverlay(Minecraft mc, GuiGraphics gg, Font font) {
        int centerX = 20;
        int centerY = 20;
        int cell = 10;
        SectorPos center = SectorPos.fromBlock(mc.player.blockPosition());
        // Draws a 9 by 9 grid of sectors centred on the player's sector, four either side.
        for (int sx = -4; sx <= 4; sx++) {
            for (int sz = -4; sz <= 4; sz++) {
                SectorPos sp = new SectorPos(center.x() + sx, center.z() + sz);
                ClientState.ClientSector sector = ClientState.SECTORS.get(sp.asLong());
                // Sectors never synced or not yet discovered leave a blank gap in the grid.
                if (sector == null || !sector.discovered()) {
                    continue;
                }
                int color = switch (sector.owner()) {
                    case PLAYER -> 0x9900AA00;
                    case ENEMY -> 0x99AA0000;
                    case NEUTRAL -> 0x99666666;
                };
                // Offsets shift to 0 to 8, so with cell 10 the columns start at x 20 through 100;
                // filling cell minus one pixels leaves a 1 px gap between cells.
                int x = centerX + (sx + 4) * cell;
                int y = centerY + (sz + 4) * cell;
                gg.fill(x, y, x + cell - 1, y + cell - 1, color);
            }
        }
        // The grid spans y 20 to 110, so y 120 puts the label just below it.
        gg.drawString(font, "Sector " + center.x() + "," + center.z(), centerX, centerY + 100, 0xFFFFFF);
        int index = 0;
        for (ClientState.ClientOutpost outpost : ClientState.OUTPOSTS.values()) {
            gg.drawString(font, "O " + outpost.type().name().toLowerCase() + " @ " + outpost.x() + "," + outpost.z(), centerX, centerY + 112 + index * 10, 0xFFD37F);
            index++;
            // The break comes after the fourth line (index reaches 4), so at most four outposts
            // are listed, in the map's unspecified iteration order.
            if (index > 3) {
                break;
            }
        }
    }

    private static void drawDetectionOverlay(Minecraft mc, GuiGraphics gg, Font font) {
        int x = 10;
        int y = mc.getWindow().getGuiScaledHeight() - 50;
        int width = 120;
        // Example: detection 50 gives 120 times 0.5, a 60 px red fill over the 120 px dark track.
        int filled = (int) (width * (ClientState.detectionLevel / 100.0f));
        gg.fill(x, y, x + width, y + 8, 0x77000000);
        gg.fill(x, y, x + filled, y + 8, 0x99FF3300);
        gg.drawString(font, "Detection " + (int) ClientState.detectionLevel + "%", x, y - 10, 0xFFFFFF);
        // The ALARMED tag shows while the last synced alarm tick count is above zero.
        if (ClientState.alarmTicks > 0) {
            gg.drawString(font, Component.literal("ALARMED").withStyle(ChatFormatting.RED), x + width + 8, y, 0xFF4444);
        }
    }

    private static void drawSignalScanner(Minecraft mc, GuiGraphics gg, Font font) {
        // Only shown while a signal scanner is held in either hand.
        if (!(mc.player.getMainHandItem().is(SOItems.SIGNAL_SCANNER.get()) || mc.player.getOffhandItem().is(SOItems.SIGNAL_SCANNER.get()))) {
            return;
        }
        double minDist = Double.MAX_VALUE;
        for (ClientState.ClientOutpost outpost : ClientState.OUTPOSTS.values()) {
            double dx = mc.player.getX() - outpost.x();
            double dz = mc.player.getZ() - outpost.z();
            minDist = Math.min(minDist, Math.sqrt(dx * dx + dz * dz));
        }
        // Strength falls one percent per two blocks of horizontal distance to the nearest known
        // outpost: 50 blocks gives 75, 200 or more gives 0, and no outposts leaves minDist at
        // MAX_VALUE and gives 0.
        int strength = minDist == Double.MAX_VALUE ? 0 : Math.max(0, 100 - (int) (minDist / 2.0));
        int x = mc.getWindow().getGuiScaledWidth() / 2 - 50;
        int y = mc.getWindow().getGuiScaledHeight() - 28;
        gg.drawString(font, "Signal " + strength + "%", x, y, 0x77FFFF);
    }

    private static void drawTagMarkers(Minecraft mc, GuiGraphics gg, Font font) {
        int y = 10;
        Vec3 playerPos = mc.player.position();
        for (ClientState.TagMarker marker : ClientState.TAG_MARKERS) {
            // Unlike the scanner, this is the full 3D distance from the player to the marker.
            double d = playerPos.distanceTo(new Vec3(marker.x(), marker.y(), marker.z()));
            // Markers stack down the right edge, 10 px apart, in the order they arrived.
            gg.drawString(font, marker.label() + " " + String.format("%.1fm", d), mc.getWindow().getGuiScaledWidth() - 140, y, 0xFFFFFF);
            y += 10;
        }
    }

    public static void updateJammerPayload(JammerMenuPayload payload) {
        // Packs the coordinates the same way as BlockPos.asLong, so getJammerPayload's lookup by
        // the menu's position hits this entry.
        long key = BlockPos.asLong(payload.x(), payload.y(), payload.z());
        JAMMER_STATE.put(key, payload);
    }

    public static JammerMenuPayload getJammerPayload(JammerMenu menu) {
        // Returns null until a payload for this jammer's position has arrived.
        return JAMMER_STATE.get(menu.getPos().asLong());
    }

    public static void onFov(ComputeFovModifierEvent event) {
        Minecraft mc = Minecraft.getInstance();
        // Scaling the modifier by 0.2 narrows the view to a fifth, zooming in only while
        // binoculars are being actively used.
        if (mc.player != null && mc.player.isUsingItem() && mc.player.getUseItem().is(SOItems.BINOCULARS.get())) {
            event.setNewFovModifier(event.getNewFovModifier() * 0.2f);
        }
    }
}
