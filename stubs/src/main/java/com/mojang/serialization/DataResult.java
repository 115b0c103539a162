// Stand-in for DataFixerUpper's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.function.Supplier;

public record DataResult<R>(R result, String error) {
    static <R> DataResult<R> of(Supplier<R> work) {
        try {
            return new DataResult<>(work.get(), null);
        } catch (RuntimeException e) {
            // An error here never carries a partial result, unlike DataFixerUpper's DataResult.
            return new DataResult<>(null, String.valueOf(e.getMessage()));
        }
    }

    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error);
        return result;
    }
}
