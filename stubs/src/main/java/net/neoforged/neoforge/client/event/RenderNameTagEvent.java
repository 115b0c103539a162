// Stand-in for the loader's RenderNameTagEvent; CanRender decides whether and what name tag is drawn.
package net.neoforged.neoforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraft.util.TriState;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class RenderNameTagEvent extends Event {
    public static class CanRender extends RenderNameTagEvent {
        private final Entity entity;
        private Component content;
        private TriState canRender = TriState.DEFAULT;

        /**
         * Takes only the entity and the tag text, fewer arguments than the loader's event carries.
         */
        public CanRender(Entity entity, Component content) {
            this.entity = entity;
            this.content = content;
        }

        public Entity getEntity() { return entity; }
        public Component getContent() { return content; }
        public void setContent(Component content) { this.content = content; }
        public TriState canRender() { return canRender; }
        public void setCanRender(TriState canRender) { this.canRender = canRender; }
    }
}
