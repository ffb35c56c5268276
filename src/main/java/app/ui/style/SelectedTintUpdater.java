/*
 * Chooses the text color for the view of one TextStyleUpdater inside a PleaseAnim animate block. A
 * highlighted view gets the theme accent twice, as an animated text-color expectation and as an
 * immediate tint, and it also gets the selected state. Any other view only gets a tint from the
 * title or subtitle attribute.
 */
package app.ui.style;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.TextView;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;
import com.github.florent37.kotlin.pleaseanimate.core.custom.TextColorAnimExpectation;

import app.ui.util.ViewUtilsKt;

import eu.priberen.qmusics.R;

import ui.util.BindingAdapters;

public final class SelectedTintUpdater extends Lambda<Unit> implements Function1<Expectations, Unit> {
    /**
     * Supplies the view and both flags, which are read on each invoke.
     */
    public final TextStyleUpdater styleUpdater;

    public SelectedTintUpdater(TextStyleUpdater styleUpdater) {
        super(1);
        this.styleUpdater = styleUpdater;
    }

    @Override
    public Unit invoke(Expectations builder) {
        TextStyleUpdater textStyleUpdater = this.styleUpdater;
        if (textStyleUpdater.highlighted) {
            TextView textView = textStyleUpdater.view;
            Context context = textView.getContext();
            int accentColor = BindingAdapters.resolveThemeColor(context, R.attr.colorAccent);
            TextColorAnimExpectation colorStyle = new TextColorAnimExpectation(accentColor);
            // Only this branch adds an expectation, so only highlighted views animate their text
            // color.
            builder.getExpectations().add(colorStyle);
            ViewUtilsKt.applyTint(textView, accentColor, false, !textStyleUpdater.selected);
            textView.setSelected(textStyleUpdater.selected);
        } else {
            TextView textView = textStyleUpdater.view;
            Context context = textView.getContext();
            // A selected view takes the title color and any other view takes the subtitle color;
            // the view's selected state is not changed in this branch.
            int textColor = BindingAdapters.resolveThemeColor(context, textStyleUpdater.selected ? R.attr.titleTextColor : R.attr.subTitleTextColor);
            ViewUtilsKt.applyTint(textView, textColor, false, false);
        }
        return Unit.INSTANCE;
    }
}
