package w.f.b.c.a;

import com.google.android.gms.ads.AdListener;

/** Stands for com.google.android.gms.ads.AdListener (open): extends it; s(code) = onAdFailedToLoad(code). */
public abstract class c extends AdListener {
    public void s(int errorCode) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        s(errorCode);
    }
}
