/*
 * Static helpers in one class whose private constructor keeps it from being instantiated. setText
 * and bindText both go straight to TextViewBindingAdapter.setText, and setTextOrGone goes to
 * BindingAdapters.setTextOrHide. CallbackProxy overrides nothing itself; it only stores the
 * callback for subclasses.
 */
package app.media.callback;

import android.media.session.MediaSession;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Pair;

import ui.util.BindingAdapters;

/**
 * Statics merged into one class: the text binding adapters, bundleOf, and the session callback
 * proxy the callback adapters extend.
 */
public final class TextViewBindings {
    private TextViewBindings() {
    }

    /** Marks the callbacks a CallbackProxy hands session calls on to. */
    public interface Callback {
    }

    /** A framework session callback that holds the callback its overrides hand on to. */
    public static class CallbackProxy<T extends Callback> extends MediaSession.Callback {
        /**
         * Final and set once in the constructor; subclass overrides call through it.
         */
        protected final T callback;

        public CallbackProxy(T callback) {
            this.callback = callback;
        }
    }

    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setTextOrGone(TextView view, String text) {
        BindingAdapters.setTextOrHide(view, text);
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        // The varargs array is handed to the Kotlin bundleOf as its pairs.
        return BundleKt.bundleOf(pairs);
    }
}
