/*
 * Ties a WebView to an animation: only the start callback acts, while the end and repeat callbacks
 * just check that their argument is not null.
 */
package unnamed;

import android.view.animation.Animation;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewReloadListener implements Animation.AnimationListener {
    public final WebView webView;

    /** Reloads the WebView when its animation starts. */
    public WebViewReloadListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        WebView webView = this.webView;
        // A null WebView passed to the constructor fails only here, with a NullPointerException
        // when the animation starts.
        Intrinsics.checkNotNull(webView);
        webView.reload();
    }
}
