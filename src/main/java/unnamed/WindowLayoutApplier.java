/*
 * Hands the window's current layout attributes to LayoutParamsHelper.configure whenever this
 * configurator is applied to a window.
 */
package unnamed;

import android.view.Window;

public class WindowLayoutApplier extends WindowConfigurator {

    @Override
    public void applyToWindow(Window window) {
        Intrinsics.f(window, "window");
        LayoutParamsHelper.configure(window.getAttributes());
    }
}
