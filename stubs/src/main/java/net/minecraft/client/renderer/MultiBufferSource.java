// Stand-in for the game's MultiBufferSource: keeps a line for each thing drawn into it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();
}
