package unnamed;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;

/**
 * One floating tool window, kept per id by MultiStandOutService: the overlay view with its
 * decoration (icon, title, hide, close) and the body the service's createContent fills. It moves,
 * comes to the front, keeps to the screen and resizes as its flags allow.
 */
@SuppressLint("ViewConstructor")
public class WindowState extends FrameLayout implements View.OnTouchListener {
    public final MultiStandOutService service;
    public final int id;
    public final int flags;
    public final MultiStandOutService.StandOutLayoutParams params;
    /** The frame's content area, handed to createContent. */
    public final FrameLayout body;
    /** False while the window is hidden to its notification. */
    public boolean shown;
    /** True while the window is added to the WindowManager (a hidden one leaves after its hide animation). */
    public boolean onScreen;

    private final ScaleGestureDetector scaleDetector;
    private int startX;
    private int startY;
    private float startRawX;
    private float startRawY;

    @SuppressLint("ClickableViewAccessibility")
    public WindowState(MultiStandOutService service, int id, int flags, MultiStandOutService.StandOutLayoutParams params) {
        super(service);
        this.service = service;
        this.id = id;
        this.flags = flags;
        this.params = params;
        LayoutInflater.from(service).inflate(R.layout.window_frame, this, true);
        body = findViewById(R.id.window_body);
        View titleBar = findViewById(R.id.window_title_bar);
        if ((flags & MultiStandOutService.FLAG_DECORATION) != 0) {
            ((ImageView) findViewById(R.id.window_icon)).setImageResource(service.getIcon());
            ((TextView) findViewById(R.id.window_title)).setText(service.getTitle());
            View hide = findViewById(R.id.window_hide);
            hide.setVisibility((flags & ViewBinder.FLAG_WINDOW_HIDE_ENABLE) != 0 ? VISIBLE : GONE);
            hide.setOnClickListener(v -> service.hide(id));
            findViewById(R.id.window_close).setOnClickListener(v -> service.close(id));
            titleBar.setOnTouchListener(this);
        } else {
            titleBar.setVisibility(GONE);
        }
        if ((flags & ViewBinder.FLAG_BODY_MOVE_ENABLE) != 0) {
            // Gets the touches that the content leaves unhandled
            body.setOnTouchListener(this);
        }
        scaleDetector = new ScaleGestureDetector(service, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int min = (int) (100 * metrics.density);
                WindowState.this.params.width = Math.max(min, (int) (WindowState.this.params.width * detector.getScaleFactor()));
                WindowState.this.params.height = Math.max(min, (int) (WindowState.this.params.height * detector.getScaleFactor()));
                keepOnScreen();
                service.updateViewLayout(WindowState.this);
                return true;
            }
        });
        keepOnScreen();
    }

    /** Lets the window take the keyboard (a text field in it has focus) or gives it back. */
    public void setKeyboardFocus(boolean focus) {
        if (focus) {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        service.updateViewLayout(this);
    }

    /** Dragging the title bar, or the body with FLAG_BODY_MOVE_ENABLE, moves the window. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                params.x = startX + (int) (event.getRawX() - startRawX);
                params.y = startY + (int) (event.getRawY() - startRawY);
                keepOnScreen();
                service.updateViewLayout(this);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if ((flags & ViewBinder.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP) != 0
                && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Posted after the content's own click, which a removal now would drop
            post(() -> service.bringToFront(this));
        }
        return handled;
    }

    /** A second finger starts a pinch that resizes the window (FLAG_WINDOW_PINCH_RESIZE_ENABLE). */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (flags & ViewBinder.FLAG_WINDOW_PINCH_RESIZE_ENABLE) != 0 && event.getPointerCount() > 1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((flags & ViewBinder.FLAG_WINDOW_PINCH_RESIZE_ENABLE) != 0) {
            scaleDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** With FLAG_WINDOW_EDGE_LIMITS_ENABLE the window stays whole on the screen. */
    private void keepOnScreen() {
        if ((flags & ViewBinder.FLAG_WINDOW_EDGE_LIMITS_ENABLE) == 0) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        params.width = Math.min(params.width, metrics.widthPixels);
        params.height = Math.min(params.height, metrics.heightPixels);
        params.x = Math.max(0, Math.min(params.x, metrics.widthPixels - params.width));
        params.y = Math.max(0, Math.min(params.y, metrics.heightPixels - params.height));
    }
}
