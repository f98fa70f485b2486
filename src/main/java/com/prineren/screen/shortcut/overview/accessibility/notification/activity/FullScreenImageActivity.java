/*
 * Pages through the image files in ImageStorage's default directory with a ViewPager, showing a
 * page counter, a close button and, below Android 11, a delete button. onCreate checks each
 * required view and builds the binding. It then lists the directory once, sorts the files in
 * reverse path order and hands that same list to an ImagePagerAdapter. The starting page comes
 * from an intent extra or from ImageStorage.defaultPosition. The counter is set for that page
 * before PageChangeListener takes over. Delete asks for confirmation in a dialog and passes the
 * index of the page shown at the tap to DeleteConfirmListener.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.DeleteConfirmListener;
import unnamed.DismissListener;
import unnamed.FullScreenImageBinding;
import unnamed.ImageFileFilter;
import unnamed.ImagePagerAdapter;
import unnamed.ImageStorage;
import unnamed.PageChangeListener;
import unnamed.ViewBinder;

public final class FullScreenImageActivity extends BaseActivity implements View.OnClickListener {

    public static final int initialIndex = 0;
    /**
     * Set to this in onCreate and used as the dialog's context. It stays null until then, which
     * onClick catches with checkNotNull.
     */
    public FullScreenImageActivity activity;
    public FullScreenImageBinding binding;
    /**
     * Filled once in onCreate. The adapter's items field refers to this same list object, not a
     * copy, so any later change to it changes the adapter's data.
     */
    public final ArrayList<File> imageList;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Resolved when the activity object is constructed, before onCreate runs. If the directory
     * does not exist, imageFiles stays null and the pager has no pages.
     */
    public final File imageDir = ImageStorage.defaultDirectory();
    /**
     * Null until onCreate lists an existing directory. listFiles can itself return null, which the
     * check before copying handles.
     */
    public File[] imageFiles;

    public FullScreenImageActivity() {
        this.imageList = new ArrayList<>();
    }

    /**
     * Returns the binding set in onCreate, or throws an uninitialized-property exception naming
     * "bd" if called before that assignment.
     */
    private FullScreenImageBinding getBinding() {
        FullScreenImageBinding fullScreenImageBinding = this.binding;
        if (fullScreenImageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        return fullScreenImageBinding;
    }

    @SuppressLint("SetTextI18n")
    public final void updatePageIndicator(int position) {
        if (position < 9) {
            getBinding().tvCurrentPage.setText(
                String.valueOf(0) + (position + 1) + " / "
            );
        } else {
            getBinding().tvCurrentPage.setText(
                      (position + 1) + " / "
            );
        }

        if (imageList.size() < 10) {
            getBinding().tvTotalPage.setText(String.valueOf(0) + imageList.size());
        } else {
            getBinding().tvTotalPage.setText(
                    String.valueOf(imageList.size())
            );
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        FullScreenImageBinding binding = getBinding();
        // Views are compared by identity with the binding's two icons; any other view does
        // nothing.
        if (v == binding.ivClosePager) {
            closeScreen();
        } else {
            if (v == binding.ivDeletePagerItems) {
                // The index is captured at tap time and handed, together with this activity, to
                // DeleteConfirmListener, so the confirm step works on that index.
                int currentItem = binding.viewpager.getCurrentItem();
                FullScreenImageActivity context = activity;
                Intrinsics.checkNotNull(context);
                AlertDialog.Builder builder = new AlertDialog.Builder(
                    context, R.style.MyAlertDialog
                );
                builder.setMessage(AppContext.context.getString(R.string.ph_are_you_sure_you_want_));
                builder.setPositiveButton(
                    getResources().getString(R.string.yes),
                    new DeleteConfirmListener(this, currentItem)
                );
                builder.setNegativeButton(
                    getResources().getString(R.string.no),
                    new DismissListener(0)
                );
                builder.show();
            }
        }
    }

    /** The close button: leaves the viewer. */
    public final void closeScreen() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false; setContentView attaches the root
        // below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_full_screen_image, null, false);
        // i holds the id about to be looked up, so the exception at the end names the first
        // required view that is missing. banner and toolbar are only checked for presence and are
        // not kept in the binding.
        int i = R.id.banner;
        PhShimmerBannerAdView phShimmerBannerAdView = (PhShimmerBannerAdView) ViewBinder.findView(R.id.banner, inflate);
        if (phShimmerBannerAdView != null) {
            i = R.id.favorite_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBinder.findView(R.id.favorite_layout, inflate);
            if (linearLayout != null) {
                i = R.id.iv_close_pager;
                ImageView ivClosePager = (ImageView) ViewBinder.findView(R.id.iv_close_pager, inflate);
                if (ivClosePager != null) {
                    i = R.id.iv_delete_pager_items;
                    ImageView ivDeletePagerItems = (ImageView) ViewBinder.findView(R.id.iv_delete_pager_items, inflate);
                    if (ivDeletePagerItems != null) {
                        i = R.id.toolbar;
                        if (ViewBinder.findView(R.id.toolbar, inflate) != null) {
                            i = R.id.tv_current_page;
                            TextView tvCurrentPage = (TextView) ViewBinder.findView(R.id.tv_current_page, inflate);
                            if (tvCurrentPage != null) {
                                i = R.id.tv_total_page;
                                TextView tvTotalPage = (TextView) ViewBinder.findView(R.id.tv_total_page, inflate);
                                if (tvTotalPage != null) {
                                    i = R.id.viewpager;
                                    ViewPager viewPager = (ViewPager) ViewBinder.findView(R.id.viewpager, inflate);
                                    if (viewPager != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; the argument order must match the
                                        // FullScreenImageBinding constructor.
                                        binding = new FullScreenImageBinding(
                                            root, linearLayout,
                                            ivClosePager, ivDeletePagerItems, tvCurrentPage, tvTotalPage, viewPager
                                        );
                                        setContentView(root);
                                        // Must be set before any click can arrive, because the
                                        // delete dialog is built on it.
                                        activity = this;
                                        // digests the signing certificates; the result is not used
                                        try {
                                            Iterator<Signature> it = Arrays.asList(
                                                getPackageManager().getPackageInfo(
                                                    getPackageName(),
                                                    PackageManager.GET_SIGNATURES
                                                ).signatures
                                            ).iterator();
                                            while (it.hasNext()) {
                                                Signature signature = it.next();
                                                MessageDigest.getInstance("SHA")
                                                    .update(signature.toByteArray());
                                            }
                                        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException unused) {
                                        }
                                        // The check is against API level 30. GONE also frees the
                                        // icon's layout space, and while the icon is hidden the
                                        // delete branch of onClick cannot be reached.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            getBinding().ivDeletePagerItems.setVisibility(View.GONE);
                                        } else {
                                            getBinding().ivDeletePagerItems.setVisibility(View.VISIBLE);
                                        }

                                        File file = imageDir;
                                        if (file.exists()) {
                                            imageFiles = file.listFiles(new ImageFileFilter(1));
                                        }
                                        File[] fileArr = imageFiles;
                                        // A null or empty listing leaves imageList empty, and the
                                        // adapter then has no pages.
                                        if (fileArr != null && fileArr.length > 0) {
                                            Collections.addAll(imageList, Arrays.copyOf(fileArr, fileArr.length));
                                            // File compares by pathname as text, so reverse order
                                            // sorts the paths descending character by character:
                                            // IMG_2.jpg comes before IMG_10.jpg, because '2' is
                                            // greater than '1'.
                                            Collections.sort(imageList, Collections.reverseOrder());
                                        }
                                        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
                                        imagePagerAdapter.items = imageList;
                                        imagePagerAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        pagerAdapter = imagePagerAdapter;
                                        // Set to 11% of the screen height in pixels, truncated: a
                                        // 2400-pixel-tall display gives 264.
                                        getBinding().favoriteLayout.getLayoutParams().height =
                                            (int) (getApplicationContext().getResources().getDisplayMetrics().heightPixels * 0.11);
                                        getBinding().viewpager.setAdapter(pagerAdapter);
                                        Bundle extras = getIntent().getExtras();
                                        // Only the presence of the "avairy" key matters, and it
                                        // picks page 0; its value is never read.
                                        if (extras != null && extras.containsKey("avairy")) {
                                            getBinding().viewpager.setCurrentItem(0);
                                        } else {
                                            getBinding().viewpager.setCurrentItem(ImageStorage.defaultPosition);
                                        }
                                        // The counts of the page it opens on. The page listener
                                        // keeps them updated on later page changes.
                                        updatePageIndicator(getBinding().viewpager.getCurrentItem());
                                        // The listener is added after the initial setCurrentItem,
                                        // so the jump to the start page does not pass through it.
                                        // The direct updatePageIndicator call above covers that
                                        // first page.
                                        getBinding().viewpager.addOnPageChangeListener(new PageChangeListener(this));
                                        getBinding().ivClosePager.setOnClickListener(this);
                                        getBinding().ivDeletePagerItems.setOnClickListener(this);
                                        // Enabled whether or not the icon was hidden above.
                                        getBinding().ivDeletePagerItems.setEnabled(true);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because i is set before each lookup, a layout lacking both tv_total_page and viewpager
        // reports only tv_total_page.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
