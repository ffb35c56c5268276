package app.alertdialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.alertdialog.item.AlertItem;

/**
 * Stateless item listener that ignores its item and returns Unit, so one shared INSTANCE is
 * enough.
 */
public final class NoOpItemAction extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public static final NoOpItemAction INSTANCE = new NoOpItemAction();

    public NoOpItemAction() {
        super(1);
    }

    @Override
    public Unit invoke(AlertItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
