package app.chunk;

import a0.o.c.j;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import eu.priberen.qmusics.ui.widgets.SimpleCustomSnackbarView;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {
    public CustomSnackbar(ViewGroup parent, SimpleCustomSnackbarView content) {
        super(parent, content, content);
        j.e(parent, "parent");
        j.e(content, "content");
        View view = getView();
        j.d(view, "view");
        view.setBackgroundColor(v.i.f.a.c(view.getContext(), android.R.color.transparent));
        getView().setPadding(0, 0, 0, 0);
    }
}
