/*
 * Spawns a recon drone in front of the player and puts the player on it. The item is never
 * consumed, so one controller can spawn any number of drones.
 */
package com.tallanor.sectorops.content.item;

import com.tallanor.sectorops.content.entity.ReconDroneEntity;
import com.tallanor.sectorops.core.SOEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DroneControllerItem extends Item {
    public DroneControllerItem(Properties properties) {
        super(properties);
    }

    /**
     * Spawns a recon drone a block and a half ahead of the player and puts the player on it.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (level instanceof ServerLevel serverLevel) {
            // create can return null. In that case nothing spawns, but the use still reports
            // success.
            ReconDroneEntity drone = SOEntities.RECON_DRONE.get().create(serverLevel);
            if (drone != null) {
                Vec3 look = player.getLookAngle();
                // Only the horizontal parts of the look vector are used. Looking straight along
                // +X, for example, puts the drone 1.5 blocks east and 1 block up, turned to the
                // player's yaw with zero pitch.
                drone.moveTo(player.getX() + look.x * 1.5, player.getY() + 1.0, player.getZ() + look.z * 1.5, player.getYRot(), 0.0F);
                serverLevel.addFreshEntity(drone);
                player.startRiding(drone);
            }
        }
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
    }
}
