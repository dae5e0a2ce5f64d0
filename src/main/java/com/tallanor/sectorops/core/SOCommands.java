/*
 * Builds the /sectorops command tree, usable only by sources with permission level 2, and routes
 * each branch to a handler. The sector branch uses SectorManager to read or change the sector that
 * holds the caller's block position. The spawn branch asks OutpostManager for an outpost offset
 * from the caller, and the give branch hands out one of seven items by short name. Each handler
 * returns 1 on success and 0 otherwise. The handlers need a server player as the source, so
 * console and command-block calls return 0.
 */
package com.tallanor.sectorops.core;

import com.tallanor.sectorops.world.FactionOwner;
import com.tallanor.sectorops.world.OutpostManager;
import com.tallanor.sectorops.world.OutpostType;
import com.tallanor.sectorops.world.SectorManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class SOCommands {
    private SOCommands() {
    }

    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.literal("sectorops")
            .requires(source -> source.hasPermission(2))
            .then(Commands.literal("sector")
                .then(Commands.literal("info")
                    .executes(ctx -> info(ctx.getSource()))
                )
                .then(Commands.literal("set")
                    .then(Commands.argument("owner", StringArgumentType.word())
                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(new String[]{"neutral", "enemy", "player"}, builder))
                        .executes(ctx -> setSector(ctx.getSource(), StringArgumentType.getString(ctx, "owner")))
                    )
                )
            )
            .then(Commands.literal("spawn")
                .then(Commands.literal("outpost")
                    .then(Commands.argument("type", StringArgumentType.word())
                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(new String[]{"radio", "radar"}, builder))
                        .executes(ctx -> spawnOutpost(ctx.getSource(), StringArgumentType.getString(ctx, "type")))
                    )
                )
            )
            .then(Commands.literal("give")
                .then(Commands.argument("item", StringArgumentType.word())
                    .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(new String[]{"binocs", "rangefinder", "scanner", "drone", "emp", "jammer", "battery"}, builder))
                    .executes(ctx -> giveItem(ctx.getSource(), StringArgumentType.getString(ctx, "item")))
                )
            )
        );
    }

    private static int info(CommandSourceStack source) {
        if (source.getEntity() instanceof ServerPlayer player) {
            if (player.level() instanceof ServerLevel serverLevel) {
                // The sector is worked out from the caller's block position through
                // SectorPos.fromBlock.
                var pos = com.tallanor.sectorops.world.SectorPos.fromBlock(player.blockPosition());
                var data = SectorManager.getSector(serverLevel, pos);
                // Reports owner, control and discovered state to the caller only (broadcast
                // false).
                source.sendSuccess(() -> Component.literal("Sector " + pos.x() + "," + pos.z() + " owner=" + data.owner() + " control=" + data.control() + " discovered=" + data.discovered()), false);
                return 1;
            }
        }
        return 0;
    }

    private static int setSector(CommandSourceStack source, String ownerName) {
        if (source.getEntity() instanceof ServerPlayer player) {
            if (player.level() instanceof ServerLevel serverLevel) {
                FactionOwner owner = FactionOwner.byName(ownerName);
                var pos = com.tallanor.sectorops.world.SectorPos.fromBlock(player.blockPosition());
                SectorManager.setOwner(serverLevel, pos, owner);
                // Setting an owner also marks the sector discovered and resyncs the caller, so
                // their client sees the change at once.
                SectorManager.discover(serverLevel, pos);
                SectorManager.syncForPlayer(player);
                // Broadcast true, so other operators are told of the change.
                source.sendSuccess(() -> Component.literal("Set sector to " + owner), true);
                return 1;
            }
        }
        return 0;
    }

    private static int spawnOutpost(CommandSourceStack source, String typeName) {
        if (source.getEntity() instanceof ServerPlayer player) {
            if (player.level() instanceof ServerLevel serverLevel) {
                // As with the owner name, any word reaches OutpostType.byName, not just radio or
                // radar.
                OutpostType type = OutpostType.byName(typeName);
                // The outpost goes 8 blocks along +x and +z from the caller, at the same height.
                OutpostManager.spawnOutpost(serverLevel, player.blockPosition().offset(8, 0, 8), type);
                source.sendSuccess(() -> Component.literal("Spawned outpost: " + type), true);
                return 1;
            }
        }
        return 0;
    }

    private static int giveItem(CommandSourceStack source, String itemName) {
        if (source.getEntity() instanceof ServerPlayer player) {
            // Lower-casing makes names case-insensitive, so "EMP" gives the same stack as "emp".
            net.minecraft.world.item.ItemStack stack = switch (itemName.toLowerCase()) {
                case "binocs" -> SOItems.BINOCULARS.toStack();
                case "rangefinder" -> SOItems.RANGEFINDER.toStack();
                case "scanner" -> SOItems.SIGNAL_SCANNER.toStack();
                case "drone" -> SOItems.DRONE_CONTROLLER.toStack();
                case "emp" -> SOItems.EMP_CHARGE.toStack();
                case "jammer" -> SOItems.JAMMER_ITEM.toStack();
                case "battery" -> SOItems.BATTERY.toStack();
                // An unknown name gives EMPTY, which the check below turns into an "Unknown item"
                // failure.
                default -> net.minecraft.world.item.ItemStack.EMPTY;
            };
            if (!stack.isEmpty()) {
                // A full inventory takes nothing, which is reported as a failure.
                if (!player.getInventory().add(stack)) {
                    source.sendFailure(Component.literal("Inventory full"));
                    return 0;
                }
                // The message echoes the name as typed, not as lower-cased.
                source.sendSuccess(() -> Component.literal("Gave " + itemName), true);
                return 1;
            }
            source.sendFailure(Component.literal("Unknown item"));
        }
        // Reached with no message when the source is not a player, or after the unknown-item
        // failure.
        return 0;
    }
}
