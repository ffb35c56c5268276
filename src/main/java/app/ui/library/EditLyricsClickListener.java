/*
 * One listener class serves both the back and save actions of the lyrics editor, with kind picking
 * the behaviour at click time.
 */
package app.ui.library;

import android.view.View;

// kind selects which of the merged click handlers runs
public final class EditLyricsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast only inside onClick, so a wrong type fails with ClassCastException
     * on the first click rather than at construction.
     */
    public final Object target;

    /**
     * target must be an EditLyricsFragment.
     */
    public EditLyricsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 sends a back press to the hosting activity and kind 1 runs the action button
        // handler. Other kinds throw NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }

            EditLyricsFragment.saveLyrics((EditLyricsFragment)target);

        }
        else {
            ((EditLyricsFragment)target).requireActivity().onBackPressed();
        }
    }
}
