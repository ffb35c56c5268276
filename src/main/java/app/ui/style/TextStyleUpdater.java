package app.ui.style;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

/**
 * Holds one text view and its highlighted and selected flags; SelectedTintUpdater reads these
 * flags when the styler runs it.
 */
public final class TextStyleUpdater extends Lambda<Unit> implements Function1<w.e.a.a.a.a, Unit> {
    public final boolean highlighted;
    public final TextView view;
    public final boolean selected;

    public TextStyleUpdater(TextView textView, boolean highlighted, boolean selected) {
        super(1);
        this.view = textView;
        this.highlighted = highlighted;
        this.selected = selected;
    }

    @Override
    public Unit invoke(w.e.a.a.a.a styler) {
        w.e.a.a.a.a.a(styler, this.view, null, new SelectedTintUpdater(this), 2);
        return Unit.INSTANCE;
    }
}
