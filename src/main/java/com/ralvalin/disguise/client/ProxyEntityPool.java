/*
 * Process-wide cache that holds one proxy entity per entity type, keyed by the type's registry id,
 * until clear empties it.
 */
package com.ralvalin.disguise.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class ProxyEntityPool {
    public static final ProxyEntityPool INSTANCE = new ProxyEntityPool();
    private final Map<String, LivingEntity> cache = new HashMap<>();

    private ProxyEntityPool() {
    }

    public LivingEntity getOrCreate(EntityType<?> type) {
        String key = EntityType.getKey(type).toString();
        // computeIfAbsent stores nothing when the factory returns null, so a type that cannot be
        // created is tried again on each call.
        return cache.computeIfAbsent(key, k -> ProxyEntityFactory.create(type));
    }

    public void clear() {
        cache.clear();
    }
}
