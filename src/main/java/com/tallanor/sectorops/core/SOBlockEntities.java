/*
 * Declares the deferred registry of block entity types under the sectorops namespace, with one
 * entry each for the command node, the alarm light and the jammer. Each entry binds a block entity
 * constructor to its single valid block. The suppliers run when the registry fires, so the
 * SOBlocks holders they read must already be registered by then.
 */
package com.tallanor.sectorops.core;

import com.tallanor.sectorops.content.block.entity.AlarmLightBlockEntity;
import com.tallanor.sectorops.content.block.entity.CommandNodeBlockEntity;
import com.tallanor.sectorops.content.block.entity.JammerBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SOBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTER =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "sectorops");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CommandNodeBlockEntity>> COMMAND_NODE =
        REGISTER.register("command_node", () -> BlockEntityType.Builder.of(CommandNodeBlockEntity::new, SOBlocks.COMMAND_NODE.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AlarmLightBlockEntity>> ALARM_LIGHT =
        REGISTER.register("alarm_light", () -> BlockEntityType.Builder.of(AlarmLightBlockEntity::new, SOBlocks.ALARM_LIGHT.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<JammerBlockEntity>> JAMMER =
        REGISTER.register("jammer", () -> BlockEntityType.Builder.of(JammerBlockEntity::new, SOBlocks.JAMMER.get()).build(null));

    private SOBlockEntities() {
    }
}
