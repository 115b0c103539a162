/*
 * Holds three process-wide boolean switches, all on by default, that the set command changes by
 * name. set and get lowercase the key before matching, so case doesn't matter. set returns false
 * for an unknown key, and get returns false for one, which looks the same as a disabled flag.
 */
package com.ralvalin.disguise.data;

public final class DisguiseSettings {
    private DisguiseSettings() {
    }

    public static boolean matchHitboxes = true;
    public static boolean matchEyeline = true;
    public static boolean matchHealth = true;

    public static boolean set(String key, boolean value) {
        return switch (key.toLowerCase()) {
            case "matchhitboxes" -> { matchHitboxes = value; yield true; }
            case "matcheyeline" -> { matchEyeline = value; yield true; }
            case "matchhealth" -> { matchHealth = value; yield true; }
            default -> false;
        };
    }

    public static boolean get(String key) {
        return switch (key.toLowerCase()) {
            case "matchhitboxes" -> matchHitboxes;
            case "matcheyeline" -> matchEyeline;
            case "matchhealth" -> matchHealth;
            default -> false;
        };
    }
}
