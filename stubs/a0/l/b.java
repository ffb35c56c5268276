package a0.l;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt (its Iterable part): k(list) = toList(list). */
public final class b {
    private b() {
    }

    public static <T> List<T> k(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
