/*
 * A block with a boolean lit state whose block entity is ticked on both client and server. This
 * class sets LIT only as the default; it creates AlarmLightBlockEntity and routes each tick to
 * that class's static tick method.
 */
package com.tallanor.sectorops.content.block;

import com.tallanor.sectorops.content.block.entity.AlarmLightBlockEntity;
import com.tallanor.sectorops.core.SOBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Starts unlit. Its block entity switches LIT when alarms are raised or the light is disabled.
 */
public class AlarmLightBlock extends Block implements EntityBlock {
    /**
     * SOBlocks maps this property to light level 15 when true and 0 when false.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public AlarmLightBlock(Properties properties) {
        super(properties);
        // Every state must carry LIT before a default can be set. createBlockStateDefinition,
        // which adds it, is called while super builds the state definition.
        registerDefaultState(stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AlarmLightBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned for both sides. The cast to AlarmLightBlockEntity relies on the
        // type check matching the alarm light's type, and any other type gets null, meaning no
        // ticking.
        return type == SOBlockEntities.ALARM_LIGHT.get()
                ? (tickLevel, pos, tickState, be) -> AlarmLightBlockEntity.tick(tickLevel, pos, tickState, (AlarmLightBlockEntity) be)
                : null;
    }
}
