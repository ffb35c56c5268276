package a0;

import kotlin.Lazy;

/** Stands for kotlin.Lazy where the code holds one in a field of this type; holds the real one. */
public final class c<T> {
    public final Lazy<T> lazy;

    public c(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    public T getValue() {
        return lazy.getValue();
    }
}
