package v.i.m;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

/** Stands for androidx.core.view.OneShotPreDrawListener: a(view, runnable) = add(view, runnable). */
public final class o {
    private o() {
    }

    public static OneShotPreDrawListener a(View view, Runnable runnable) {
        return OneShotPreDrawListener.add(view, runnable);
    }
}
