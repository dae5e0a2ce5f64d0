/*
 * Mutable per-sector state: owner, control level and whether discovered, starting neutral, 0 and
 * false.
 */
package com.tallanor.sectorops.world;

public class SectorData {
    private FactionOwner owner = FactionOwner.NEUTRAL;
    private int control = 0;
    private boolean discovered = false;

    public FactionOwner owner() {
        return owner;
    }

    public void setOwner(FactionOwner owner) {
        this.owner = owner;
    }

    public int control() {
        return control;
    }

    public void setControl(int control) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.control = Math.max(0, Math.min(100, control));
    }

    public boolean discovered() {
        return discovered;
    }

    public void setDiscovered(boolean discovered) {
        this.discovered = discovered;
    }
}
