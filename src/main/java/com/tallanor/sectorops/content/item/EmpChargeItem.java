/*
 * Throws an EmpChargeEntity along the player's view, given the held stack, at speed 1.5 with
 * inaccuracy 1.0. The entity is created only on the server, while the stack shrinks on both sides
 * so the client shows the new count at once.
 */
package com.tallanor.sectorops.content.item;

import com.tallanor.sectorops.content.entity.EmpChargeEntity;
import com.tallanor.sectorops.core.SOEntities;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EmpChargeItem extends Item {
    public EmpChargeItem(Properties properties) {
        super(properties);
    }

    /**
     * Throws one charge the way the player looks. Creative players keep it.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            EmpChargeEntity charge = new EmpChargeEntity(SOEntities.EMP_CHARGE.get(), level, player);
            // The stack is handed over before it shrinks, so the charge gets it with the count the
            // player was holding.
            charge.setItem(stack);
            charge.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(charge);
        }
        // In creative mode the stack is left untouched, so throws are unlimited.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
