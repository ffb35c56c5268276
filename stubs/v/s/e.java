package v.s;

import androidx.media.MediaBrowserServiceCompat;

/** Stands for androidx.media.MediaBrowserServiceCompat (open, abstract): extends it. */
public abstract class e extends MediaBrowserServiceCompat {
}
