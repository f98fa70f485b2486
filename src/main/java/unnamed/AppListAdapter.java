/*
 * Binds each AppModel in the given list to a row_app row showing its icon and name. A tap passes
 * that row's app to the listener given at construction. The list reference is stored as given, so
 * later changes to it appear only once the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.model.AppModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of apps (icon and name); a tap on a row hands its app to the listener. */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private final List<AppModel> apps;
    private final Function1<AppModel, Unit> listener;

    public AppListAdapter(List<AppModel> apps, Function1<AppModel, Unit> listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row takes parent's layout params but is not attached here; RecyclerView attaches it
        // itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppModel app = apps.get(position);
        holder.ivAppIcon.setImageDrawable(app.getAppicon());
        holder.tvAppName.setText(app.getAppName());
        // Holders are recycled, so the click listener is set again on every bind. The lambda
        // captures this position's app, so a reused row never reports the app it showed before.
        holder.itemView.setOnClickListener(view -> listener.invoke(app));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAppIcon;
        final TextView tvAppName;

        AppViewHolder(View itemView) {
            super(itemView);
            // The lookups are made under the row's own view, so each holder finds the icon and
            // name inside its own row.
            ivAppIcon = (ImageView) ViewBinder.findView(R.id.ivAppIcon, itemView);
            tvAppName = (TextView) ViewBinder.findView(R.id.tvAppName, itemView);
        }
    }
}
