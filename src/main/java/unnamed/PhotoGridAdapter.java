/*
 * Fills the gallery's photo grid from a list of image files, decoding each one as a reduced bitmap
 * when its cell is bound. A tap on a cell passes the holder's adapter position to
 * MyPhotosActivity.openImage. The adapter keeps the caller's list itself, so changes the owner
 * makes to that list show up once the adapter is notified.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MyPhotosActivity;

import java.io.File;
import java.util.ArrayList;

/** The gallery's grid cells: a small copy of each photo; a tap opens the viewer at it. */
public final class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {
    public final MyPhotosActivity activity;
    public final ArrayList<File> items;

    public PhotoGridAdapter(MyPhotosActivity activity, ArrayList<File> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 8 keeps every eighth pixel in each direction. A 4000 by 3000 photo
        // therefore decodes to 500 by 375, which is 1/64 of the pixels.
        options.inSampleSize = 8;
        holder.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(items.get(position).getPath(), options));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView ivPhoto;

        Holder(View view) {
            super(view);
            ivPhoto = (ImageView) ViewBinder.findView(R.id.iv_photo, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while a layout update is pending, and
            // openImage receives that value as is.
            activity.openImage(getAdapterPosition());
        }
    }
}
