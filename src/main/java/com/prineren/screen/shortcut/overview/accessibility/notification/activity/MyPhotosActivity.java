package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.BaseActivity;
import unnamed.ImageFileFilter;
import unnamed.ImageStorage;
import unnamed.PhotoGridAdapter;

/** The gallery: the photos of ImageStorage's folder in a grid, in the viewer's order; a tap opens the viewer there. */
public final class MyPhotosActivity extends BaseActivity {
    public final ArrayList<File> imageList = new ArrayList<>();
    public PhotoGridAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_photos);
        RecyclerView rvPhotos = findViewById(R.id.rv_photos);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoGridAdapter(this, imageList);
        rvPhotos.setAdapter(adapter);
    }

    /** Reads the folder again each time the gallery shows, so photos deleted in the viewer leave it. */
    @Override
    protected void onResume() {
        super.onResume();
        imageList.clear();
        File[] files = ImageStorage.defaultDirectory().listFiles(new ImageFileFilter(1));
        if (files != null) {
            imageList.addAll(Arrays.asList(files));
            Collections.sort(imageList, Collections.reverseOrder());
        }
        adapter.notifyDataSetChanged();
    }

    public void openImage(int position) {
        ImageStorage.defaultPosition = position;
        startActivity(new Intent(this, FullScreenImageActivity.class));
    }
}
