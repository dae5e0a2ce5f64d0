/*
 * A thrown charge that, when it strikes a block or an entity, gives every nearby block entity
 * implementing DisableableElectronic a future game tick to stay disabled until, then removes
 * itself. Both hit callbacks call the same pulse routine with a centre position. The pulse acts
 * only on the server, so the client copy never scans blocks.
 */
package com.tallanor.sectorops.content.entity;

import com.tallanor.sectorops.core.SOItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class EmpChargeEntity extends ThrowableItemProjectile {
    public EmpChargeEntity(EntityType<? extends EmpChargeEntity> type, Level level) {
        super(type, level);
    }

    public EmpChargeEntity(EntityType<? extends EmpChargeEntity> type, Level level, net.minecraft.world.entity.LivingEntity shooter) {
        super(type, shooter, level);
    }

    @Override
    protected net.minecraft.world.item.Item getDefaultItem() {
        // The item this projectile renders as while in flight.
        return SOItems.EMP_CHARGE.get();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        pulse(result.getBlockPos());
    }

    @Override
    protected void onHitEntity(net.minecraft.world.phys.EntityHitResult result) {
        super.onHitEntity(result);
        // For an entity hit, the pulse is centred on the block the struck entity stands in, not on
        // the exact impact point.
        pulse(result.getEntity().blockPosition());
    }

    private void pulse(BlockPos pos) {
        if (level() instanceof ServerLevel serverLevel) {
            // A radius of 8 covers a 17×17×17 cube around the impact, 4913 positions checked one
            // by one.
            int radius = 8;
            // Disabled for 100 ticks from impact: a hit at game tick 5000 sets every device in
            // range to tick 5100.
            long disabledUntil = serverLevel.getGameTime() + 100L;
            for (BlockPos target : BlockPos.betweenClosed(pos.offset(-radius, -radius, -radius), pos.offset(radius, radius, radius))) {
                if (serverLevel.getBlockEntity(target) instanceof com.tallanor.sectorops.content.block.entity.DisableableElectronic disableable) {
                    disableable.sectorOps$setDisabledUntil(disabledUntil);
                }
            }
            // The discard sits inside the server check, so only the server removes the charge.
            this.discard();
        }
    }
}
