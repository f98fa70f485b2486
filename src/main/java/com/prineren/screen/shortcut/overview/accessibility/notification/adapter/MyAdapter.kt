package com.prineren.screen.shortcut.overview.accessibility.notification.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prineren.screen.shortcut.overview.accessibility.notification.model.AppModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppListAdapter
import unnamed.AppRepository

/** The list of HomeFragment and CommonFragment: the launchable apps, in the launcher's rows (icon and name). */
class MyAdapter(context: Context, val id: String) : RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {
    private val apps = ArrayList<AppModel>()
    private val rows = AppListAdapter(apps) { }

    init {
        // loaded as the split-screen launcher loads them; the rows follow on the main thread
        MainScope().launch {
            apps.addAll(AppRepository.loadInstalledApps(context.packageManager))
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: AppListAdapter.AppViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)

    override fun getItemCount() = apps.size
}
