/*
 * Registers the disguise data attached to entities under the mod id. register must be given the
 * mod event bus so the DeferredRegister adds the entry before DISGUISE is used.
 */
package com.ralvalin.disguise.registry;

import com.ralvalin.disguise.DisguiseMod;
import com.ralvalin.disguise.data.DisguiseSpec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModAttachments {
    private ModAttachments() {}

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, DisguiseMod.MOD_ID);

    /**
     * New holders start as DisguiseSpec.NONE, and the value travels to clients through
     * DisguiseSpec.STREAM_CODEC when syncData is called.
     */
    public static final Supplier<AttachmentType<DisguiseSpec>> DISGUISE = ATTACHMENTS.register(
            "disguise",
            () -> AttachmentType.builder(() -> DisguiseSpec.NONE)
                    .sync(DisguiseSpec.STREAM_CODEC)
                    .build()
    );

    public static void register(IEventBus modBus) {
        ATTACHMENTS.register(modBus);
    }
}
