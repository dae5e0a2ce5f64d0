/*
 * The three owner factions; byName matches case-insensitively and returns NEUTRAL for unknown or
 * null names.
 */
package com.tallanor.sectorops.world;

public enum FactionOwner {
    NEUTRAL,
    ENEMY,
    PLAYER;

    public static FactionOwner byName(String name) {
        for (FactionOwner owner : values()) {
            if (owner.name().equalsIgnoreCase(name)) {
                return owner;
            }
        }
        return NEUTRAL;
    }
}
