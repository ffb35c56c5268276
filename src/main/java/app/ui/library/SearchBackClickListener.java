package app.ui.library;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.databinding.SearchFragmentBinding;
import app.util.AppUtils;

/**
 * The keyboard is hidden for searchSrcText before the back press, while the field is still
 * attached.
 */
public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchFragmentBinding binding;
    public final SearchFragment owner;

    public SearchBackClickListener(SearchFragmentBinding searchBinding, SearchFragment searchFragment) {
        this.binding = searchBinding;
        this.owner = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils utils = AppUtils.INSTANCE;
        FragmentActivity activity = this.owner.requireActivity();
        a0.o.c.j.d(activity, "requireActivity()");
        EditText x = this.binding.searchSrcText;
        a0.o.c.j.d(x, "searchSrcText");
        AppUtils.showKeyboard(activity, x, false);
        this.owner.requireActivity().onBackPressed();
    }
}
