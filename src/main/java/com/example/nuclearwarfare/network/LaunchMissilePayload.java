/*
 * Carries a launch target from client to server and performs the launch there. register hooks the
 * payload into network registration, and each received payload is queued as work. launch then
 * checks that the sender has a TerminalMenu open, scans the cube around that terminal for an
 * assembled launcher, removes that launcher's top block and spawns an IcbmMissileEntity there,
 * aimed at the target.
 */
package com.example.nuclearwarfare.network;

import com.example.nuclearwarfare.block.ICBMTopBlock;
import com.example.nuclearwarfare.entity.IcbmMissileEntity;
import com.example.nuclearwarfare.menu.TerminalMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Sent by the terminal screen's Launch button with the target. The server launches from the terminal whose menu
 * the player has open.
 */
public record LaunchMissilePayload(int targetX, int targetY, int targetZ) implements CustomPacketPayload {
    public static final Type<LaunchMissilePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("nuclearwarfare", "launch_missile"));

    /**
     * VAR_INT takes fewer bytes for small non-negative values. The three fields are written and
     * read in X, Y, Z order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, LaunchMissilePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, LaunchMissilePayload::targetX,
                    ByteBufCodecs.VAR_INT, LaunchMissilePayload::targetY,
                    ByteBufCodecs.VAR_INT, LaunchMissilePayload::targetZ,
                    LaunchMissilePayload::new);

    /**
     * A launcher counts when its top is within this many blocks of the terminal on each axis.
     */
    private static final int LAUNCHER_RANGE = 6;

    @Override
    public Type<LaunchMissilePayload> type() {
        return TYPE;
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // The registrar version is "1", and playToServer means only clients send this payload.
        // enqueueWork defers launch to the game's work queue instead of running it inside the
        // handler.
        event.registrar("1").playToServer(TYPE, STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> launch(payload, context.player())));
    }

    /**
     * The top block of the first assembled launcher near the terminal is removed and becomes the missile, owned
     * by the player.
     */
    private static void launch(LaunchMissilePayload payload, Player player) {
        // A payload from a player without the terminal menu open is dropped silently. The terminal
        // position comes from the server-side menu, never from the packet.
        if (!(player.level() instanceof ServerLevel level) || !(player.containerMenu instanceof TerminalMenu menu)) {
            return;
        }
        BlockPos terminal = menu.getPos();
        // The box runs from -6 to +6 on each axis inclusive, 13 blocks wide, so 2197 positions are
        // checked in betweenClosed's order and the first match wins. isAssembled needs a top at
        // pos with the middle and base below it, so only top-block positions match.
        for (BlockPos pos : BlockPos.betweenClosed(terminal.offset(-LAUNCHER_RANGE, -LAUNCHER_RANGE, -LAUNCHER_RANGE), terminal.offset(LAUNCHER_RANGE, LAUNCHER_RANGE, LAUNCHER_RANGE))) {
            if (ICBMTopBlock.isAssembled(level, pos)) {
                // Only the top is removed, leaving base and middle. The same launcher fires again
                // only after a new top is placed.
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                // The missile starts at the centre of the removed block: a top at 3 66 0 gives 3.5
                // 66.5 0.5.
                level.addFreshEntity(new IcbmMissileEntity(level, player, Vec3.atCenterOf(pos), payload.targetX(), payload.targetY(), payload.targetZ()));
                // The false flag sends this to chat, not the action bar.
                player.displayClientMessage(Component.translatable("message.nuclearwarfare.launched", payload.targetX(), payload.targetY(), payload.targetZ()), false);
                return;
            }
        }
        // Reached only when no position in the box matched.
        player.displayClientMessage(Component.translatable("message.nuclearwarfare.no_launcher"), false);
    }
}
