/*
 * Deletes the image file on the chosen page of the viewer, then either refreshes the pager or
 * closes the screen once no images remain.
 */
package unnamed;

import android.content.DialogInterface;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.FullScreenImageActivity;

/** The viewer's delete confirm: deletes the image of the page shown when the dialog opened. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FullScreenImageActivity activity;
    /**
     * The index is fixed when the dialog opens, so it names the page shown then, even if the user
     * swipes afterwards.
     */
    public final int index;

    public DeleteConfirmListener(FullScreenImageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list changes only when the file is really deleted from disk; if delete() fails,
        // nothing happens.
        if (activity.imageList.get(index).delete()) {
            activity.imageList.remove(index);
            if (activity.imageList.isEmpty()) {
                // Closing here, before notifying the adapter, keeps an empty pager from being
                // refreshed.
                activity.closeScreen();
                return;
            }
            activity.pagerAdapter.notifyDataSetChanged();
            activity.updatePageIndicator(activity.binding.viewpager.getCurrentItem());
        }
    }
}
