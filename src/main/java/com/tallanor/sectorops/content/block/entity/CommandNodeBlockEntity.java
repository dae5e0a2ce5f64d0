/*
 * Command node that a player captures by staying near it. startCapture records the player, and
 * each server tick then grows a capture counter while that player is online and within 6 blocks.
 * While they are away the counter shrinks by 2 per tick, and the capturer is dropped when it hits
 * zero. At 40 ticks it may call in reinforcements. Once the counter reaches the configured time,
 * the node becomes player-owned, switches its alarm off and reports the capture to the outpost
 * manager through the saved outpost record. All capture state is saved with the block, so progress
 * survives reloads.
 */
package com.tallanor.sectorops.content.block.entity;

import com.tallanor.sectorops.core.SOBlockEntities;
import com.tallanor.sectorops.core.SOConfig;
import com.tallanor.sectorops.world.FactionOwner;
import com.tallanor.sectorops.world.JammerManager;
import com.tallanor.sectorops.world.OutpostManager;
import com.tallanor.sectorops.world.OutpostRecord;
import com.tallanor.sectorops.world.OutpostSavedData;
import com.tallanor.sectorops.world.OutpostType;
import com.tallanor.sectorops.world.ServerEvents;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CommandNodeBlockEntity extends BlockEntity implements DisableableElectronic {
    private UUID outpostId = UUID.randomUUID();
    private OutpostType outpostType = OutpostType.RADIO;
    private FactionOwner owner = FactionOwner.ENEMY;
    private boolean alarmEnabled = true;
    private boolean captured;
    private long disabledUntil;
    private int captureTicks;
    private UUID capturer;

    public CommandNodeBlockEntity(BlockPos pos, BlockState blockState) {
        super(SOBlockEntities.COMMAND_NODE.get(), pos, blockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, CommandNodeBlockEntity be) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        if (be.capturer != null) {
            ServerPlayer player = serverLevel.getServer().getPlayerList().getPlayer(be.capturer);
            // The limit of 36 is 6 squared, measured from the block centre. Leaving for 30 ticks
            // after 100 ticks of progress leaves 40, and a counter of 100 reaches zero after 50
            // ticks away.
            if (player == null || player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) > 36) {
                be.captureTicks = Math.max(0, be.captureTicks - 2);
                if (be.captureTicks == 0) be.capturer = null;
                return;
            }
            if (!be.captured) {
                be.captureTicks++;
                // Fires only on the tick the counter equals 40, and only if the alarm is on, the
                // node is not disabled and no jammer covers it. A counter that decays below 40 and
                // climbs back fires it again.
                if (be.alarmEnabled && !be.sectorOps$isDisabled(serverLevel.getGameTime()) && !JammerManager.isJammed(serverLevel, pos) && be.captureTicks == 40) {
                    ServerEvents.spawnReinforcements(serverLevel, pos, 3);
                }
                // Converts seconds to ticks at 20 ticks per second, so a 30 second setting needs
                // 600 ticks.
                int needed = SOConfig.CAPTURE_TIME_SECONDS.get() * 20;
                if (be.captureTicks >= needed) {
                    be.captured = true;
                    be.owner = FactionOwner.PLAYER;
                    be.alarmEnabled = false;
                    be.setChanged();
                    be.updateOutpostOwner(serverLevel, player);
                    be.capturer = null;
                    be.captureTicks = 0;
                }
            }
        }
    }

    public void initializeFromOutpost(OutpostRecord record) {
        this.outpostId = record.id();
        this.outpostType = record.type();
        this.owner = record.owner();
        this.captured = record.captured();
        setChanged();
    }

    public void startCapture(ServerPlayer player) {
        // A captured node ignores new attempts. A second player calling this replaces the current
        // capturer but keeps the accumulated ticks.
        if (captured) return;
        capturer = player.getUUID();
    }

    private void updateOutpostOwner(ServerLevel level, ServerPlayer player) {
        OutpostSavedData data = OutpostSavedData.get(level);
        Optional<OutpostRecord> record = data.get(outpostId);
        // If the saved data has no record with this id, nothing else is notified, although the
        // node itself still becomes captured.
        record.ifPresent(r -> OutpostManager.onCaptured(level, r, player));
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putUUID("outpostId", outpostId);
        tag.putString("outpostType", outpostType.name());
        tag.putString("owner", owner.name());
        tag.putBoolean("alarmEnabled", alarmEnabled);
        tag.putBoolean("captured", captured);
        tag.putLong("disabledUntil", disabledUntil);
        tag.putInt("captureTicks", captureTicks);
        if (capturer != null) tag.putUUID("capturer", capturer);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Without a stored id, the random one from the field initialiser is kept.
        if (tag.hasUUID("outpostId")) outpostId = tag.getUUID("outpostId");
        outpostType = OutpostType.byName(tag.getString("outpostType"));
        owner = FactionOwner.byName(tag.getString("owner"));
        alarmEnabled = tag.getBoolean("alarmEnabled");
        captured = tag.getBoolean("captured");
        disabledUntil = tag.getLong("disabledUntil");
        captureTicks = tag.getInt("captureTicks");
        capturer = tag.hasUUID("capturer") ? tag.getUUID("capturer") : null;
    }

    @Override
    public long sectorOps$getDisabledUntil() {
        return disabledUntil;
    }

    @Override
    public void sectorOps$setDisabledUntil(long gameTime) {
        this.disabledUntil = gameTime;
        setChanged();
    }

    public boolean isAlarmEnabled(Level level) {
        return alarmEnabled && !sectorOps$isDisabled(level.getGameTime());
    }
}
