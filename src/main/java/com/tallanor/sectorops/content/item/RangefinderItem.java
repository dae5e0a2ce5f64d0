/*
 * An item that, on use, ray-picks up to 128 blocks along the player's view and shows on the action
 * bar the distance to the hit point, to one decimal place.
 */
package com.tallanor.sectorops.content.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class RangefinderItem extends Item {
    public RangefinderItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<net.minecraft.world.item.ItemStack> use(Level level, Player player, InteractionHand hand) {
        HitResult hit = player.pick(128.0, 0.0f, false);
        // Measured from the player's feet position, while the pick ray starts at the eyes; a miss
        // gives the ray's end point, so the reading is about 128.
        double distance = player.position().distanceTo(hit.getLocation());
        player.displayClientMessage(Component.translatable("message.sectorops.rangefinder", String.format("%.1f", distance)), true);
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
    }
}
