/*
 * Declares the transformer item in a deferred item register for the mod's namespace; register
 * hands that register to the mod event bus, which creates the item while the mod loads.
 */
package com.ralvalin.disguise.registry;

import com.ralvalin.disguise.DisguiseMod;
import com.ralvalin.disguise.item.TransformerItem;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private ModItems() {}

    /**
     * TRANSFORMER only resolves once register has been called with the mod bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(DisguiseMod.MOD_ID);

    public static final Supplier<TransformerItem> TRANSFORMER = ITEMS.registerItem("transformer", TransformerItem::new);

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
