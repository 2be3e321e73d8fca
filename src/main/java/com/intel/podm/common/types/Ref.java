/*
 * Separates a property that was never assigned from one assigned to null. One shared UNASSIGNED
 * instance stands for every absent value, while of wraps any value, null included. Readers check
 * isAssigned, fall back with orElse or orElseThrow, or run a consumer through ifAssigned; get
 * throws on an unassigned reference.
 */
package com.intel.podm.common.types;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A value that is either assigned (possibly to null) or unassigned, as a Redfish property that is absent.
 */
public final class Ref<T> {
    private static final Ref<?> UNASSIGNED = new Ref<>(null, false);

    private final T value;
    private final boolean assigned;

    private Ref(T value, boolean assigned) {
        this.value = value;
        this.assigned = assigned;
    }

    @SuppressWarnings("unchecked")
    public static <T> Ref<T> unassigned() {
        // The cast is sound because the shared instance holds no value of any type.
        return (Ref<T>) UNASSIGNED;
    }

    public static <T> Ref<T> of(T value) {
        return new Ref<>(value, true);
    }

    public boolean isAssigned() {
        return assigned;
    }

    public T get() {
        if (!assigned) {
            throw new IllegalStateException("Cannot get the value of an unassigned reference");
        }
        return value;
    }

    public T orElse(T other) {
        // An assigned null returns null, not other.
        return assigned ? value : other;
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
        if (!assigned) {
            throw exceptionSupplier.get();
        }
        return value;
    }

    public void ifAssigned(Consumer<? super T> consumer) {
        if (assigned) {
            consumer.accept(value);
        }
    }

    @Override
    public String toString() {
        // Prints null for an assigned null and unassigned for an absent value.
        return assigned ? String.valueOf(value) : "unassigned";
    }
}
