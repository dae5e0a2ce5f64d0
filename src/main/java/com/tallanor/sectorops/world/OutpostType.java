/*
 * The two outpost layouts; byName ignores case and returns RADIO for unknown or null names.
 */
package com.tallanor.sectorops.world;

public enum OutpostType {
    RADIO,
    RADAR;

    public static OutpostType byName(String name) {
        for (OutpostType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return RADIO;
    }
}
