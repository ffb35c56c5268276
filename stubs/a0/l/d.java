package a0.l;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.EmptyList: n = its INSTANCE (CollectionsKt.emptyList()). */
public final class d {
    public static final List n = CollectionsKt.emptyList();

    private d() {
    }
}
