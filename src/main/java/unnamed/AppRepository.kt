package unnamed

import android.content.Intent
import android.content.pm.PackageManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.prineren.screen.shortcut.overview.accessibility.notification.model.AppModel

/** The apps on the device that the launcher can start. */
object AppRepository {
    /** The launchable apps by name, each with its icon, name and ResolveInfo; loaded off the main thread. */
    suspend fun loadInstalledApps(packageManager: PackageManager): List<AppModel> = withContext(Dispatchers.IO) {
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        packageManager.queryIntentActivities(launcherIntent, 0)
            .map { AppModel(it.loadIcon(packageManager), it.loadLabel(packageManager).toString(), it) }
            .sortedBy { it.appName.lowercase() }
    }
}
