// Stand-in for the loader's NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.attachment.AttachmentType;

public interface NeoForgeRegistries {
    Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>();
}
