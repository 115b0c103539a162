// Stand-in for the game's mod loader: constructs the @Mod class with a new mod bus and registers the
// mod's @EventBusSubscriber classes on NeoForge.EVENT_BUS (both sides run in one process here).
package net.neoforged.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

public final class ModLoader {
    /** Returns the mod bus that the mod was constructed with. */
    public static IEventBus load(Class<?> modClass) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> walk = Files.walk(root)) {
            names = walk.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).toList();
        }
        for (String name : names) {
            Class<?> type = Class.forName(name.replace(".class", "").replace('/', '.'), false, modClass.getClassLoader());
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modClass.getAnnotation(Mod.class).value())) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
        return modBus;
    }
}
