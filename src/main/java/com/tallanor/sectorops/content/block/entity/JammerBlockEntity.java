/*
 * Jammer block entity powered by battery items, each adding a configured run time. While running
 * and not cooling down, it spends one tick of power and gains heat each tick, and at 100 heat it
 * shuts off for a 100 tick cooldown. Otherwise it sheds heat and counts the cooldown down. It
 * restarts by itself when power is left, the cooldown is over and it is not disabled. Every 10
 * game ticks it pushes its state to server players within 128 blocks, and it also provides the
 * jammer menu.
 */
package com.tallanor.sectorops.content.block.entity;

import com.tallanor.sectorops.content.menu.JammerMenu;
import com.tallanor.sectorops.core.SOBlockEntities;
import com.tallanor.sectorops.core.SOConfig;
import com.tallanor.sectorops.core.SOItems;
import com.tallanor.sectorops.network.JammerMenuPayload;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

public class JammerBlockEntity extends BlockEntity implements MenuProvider, DisableableElectronic {
    private int powerTicks;
    private int heat;
    private int cooldownTicks;
    private boolean active;
    private long disabledUntil;

    public JammerBlockEntity(BlockPos pos, BlockState blockState) {
        super(SOBlockEntities.JAMMER.get(), pos, blockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, JammerBlockEntity be) {
        if (level.isClientSide) return;
        // Being disabled clears active, so the running branch below is skipped. The restart check
        // in the else branch then keeps it off until the deadline passes.
        if (be.sectorOps$isDisabled(level.getGameTime())) {
            be.active = false;
        }
        if (be.active && be.powerTicks > 0 && be.cooldownTicks == 0) {
            be.powerTicks--;
            be.heat += SOConfig.JAMMER_HEAT_PER_TICK.get();
            // Heat is capped at 100. With a heat gain of 3 per tick, a cold jammer runs 34 ticks
            // before overheating.
            if (be.heat >= 100) {
                be.heat = 100;
                be.active = false;
                be.cooldownTicks = 100;
            }
        } else {
            be.heat = Math.max(0, be.heat - SOConfig.JAMMER_COOL_PER_TICK.get());
            if (be.cooldownTicks > 0) be.cooldownTicks--;
            // The cooldown can reach zero and the jammer restart in the same tick, so a cooldown
            // of 1 resumes in the running branch on the next tick.
            if (be.powerTicks > 0 && be.cooldownTicks == 0 && !be.sectorOps$isDisabled(level.getGameTime())) {
                be.active = true;
            }
        }
        if (level.getGameTime() % 10 == 0) {
            for (Player p : level.players()) {
                // Compares squared distance against 128 squared (16384), so only players within
                // 128 blocks receive updates.
                if (p instanceof ServerPlayer serverPlayer && p.blockPosition().distSqr(pos) < 128 * 128) {
                    PacketDistributor.sendToPlayer(serverPlayer, be.createPayload());
                }
            }
        }
        be.setChanged();
    }

    public boolean tryInsertPower(ItemStack stack, Player player) {
        if (stack.is(SOItems.BATTERY.get())) {
            powerTicks += SOConfig.JAMMER_POWER_DURATION.get();
            // Creative players keep the battery; the power is added either way.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
            // Setting active here does not bypass a running cooldown, because isActive and the
            // tick also require cooldownTicks to be zero.
            active = true;
            setChanged();
            return true;
        }
        return false;
    }

    public boolean isActive() {
        return active && cooldownTicks == 0 && powerTicks > 0;
    }

    public int getPowerTicks() {
        return powerTicks;
    }

    public int getHeat() {
        return heat;
    }

    public int getCooldownTicks() {
        return cooldownTicks;
    }

    public JammerMenuPayload createPayload() {
        // Sends the effective state from isActive rather than the raw active flag.
        return new JammerMenuPayload(worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), isActive(), powerTicks, heat, cooldownTicks);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.sectorops.jammer");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new JammerMenu(containerId, inventory, worldPosition);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("powerTicks", powerTicks);
        tag.putInt("heat", heat);
        tag.putInt("cooldownTicks", cooldownTicks);
        tag.putBoolean("active", active);
        tag.putLong("disabledUntil", disabledUntil);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        powerTicks = tag.getInt("powerTicks");
        heat = tag.getInt("heat");
        cooldownTicks = tag.getInt("cooldownTicks");
        active = tag.getBoolean("active");
        disabledUntil = tag.getLong("disabledUntil");
    }

    @Override
    public long sectorOps$getDisabledUntil() {
        return disabledUntil;
    }

    @Override
    public void sectorOps$setDisabledUntil(long gameTime) {
        this.disabledUntil = gameTime;
        // Clearing active here makes isActive report false at once rather than after the next
        // tick.
        this.active = false;
        setChanged();
    }
}
