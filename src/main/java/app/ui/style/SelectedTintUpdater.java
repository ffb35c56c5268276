package app.ui.style;

import a0.o.b.l;
import a0.o.c.k_2;

import android.content.Context;
import android.widget.TextView;

import app.ui.util.ViewUtilsKt;

import eu.priberen.qmusics.R;

import app.ui.anim.textcolor.c;
import ui.util.BindingAdapters;

/**
 * Runs against a style builder. Highlighted views get the accent color twice, as an added color
 * style and as a tint. Other views only get a tint, chosen by selected.
 */
public final class SelectedTintUpdater extends k_2 implements l<w.e.a.a.a.e.b, a0.k_2> {
    public final TextStyleUpdater styleUpdater;

    public SelectedTintUpdater(TextStyleUpdater textStyleUpdater) {
        super(1);
        this.styleUpdater = textStyleUpdater;
    }

    @Override
    public Object b(Object obj) {
        w.e.a.a.a.e.b builder = (w.e.a.a.a.e.b) obj;
        TextStyleUpdater textStyleUpdater = this.styleUpdater;
        if (textStyleUpdater.highlighted) {
            TextView textView = textStyleUpdater.view;
            Context context = textView.getContext();
            int resolveColor = BindingAdapters.resolveThemeColor(context, R.attr.colorAccent);
            c colorStyle = new c(resolveColor);
            builder.a.add(colorStyle);
            // The last flag is the inverse of selected, so selected and unselected highlighted
            // views are tinted differently.
            ViewUtilsKt.applyTint(textView, resolveColor, false, !textStyleUpdater.selected);
            textView.setSelected(textStyleUpdater.selected);
        } else {
            TextView textView2 = textStyleUpdater.view;
            Context context2 = textView2.getContext();
            // Selected views use the title color and unselected ones the subtitle color.
            int resolveColor2 = BindingAdapters.resolveThemeColor(context2, textStyleUpdater.selected ? R.attr.titleTextColor : R.attr.subTitleTextColor);
            ViewUtilsKt.applyTint(textView2, resolveColor2, false, false);
        }
        return a0.k_2.a;
    }
}
