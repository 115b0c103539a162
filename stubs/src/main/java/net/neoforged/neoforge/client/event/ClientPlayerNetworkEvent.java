// Stand-in for the loader's ClientPlayerNetworkEvent; LoggingOut is fired when the client leaves a world,
// Clone when the local player respawns or changes dimension.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }

    public static class Clone extends ClientPlayerNetworkEvent {
    }
}
