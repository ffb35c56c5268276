package w.f.b.c.a.u_2;

import com.google.android.gms.ads.VideoController;

/** Stands for com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks (open): extends it; a() = onVideoEnd(). */
public abstract class a extends VideoController.VideoLifecycleCallbacks {
    public void a() {
    }

    @Override
    public void onVideoEnd() {
        a();
    }
}
