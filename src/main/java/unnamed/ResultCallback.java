/*
 * A callback holding a request and an exception. When invoked, it hands both, together with the
 * object it receives cast to ua, to one of three static zu functions chosen by kind. A non-ua
 * argument fails with a ClassCastException.
 */
package unnamed;

public final class ResultCallback implements com.yandex.mobile.ads.impl.bl0.a {
    public final com.yandex.mobile.ads.impl.ua.a request;
    public final Exception error;
    public final int kind;

    public ResultCallback(com.yandex.mobile.ads.impl.ua.a request, Exception error, int i) {
        this.kind = i;
        this.request = request;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 goes to h0, kind 1 to P, and every other kind to f0.
        switch (this.kind) {
            case 0:
                com.yandex.mobile.ads.impl.zu.h0(this.request, this.error, (com.yandex.mobile.ads.impl.ua)obj);
            return;
            case 1:
                com.yandex.mobile.ads.impl.zu.P(this.request, this.error, (com.yandex.mobile.ads.impl.ua)obj);
            return;
            default:
                com.yandex.mobile.ads.impl.zu.f0(this.request, this.error, (com.yandex.mobile.ads.impl.ua)obj);
            return;
        }
    }
}
