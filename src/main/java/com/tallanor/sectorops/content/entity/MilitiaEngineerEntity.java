/*
 * A zombie variant built on the zombie attribute set, with 22 maximum health and 4 armour. Every
 * other behaviour comes unchanged from Zombie.
 */
package com.tallanor.sectorops.content.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class MilitiaEngineerEntity extends Zombie {
    public MilitiaEngineerEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes()
            .add(Attributes.MAX_HEALTH, 22.0)
            .add(Attributes.ARMOR, 4.0);
    }
}
