/*
 * Click handler that empties the search text field and leaves focus and keyboard as they are.
 */
package app.ui.library;

import android.view.View;
import android.widget.EditText;

import app.databinding.SearchFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchFragmentBinding binding;

    public SearchClearClickListener(SearchFragmentBinding searchBinding) {
        this.binding = searchBinding;
    }

    @Override
    public final void onClick(View view) {
        EditText searchField = this.binding.searchSrcText;
        Intrinsics.checkNotNullExpressionValue(searchField, "searchSrcText");
        // The field's existing Editable is cleared in place instead of getting new text.
        searchField.getText().clear();
    }
}
