// Stand-in for the game's chat Component: plain text only.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component literal(String text) { return new Component(text); }
    public String toString() { return getString; }
}
