package unnamed

import android.content.Context
import android.content.Intent

/** Whether an activity resolves the intent. */
fun Context.canResolve(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
