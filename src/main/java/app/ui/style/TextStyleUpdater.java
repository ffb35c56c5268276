package app.ui.style;

import a0.o.b.l;
import a0.o.c.k_2;

import android.widget.TextView;

/**
 * Holds one text view and its highlighted and selected flags; SelectedTintUpdater reads these
 * flags when the styler runs it.
 */
public final class TextStyleUpdater extends k_2 implements l<w.e.a.a.a.a, a0.k_2> {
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
    public Object b(Object obj) {
        w.e.a.a.a.a styler = (w.e.a.a.a.a) obj;
        w.e.a.a.a.a.a(styler, this.view, null, new SelectedTintUpdater(this), 2);
        return a0.k_2.a;
    }
}
