/*
 * Collects static helpers used by hand-written bindings and screens: comparisons and list helpers,
 * a LiveData filter, a fragment navigation that stacks screens, theme colour lookup, and setters
 * that bind song, group and playback state onto views. All tints resolve theme attributes at call
 * time, so they follow the current theme. The playback setters compare against PlaybackStateCompat
 * constants and treat only STATE_PLAYING as playing.
 */
package ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.Favorite;
import app.model.Song;
import app.ui.util.ViewUtilsKt;
import app.util.AppUtils;
import eu.priberen.qmusics.R;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import rm.com.audiowave.AudioWaveView;

/**
 * The binding adapters the hand-kept bindings call, and the small list, fragment and Koin helpers
 * the screens share.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Same items in the same order; adapters compare their list with a new one before a refresh. */
    public static boolean areListsEqual(List<?> first, List<?> second) {
        // Delegates to List.equals, which needs the same size and pairwise equal elements; two
        // nulls are equal, but a null and an empty list are not.
        return first == null ? second == null : first.equals(second);
    }

    /** Null sorts first. */
    public static <T extends Comparable<?>> int compare(T first, T second) {
        // Uses Kotlin's compareValues, under which two nulls are equal.
        return ComparisonsKt.compareValues(first, second);
    }

    /** Emits only the values of source that pass the predicate. */
    public static <T> LiveData<T> filterNotNull(LiveData<T> source, Function1<? super T, Boolean> predicate) {
        // The mediator subscribes to source only while it has an active observer of its own. A
        // failing value is skipped, and the last passing one stays current.
        MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(source, value -> {
            if (predicate.invoke(value)) {
                result.setValue(value);
            }
        });
        return result;
    }

    public static int indexOfId(long[] ids, long id) {
        // A linear scan that returns the first match, or -1 when the id is absent, including for
        // an empty array.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static List<String> listOf(String[] items) {
        // Returns a fixed-size view over the array: writes show through, but adding or removing
        // throws.
        return Arrays.asList(items);
    }

    /**
     * Puts fragment into the container, with bundle (when given) as its arguments. A screen put on
     * the back stack goes over the one shown, which stays (hidden, and paused so that back resumes
     * it): the library's tab pages live in the activity's fragment manager, in the library's pager.
     */
    public static void navigateTo(FragmentActivity activity, int containerId, Fragment fragment, String tag,
                                  boolean addToBackStack, Bundle bundle) {
        // Arguments must be set before the fragment is added.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment shown = manager.findFragmentById(containerId);
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding the shown fragment and capping it at STARTED pauses it without destroying its
        // view, and popping the entry reverses both. When no fragment is shown, a back stack entry
        // still uses replace.
        if (addToBackStack && shown != null) {
            transaction.hide(shown).setMaxLifecycle(shown, Lifecycle.State.STARTED).add(containerId, fragment, tag);
        } else {
            // Replace removes every fragment in the container and destroys its view, unless it
            // sits on the back stack.
            transaction.replace(containerId, fragment, tag);
        }
        if (addToBackStack) {
            // The tag names the entry, so popBackStack with that name can find this screen.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public static <T> void replaceAll(List<T> target, List<? extends T> items) {
        // Clears, then adds: items must not be target itself, or both end up empty.
        target.clear();
        target.addAll(items);
    }

    public static int resolveThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so an attribute that points at a colour resource
        // yields the colour itself in data.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** The songs in the order of ids; ids without a song are skipped. */
    public static List<Song> sortSongsByIds(List<Song> songs, long[] ids) {
        // When two songs share an id, the later one in songs wins.
        Map<Long, Song> byId = new HashMap<>();
        for (Song song : songs) {
            byId.put(song.id, song);
        }
        List<Song> sorted = new ArrayList<>();
        // For songs with ids 3 and 7 and ids {7, 3, 9}, the result is song 7 then song 3; a
        // repeated id repeats its song.
        for (long id : ids) {
            Song song = byId.get(id);
            if (song != null) {
                sorted.add(song);
            }
        }
        return sorted;
    }

    // binding adapters

    /** The album's artwork from the media store; with none, the placeholder (also when placeholder is false: a reused cell keeps no other album's artwork). */
    public static void setAlbumArt(ImageView view, long albumId, boolean placeholder, boolean animate) {
        Bitmap bitmap = null;
        // Try-with-resources closes the stream, and any failure to open or decode leaves bitmap
        // null.
        try (InputStream in = view.getContext().getContentResolver().openInputStream(AppUtils.getAlbumArtUri(albumId))) {
            if (in != null) {
                // Decodes at full size on the calling thread.
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // no artwork for this album
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.art_placeholder);
        }
        if (animate) {
            // Each call with animate restarts the fade from fully transparent, even when the same
            // image is set again.
            view.setAlpha(0f);
            view.animate().alpha(1f).start();
        }
    }

    public static void loadArtwork(ImageView view, long albumId, boolean placeholder, boolean animate) {
        setAlbumArt(view, albumId, placeholder, animate);
    }

    /** A group's title: the favourites row keeps its title's string id (RequestPermissionActivity). */
    public static String groupTitle(Context context, Favorite favorite) {
        // parseInt throws NumberFormatException when a favourites row's title is not a number.
        return "Favorite".equals(favorite.type) ? context.getString(Integer.parseInt(favorite.title)) : favorite.title;
    }

    /** A group's count line: its artist, else its title (the favourites row: its title). */
    public static void setCardCount(TextView view, Favorite favorite) {
        if (favorite == null) {
            // A null group clears the text.
            view.setText(null);
        } else if ("Favorite".equals(favorite.type)) {
            view.setText(groupTitle(view.getContext(), favorite));
        } else {
            // The title is used only when the artist is empty.
            view.setText(favorite.artist.isEmpty() ? favorite.title : favorite.artist);
        }
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextOrHide(TextView view, String text) {
        setText(view, text);
        // Uses GONE, so a hidden line takes no space.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so the layout closes the gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleAnimated(View view, boolean visible, boolean animate) {
        ViewUtilsKt.setViewVisibility(view, visible, animate);
    }

    /** Accent while playing, the title colour otherwise. */
    public static void setTintColor(ImageButton view, int state) {
        // Any other state, such as buffering or paused, gets the title colour.
        view.setColorFilter(resolveThemeColor(view.getContext(),
                state == PlaybackStateCompat.STATE_PLAYING ? R.attr.colorAccent : R.attr.titleTextColor));
    }

    /** Accent while a repeat mode is on, the subtitle colour when off. */
    public static void setTintState(ImageButton view, int repeatMode) {
        // Both repeat-one and repeat-all count as on.
        view.setColorFilter(resolveThemeColor(view.getContext(),
                repeatMode != PlaybackStateCompat.REPEAT_MODE_NONE ? R.attr.colorAccent : R.attr.subTitleTextColor));
    }

    public static void setChecked(ImageButton view, boolean checked) {
        view.setColorFilter(resolveThemeColor(view.getContext(), checked ? R.attr.colorAccent : R.attr.titleTextColor));
    }

    /** Accent for the current row (its title in the title colour otherwise, the rest in the subtitle colour). */
    public static void setSelectedTint(View view, boolean selected, boolean title) {
        // Views that are not text only get the selected state, so their drawables' state lists can
        // react.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(resolveThemeColor(view.getContext(),
                    selected ? R.attr.colorAccent : title ? R.attr.titleTextColor : R.attr.subTitleTextColor));
        } else {
            view.setSelected(selected);
        }
    }

    /** Selected for the current row, activated while it also plays. */
    public static void setNowPlaying(View view, boolean current, int state) {
        view.setSelected(current);
        // For the current row while paused: selected is true and activated is false.
        view.setActivated(current && state == PlaybackStateCompat.STATE_PLAYING);
    }

    public static void setWaveform(View view, byte[] data) {
        // Any other view type ignores the data.
        if (view instanceof AudioWaveView) {
            ((AudioWaveView) view).setRawData(data);
        }
    }

    /** Sizes the view (a null size is kept) and shows it only while dimmed. */
    public static void setDimmed(View view, Integer width, Integer height, boolean dimmed) {
        setSize(view, width, height);
        view.setVisibility(dimmed ? View.VISIBLE : View.GONE);
    }

    /** Sizes the view (a null size is kept); clip cuts its content to the background's outline. */
    public static void setBackground(View view, Integer width, Integer height, boolean clip) {
        setSize(view, width, height);
        // Clipping follows the outline that the view's outline provider gives.
        view.setClipToOutline(clip);
    }

    /** Lets the view cast its elevation shadow from its background. */
    public static void setBackgroundForElevation(View view, boolean enabled) {
        // null removes the outline, so the view casts no shadow and has no outline to clip to.
        view.setOutlineProvider(enabled ? ViewOutlineProvider.BACKGROUND : null);
    }

    /** The artwork's frame is activated while the player plays. */
    public static void setPlaybackState(View view, int state) {
        view.setActivated(state == PlaybackStateCompat.STATE_PLAYING);
    }

    private static void setSize(View view, Integer width, Integer height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params yet, such as one not attached to a parent, is left as it
        // is.
        if (params == null) {
            return;
        }
        if (width != null) {
            params.width = width;
        }
        if (height != null) {
            params.height = height;
        }
        // Setting the params back requests a new layout, so the sizes take effect.
        view.setLayoutParams(params);
    }
}
