package de.welvavel.screamingchest;

import java.util.Locale;

/**
 * The wood variants of the screaming chest boats.
 */
public enum ScreamingWoodType {
    OAK,
    SPRUCE,
    BIRCH,
    JUNGLE,
    ACACIA,
    DARK_OAK,
    MANGROVE,
    CHERRY;

    /** Lower-case name used in resource paths, e.g. {@code dark_oak}. */
    public String fileName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
