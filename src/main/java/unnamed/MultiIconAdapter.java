/*
 * Shows the multi-window panel's tool icons in a RecyclerView, one row per drawable ID in icons. A
 * tap hands that drawable ID to open, which maps it to a window service class and starts that
 * class through MultiStandOutService.createIntent. context, icons and spacer are public fields
 * that must be set before the adapter is attached and bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.camerautils.CustomCamera;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.filemanager.FileManagerView;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Browser;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Calculator;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView;

import java.util.ArrayList;

/** The multi-window panel's column of tool icons: a tap on an icon opens its tool window. */
public final class MultiIconAdapter extends RecyclerView.Adapter<MultiIconAdapter.Holder> {
    public Context context;
    public ArrayList<Integer> icons;
    public Spacer spacer;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The gaps between icons come from spacer, which is added as an item decoration each time
        // the adapter attaches to a RecyclerView.
        recyclerView.addItemDecoration(spacer);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_multi_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int icon = icons.get(position);
        holder.icon.setImageResource(icon);
        // The lambda captures the icon ID of this bind, so a recycled holder gets a new listener
        // carrying its new ID every time it is bound.
        holder.icon.setOnClickListener(view -> open(icon));
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    /** Opens the tool window of the icon. */
    public void open(int icon) {
        Class<? extends MultiStandOutService> window;
        if (icon == R.drawable.ic_calc) {
            window = Calculator.class;
        } else if (icon == R.drawable.ic_camera) {
            window = CustomCamera.class;
        } else if (icon == R.drawable.ic_chrome_browser) {
            window = Browser.class;
        } else if (icon == R.drawable.ic_file_manager) {
            window = FileManagerView.class;
        } else {
            // Any icon ID not matched above falls through to VideoPlayerView, so an unexpected ID
            // also opens that window.
            window = VideoPlayerView.class;
        }
        // Each tool class extends MultiStandOutService, and the intent is sent with plain
        // startService.
        context.startService(MultiStandOutService.createIntent(context, window, 0));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public Holder(View itemView) {
            super(itemView);
            icon = (ImageView) ViewBinder.findView(R.id.iv_icon, itemView);
        }
    }
}
