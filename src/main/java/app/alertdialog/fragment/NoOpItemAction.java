package app.alertdialog.fragment;

import a0.o.b.l;
import a0.o.c.j;
import a0.o.c.k_2;

import app.alertdialog.item.AlertItem;

/**
 * Stateless item listener that ignores its item and returns a0.k_2.a, so one shared INSTANCE is
 * enough.
 */
public final class NoOpItemAction extends k_2 implements l<AlertItem, a0.k_2> {
    public static final NoOpItemAction INSTANCE = new NoOpItemAction();

    public NoOpItemAction() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        j.e((AlertItem) obj, "it");
        return a0.k_2.a;
    }
}
