// Stand-in for the game's SubmitNodeCollector: keeps a line for each model submitted to it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class SubmitNodeCollector {
    public final List<String> submitted = new ArrayList<>();
}
