/*
 * Runs a movable, resizable floating window that holds a small web browser. createContent builds
 * one BrowserScreenView holder per window and fills it with the WebView, search field, progress
 * bar and navigation buttons. It then hands that holder to the listener and WebChromeClient
 * objects, so they all act on the same window's views. The static BrowserScreenView.rootView is
 * reassigned on every createContent call, so it always points at the most recently built window.
 * The remaining overrides supply the title, icon, window flags, notification texts, animations and
 * window size that MultiStandOutService asks for; most are final and build their texts from
 * getTitle().
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;

import java.util.Locale;

import unnamed.AppContext;
import unnamed.ChromeClient;
import unnamed.ClickListener;
import unnamed.FocusChangeListener;
import unnamed.IndexedClickListener;
import unnamed.KeyListener;
import unnamed.ListenerAdapter;
import unnamed.QueryTextListener;
import unnamed.TouchListener;
import unnamed.ViewBinder;
import unnamed.WindowState;

public class Browser extends MultiStandOutService {
    /**
     * Scale factor of the display, left at 1.0 until createLayoutParams reads the real value from
     * the display metrics.
     */
    public float density = 1.0F;

    /**
     * Only reacts when requestCode is 0 and no window with this id is open, for example id 5 with
     * nothing shown yields a toast naming this window's title and 5; any other request code is
     * ignored silently.
     */
    @Override
    public final void onDataChanged(int id, int requestCode) {
        if (requestCode == 0 && findWindow(id) == null) {
            // The format receives the title first and the id second, so the string resource must
            // keep that order. Locale.US keeps the id in ASCII digits.
            Toast.makeText(this, String.format(Locale.US, AppContext.context.getString(R.string.ph__s_received_data_but_w), getTitle(), id), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fields of screenView must be set before the listeners and updateButtons use them:
     * updateButtons reads webView, backButton and forwardButton, so it is called only after the
     * assignments that fill those fields.
     */
    @Override
    public void createContent(FrameLayout view) {
        BrowserScreenView screenView = new BrowserScreenView();
        screenView.browser = this;
        // Inflated with no parent so the view can be added to the supplied FrameLayout at the end
        // of this method.
        BrowserScreenView.rootView = LayoutInflater.from(this).inflate(R.layout.browser_view, null);
        RelativeLayout relativeLayout = BrowserScreenView.rootView.findViewById(R.id.rl_main);
        WebView webView = BrowserScreenView.rootView.findViewById(R.id.webView1);
        screenView.webView = webView;
        SearchView searchView = BrowserScreenView.rootView.findViewById(R.id.sv_view);
        screenView.searchView = searchView;
        relativeLayout.setOnTouchListener(new TouchListener(screenView, 0));
        // The start page loads as soon as the window content is built, and JavaScript is switched
        // on in the same WebView's settings.
        webView.loadUrl("https://google.com/");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BrowserScreenView.InAppWebViewClient());
        screenView.progressBar = BrowserScreenView.rootView.findViewById(R.id.divider);
        ImageView homeButton = BrowserScreenView.rootView.findViewById(R.id.button4);
        // Chained assignment keeps the button in the holder for updateButtons and in a local for
        // attaching its click listener below.
        ImageView forwardButton = screenView.forwardButton = BrowserScreenView.rootView.findViewById(R.id.button3);
        ImageView backButton = screenView.backButton = BrowserScreenView.rootView.findViewById(R.id.button2);
        // Replaces the client set above
        webView.setWebViewClient(new BrowserScreenView.DefaultWebViewClient());
        webView.setWebChromeClient(new ChromeClient(screenView, 0));
        // The hint is wrapped in an HTML font tag so it shows in that colour instead of the
        // SearchView's default hint colour.
        searchView.setQueryHint(HtmlCompat.fromHtml("<font color = #C6000000>" + AppContext.context.getString(R.string.ph_search) + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextFocusChangeListener(new FocusChangeListener(screenView));
        searchView.setOnKeyListener(new KeyListener());
        searchView.setOnQueryTextListener(new QueryTextListener(screenView));
        homeButton.setOnClickListener(new ClickListener(screenView, 1));
        forwardButton.setOnClickListener(new IndexedClickListener(screenView, 0));
        backButton.setOnClickListener(new ListenerAdapter(screenView, 0));
        // Sets the initial opacity of back and forward from the WebView's current history.
        screenView.updateButtons();
        view.addView(BrowserScreenView.rootView);
        // Records under these keys that the browser screen has been opened: BROWSER is stored as
        // 0, and the other three keys are stored as true.
        SharedPrefs.save(getApplicationContext(), "BROWSER", 0);
        Context applicationContext = getApplicationContext();
        Boolean enabled = Boolean.TRUE;
        SharedPrefs.save(applicationContext, "BROWSER_SCREEN", enabled);
        SharedPrefs.save(getApplicationContext(), "BROWSER_COUNT", enabled);
        SharedPrefs.save(getApplicationContext(), "CAMERA_HIDE", enabled);
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_chrome_browser;
    }

    @Override
    public String getTitle() {
        return AppContext.context.getString(R.string.ph_browser);
    }

    /**
     * Window can be dragged by its body, hidden, brought to front on tap, kept inside screen edges
     * and resized with a pinch, on top of the decoration.
     */
    @Override
    public final int getFlags() {
        return FLAG_DECORATION | ViewBinder.FLAG_BODY_MOVE_ENABLE | ViewBinder.FLAG_WINDOW_HIDE_ENABLE
                | ViewBinder.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP | ViewBinder.FLAG_WINDOW_EDGE_LIMITS_ENABLE
                | ViewBinder.FLAG_WINDOW_PINCH_RESIZE_ENABLE;
    }

    @Override
    public final int getNotificationIcon() {
        return android.R.drawable.ic_menu_info_details;
    }

    /**
     * The id is appended directly after the text, so for id 3 the result ends in "3" with no added
     * separator.
     */
    @Override
    public final String getRestoreText(int id) {
        return AppContext.context.getString(R.string.ph_click_to_restore__) + id;
    }

    @Override
    public final String getHiddenText() {
        return getTitle() + " " + AppContext.context.getString(R.string.ph__hidden);
    }

    @Override
    @SuppressLint("ResourceType")
    public final Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
    }

    /**
     * Builds a square window whose side is the screen width minus 30 dp. For example, a width of
     * 1080 px at density 3 gives 1080 - 90 = 990, so the window is 990 by 990. It also stores the
     * density in the field as a side effect.
     */
    @Override
    public MultiStandOutService.StandOutLayoutParams createLayoutParams(int id) {
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        density = getResources().getDisplayMetrics().density;
        int size = width - (int) (density * 30.0F);
        return new MultiStandOutService.StandOutLayoutParams(this, id, size, size, 100);
    }

    /**
     * Points the restore action back at this same service class, using the id returned by getId().
     */
    @Override
    public final Intent getRestoreIntent() {
        return MultiStandOutService.createIntent(this, getClass(), getId());
    }

    @Override
    public final String getAddText() {
        return AppContext.context.getString(R.string.ph_click_to_add_a_new_) + " " + getTitle();
    }

    @Override
    public final String getRunningText() {
        return getTitle() + " " + AppContext.context.getString(R.string.ph__running);
    }

    /**
     * Looks up the windows already registered for this class in the manager's per-class map; if
     * the class has no map yet, or no window is stored under this id, the fade animation is used.
     */
    @Override
    @SuppressLint("ResourceType")
    public final Animation getShowAnimation(int id) {
        Class windowClass = getClass();
        SparseArray<WindowState> windows = MultiStandOutService.manager.windowsByClass.get(windowClass);
        // Slide in when a window with this id already exists
        if ((windows == null ? null : windows.get(id)) != null) {
            return AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        }
        return AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
    }

    @Override
    public String getName() {
        return getTitle();
    }
}
