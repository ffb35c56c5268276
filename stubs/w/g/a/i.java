package w.g.a;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;

/**
 * Stands for com.skydoves.powermenu.OnMenuItemClickListener: a(position, item) = onItemClick. The
 * builder takes a listener of PowerMenuItem, so the item is handed on as the menu's item type.
 */
public interface i<T extends PowerMenuItem> extends OnMenuItemClickListener<PowerMenuItem> {
    void a(int position, T item);

    @SuppressWarnings("unchecked")
    @Override
    default void onItemClick(int position, PowerMenuItem item) {
        a(position, (T) item);
    }
}
