/*
 * While the item sits in the selected slot, it checks once per second on the server for outposts
 * within 256 blocks through OutpostManager. It shows the player either a no-signal message or a
 * strength for the first outpost returned.
 */
package com.tallanor.sectorops.content.item;

import com.tallanor.sectorops.world.OutpostManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class SignalScannerItem extends Item {
    public SignalScannerItem(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(net.minecraft.world.item.ItemStack stack, Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
        // Unselected stacks and non-player holders are skipped before any world lookup.
        if (!selected || !(entity instanceof Player player)) {
            return;
        }
        // The % 20 check limits the lookup to one tick in twenty.
        if (!level.isClientSide && level.getGameTime() % 20 == 0) {
            if (level instanceof ServerLevel serverLevel) {
                var nearbyOutposts = OutpostManager.nearbyOutposts(serverLevel, player.blockPosition(), 256);
                if (nearbyOutposts.isEmpty()) {
                    player.displayClientMessage(Component.translatable("message.sectorops.signal_none"), true);
                } else {
                    double distance = Math.sqrt(nearbyOutposts.getFirst().commandNodePos().distSqr(player.blockPosition()));
                    // Strength loses one point per two blocks of straight-line distance to the
                    // command node. At 50 blocks it is 100 - 25 = 75, and from 200 blocks out it
                    // clamps to 0.
                    int strength = Math.max(0, 100 - (int) (distance / 2));
                    player.displayClientMessage(Component.translatable("message.sectorops.signal_strength", strength), true);
                }
            }
        }
    }
}
