/*
 * Serves two buttons of PlayerFragment with one click listener whose kind picks the action. Kind 1
 * calls PlayerFragment.showQueue. Kind 0 builds a share intent for the song held in the fragment's
 * currentItem.
 */
package app.ui.library;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.ListItem;
import app.model.Song;
import app.util.AppUtils;

// kind 0 shares the current song through a chooser; kind 1 runs the fragment's other button action
public final class ShareOrQueueClickListener implements View.OnClickListener {
    /**
     * Chooses the action on every click; only 0 and 1 are handled.
     */
    public final int kind;
    /**
     * Declared as Object rather than PlayerFragment, so each branch casts it; any other type
     * throws ClassCastException on the click.
     */
    public final Object target;

    public ShareOrQueueClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kind 1 opens the queue. Kind 0 shares the song. Other kinds throw
        // NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }

            PlayerFragment.showQueue((PlayerFragment)target);
        }
        else {
            androidx.fragment.app.Fragment fragment = (PlayerFragment)target;
            ListItem listItem = ((PlayerFragment)fragment).currentItem;
            // The cast throws ClassCastException if currentItem is a ListItem that is not a Song.
            Uri content_uri = AppUtils.getSongUri(((Song)listItem).id);

            // A send intent with the song's MediaStore content uri as its stream goes through a
            // chooser with no title, so the user picks the receiving app.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", content_uri);
            // ContentResolver.getType returns null for an unknown URI, which leaves the intent
            // without a type.
            intent.setType(((PlayerFragment)fragment).requireContext().getContentResolver().getType(content_uri));
            ((PlayerFragment)fragment).startActivity(Intent.createChooser(intent, null));
        }
    }
}
