/*
 * Marks a block entity as disabled until a stored game tick; it counts as disabled only while the
 * current time is strictly earlier.
 */
package com.tallanor.sectorops.content.block.entity;

public interface DisableableElectronic {
    long sectorOps$getDisabledUntil();
    void sectorOps$setDisabledUntil(long gameTime);

    default boolean sectorOps$isDisabled(long gameTime) {
        return gameTime < sectorOps$getDisabledUntil();
    }
}
