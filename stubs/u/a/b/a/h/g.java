package u.a.b.a.h;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** A grab-bag of statics the shrinker merged; here only core-ktx's BundleKt.bundleOf(pairs) as g. */
public final class g {
    private g() {
    }

    public static Bundle g(Pair<String, ?>[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
