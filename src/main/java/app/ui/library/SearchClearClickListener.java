package app.ui.library;

import android.view.View;
import android.widget.EditText;

import app.music.player.databinding.SearchBinding;

/**
 * Clears the field's current text in place; nothing else in the binding changes.
 */
public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchBinding binding;

    public SearchClearClickListener(SearchBinding searchBinding) {
        this.binding = searchBinding;
    }

    @Override
    public final void onClick(View view) {
        EditText x = this.binding.searchSrcText;
        a0.o.c.j.d(x, "searchSrcText");
        x.getText().clear();
    }
}
