/*
 * A skeleton-based mob with 24 maximum health and a 40-block follow range, built on
 * AbstractSkeleton's attribute set. AbstractSkeleton declares getStepSound abstract, so every
 * subclass has to supply one; this one reuses the skeleton's step sound.
 */
package com.tallanor.sectorops.content.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.level.Level;

public class MilitiaRiflemanEntity extends AbstractSkeleton {
    public MilitiaRiflemanEntity(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractSkeleton.createAttributes()
            .add(Attributes.MAX_HEALTH, 24.0)
            .add(Attributes.FOLLOW_RANGE, 40.0);
    }

    @Override
    protected SoundEvent getStepSound() {
        return SoundEvents.SKELETON_STEP;
    }
}
