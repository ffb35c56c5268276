/*
 * Back handler for the search screen that calls the keyboard helper on the search field with
 * false, then performs the activity's back press.
 */
package app.ui.library;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.databinding.SearchFragmentBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchFragmentBinding binding;
    public final SearchFragment owner;

    public SearchBackClickListener(SearchFragmentBinding searchBinding, SearchFragment searchFragment) {
        this.binding = searchBinding;
        this.owner = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        FragmentActivity activity = this.owner.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        EditText searchField = this.binding.searchSrcText;
        Intrinsics.checkNotNullExpressionValue(searchField, "searchSrcText");
        // The keyboard call comes first, while the search field is still part of the visible
        // screen.
        AppUtils.showKeyboard(activity, searchField, false);
        // The activity is fetched again here rather than reusing the local variable; both calls
        // return the same host.
        this.owner.requireActivity().onBackPressed();
    }
}
