/*
 * Disguise categories a DisguiseSpec can carry; NONE means undisguised.
 */
package com.ralvalin.disguise.data;

public enum DisguiseKind {
    NONE,
    MOB,
    BLOCK,
    PLAYER
}
