/*
 * A Runnable that packs four untyped arguments and a kind selector, so one class can defer either
 * of two static calls. The arguments are cast only when run is called, so a wrong type shows up
 * then as a ClassCastException.
 */
package unnamed;

import android.widget.ImageView;

import com.yandex.mobile.ads.impl.xx;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredCall(Object d1, Object d2, Object d3, Object d4, int i) {
        this.kind = i;
        this.first = d1;
        this.second = d2;
        this.third = d3;
        this.fourth = d4;
    }

    @Override
    public final void run() {
        // Kind 0 passes the arguments to the applovin q.a.b call; every other kind passes them to
        // xx.f.
        switch (this.kind) {
            case 0:
            com.applovin.exoplayer2.h.q.a.b((com.applovin.exoplayer2.h.q.a) this.first, (com.applovin.exoplayer2.h.q) this.second,
                    (com.applovin.exoplayer2.h.j) this.third, (com.applovin.exoplayer2.h.m) this.fourth);
            return;
            default:
            xx.f((ImageLoadRequest) this.first, (xx) this.second, (String) this.third, (ImageView) this.fourth);
            return;
        }
    }
}
