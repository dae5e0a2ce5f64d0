/*
 * A zombie variant with 20 maximum health and a 40-block follow range, above the zombie's own
 * default, so it picks up targets from farther away. Other behaviour comes unchanged from Zombie.
 */
package com.tallanor.sectorops.content.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class MilitiaRadioOperatorEntity extends Zombie {
    public MilitiaRadioOperatorEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes()
            .add(Attributes.MAX_HEALTH, 20.0)
            .add(Attributes.FOLLOW_RANGE, 40.0);
    }
}
