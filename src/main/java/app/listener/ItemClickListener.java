/*
 * The interface is generic over the item type T, so one callback shape serves songs, albums or any
 * other list. Implementers override only the clicks their screen handles.
 */
package app.listener;

import android.view.View;

import java.util.List;

/**
 * Clicks in a list of items: a row, its menu button (with the whole list), and the header's sort,
 * play-all and shuffle buttons. Every callback does nothing unless overridden.
 */
public interface ItemClickListener<T> {
    default void onItemClick(View view, int position, T item) {
    }

    default void onMenuClick(View view, int position, T item, List<T> items) {
    }

    default void onSortClick(View view) {
    }

    default void onPlayAllClick(View view) {
    }

    default void onShuffleClick(View view) {
    }
}
