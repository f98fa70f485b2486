/*
 * Supplies the full-screen viewer's pages from a list of image files. Each page is inflated, shows
 * its decoded file and carries that File as its tag. The tag lets getItemPosition map a page back
 * to its file's index in the current list, so after items changes and the pager is notified, the
 * remaining pages move to their new indices.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import java.io.File;
import java.util.ArrayList;

/** The pages of the full-screen viewer: one image file a page. */
public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * items and inflater must be set before the pager asks for pages, because getCount and
     * instantiateItem read them directly.
     */
    public ArrayList<File> items;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.item_full_screen_image, container, false);
        ImageView image = (ImageView) ViewBinder.findView(R.id.iv_full_image, page);
        image.setImageBitmap(BitmapFactory.decodeFile(items.get(position).getPath()));
        page.setTag(items.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** A page whose file has left the list is dropped when the list changes. */
    @Override
    public final int getItemPosition(Object object) {
        // indexOf matches with File.equals, which compares paths. A missing file gives -1, which
        // becomes POSITION_NONE.
        int index = items.indexOf(((View) object).getTag());
        return index < 0 ? POSITION_NONE : index;
    }
}
