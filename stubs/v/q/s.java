package v.q;

import androidx.lifecycle.Observer;

/** Stands for androidx.lifecycle.Observer (an interface): extends it; d(x) = onChanged(x). */
public interface s extends Observer<Object> {
    void d(Object value);

    @Override
    default void onChanged(Object value) {
        d(value);
    }
}
