/*
 * Handles the lyrics editor's back button: it calls AppUtils.showKeyboard with false for the
 * lyrics text area, then runs the activity's back handling.
 */
package app.ui.library;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;
import app.databinding.EditLyricsBinding;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final EditLyricsBinding binding;
    public final EditLyricsFragment fragment;

    public HideKeyboardClickListener(EditLyricsBinding binding, EditLyricsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        FragmentActivity activity = this.fragment.requireActivity();
        EditText editText = this.binding.lyricsTextArea;
        // Done before onBackPressed, while the editor's text area is still attached.
        AppUtils.showKeyboard(activity, editText, false);
        this.fragment.requireActivity().onBackPressed();
    }
}
