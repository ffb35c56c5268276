package u.a.b.a.h;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Pair;

/**
 * A grab-bag of statics that the shrinker merged into one class. Here only the library functions
 * the code calls: l0 = databinding-adapters TextViewBindingAdapter.setText, g = core-ktx
 * BundleKt.bundleOf.
 */
public final class g {
    private g() {
    }

    public static void l0(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static Bundle g(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
