/*
 * Holds a TextView with its highlighted and selected flags. When invoked on a PleaseAnim, it
 * animates that view with a SelectedTintUpdater that reads these same fields.
 */
package app.ui.style;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.github.florent37.kotlin.pleaseanimate.PleaseAnim;

public final class TextStyleUpdater extends Lambda<Unit> implements Function1<PleaseAnim, Unit> {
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
    public Unit invoke(PleaseAnim styler) {
        // Each invoke builds a new SelectedTintUpdater that shares this instance's fields.
        styler.animate(this.view, null, new SelectedTintUpdater(this));
        return Unit.INSTANCE;
    }
}
