package app.ui.library;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.music.player.databinding.SearchBinding;
import app.music.player.util.AppUtils;

/**
 * The keyboard is hidden for searchSrcText before the back press, while the field is still
 * attached.
 */
public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchBinding binding;
    public final SearchFragment owner;

    public SearchBackClickListener(SearchBinding searchBinding, SearchFragment searchFragment) {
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
        utils.setKeyboardVisible(activity, x, false);
        this.owner.requireActivity().onBackPressed();
    }
}
