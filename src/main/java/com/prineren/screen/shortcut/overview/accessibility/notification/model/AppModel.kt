/*
 * Data holder that pairs an app's icon and name with a ResolveInfo; all three fields are mutable.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.model

import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

data class AppModel(
    var appicon: Drawable,
    var appName: String,
    var resolveInfo: ResolveInfo
) {
}
