/*
 * Binds the split-screen overview layout to a SplitScreenViewModel. The constructor locates the
 * views, passes them to the base class and schedules a first binding, and executeBindings pushes
 * the icon, text and hint into the views. Pending work is kept as bits in dirtyFlags: 1 when the
 * icon observable changes, 2 when the hint observable changes, 4 when a new view model is set and
 * 8 for the first pass. onFieldChange and setViewModel set these bits, executeBindings consumes
 * them under the same lock, and hasPendingBindings reports whether any remain.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prineren.screen.shortcut.overview.accessibility.notification.R;

public final class SplitScreenOverviewBinding extends SplitScreenOverviewBindingBase {

    /**
     * Maps view ids to slots 4 to 12 of the 13-slot array the constructor reads; slots 0 to 3 are
     * not listed here.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final Object textAttrChangedListener = new Object() {};
    /**
     * Starts with every bit set, but the constructor overwrites it with 8 before the first rebind.
     */
    public long dirtyFlags = -1L;
    public final ButtonClickListener clickListener;

    static {
        VIEW_ID_MAP.put(R.id.constraintLayout3, 4);
        VIEW_ID_MAP.put(R.id.gl1, 5);
        VIEW_ID_MAP.put(R.id.view, 6);
        VIEW_ID_MAP.put(R.id.recycler_view, 7);
        VIEW_ID_MAP.put(R.id.tv_swap, 8);
        VIEW_ID_MAP.put(R.id.tv_cancel, 9);
        VIEW_ID_MAP.put(R.id.tv_add, 10);
        VIEW_ID_MAP.put(R.id.imageView4, 11);
        VIEW_ID_MAP.put(R.id.imageView17, 12);
    }

    public SplitScreenOverviewBinding(View view) {
        this(view, mapBindings(view));
    }

    private SplitScreenOverviewBinding(View view, Object[] objArrMapBindings) {
        super(view, (AppCompatImageButton) objArrMapBindings[1], (TextInputEditText) objArrMapBindings[3], (RecyclerView) objArrMapBindings[7], (TextInputLayout) objArrMapBindings[2], (TextView) objArrMapBindings[10], (TextView) objArrMapBindings[9], (TextView) objArrMapBindings[8], (View) objArrMapBindings[6]);
        ScrollView scrollView = (ScrollView) objArrMapBindings[4];
        Guideline guideline = (Guideline) objArrMapBindings[5];
        ImageView imageView17 = (ImageView) objArrMapBindings[12];
        ImageView imageView4 = (ImageView) objArrMapBindings[11];
        // Once the views are mapped, their tags are cleared and the root view is tagged with this
        // binding under R.id.dataBinding.
        this.iconButton.setTag(null);
        this.editText.setTag(null);
        ((ConstraintLayout) objArrMapBindings[0]).setTag(null);
        this.textInputLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ButtonClickListener();

        // Only bit 8 is set, and it is part of every mask in executeBindings, so the first pass
        // binds the listeners, icon, text and hint.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        Object[] objArr = new Object[13];
        BindingMapper.mapBindings(view, objArr, VIEW_ID_MAP, true);
        return objArr;
    }

    @Override
    public final void executeBindings() {
        long j;
        Drawable drawable;
        String s;
        String hint;
        // Flags are read and cleared under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SplitScreenViewModel viewModel = this.viewModel;
        // Each mask combines a source bit with 4 and 8: the icon uses 13 (1|4|8), the hint 14
        // (2|4|8) and the text 12 (4|8). The text is therefore read again only for a new view
        // model or on the first pass, never because the text itself changed.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                ObservableData<Drawable> iconData = viewModel != null ? viewModel.icon : null;
                // Registering under local field id 0 makes later changes to this observable arrive
                // in onFieldChange with id 0, which sets bit 1; the hint below uses id 1 and bit 2
                // the same way.
                updateRegistration(0, iconData);

                drawable = iconData != null ? iconData.getValue() : null;
            } else {
                drawable = null;
            }
            if ((j & 12) == 0 || viewModel == null) {
                s = null;
            } else {
                s = viewModel.text.getValue();
                // A null text becomes the empty string; s is null here only when there is no view
                // model.
                if (s == null) {
                    s = "";
                }
            }
            if ((j & 14) != 0) {
                ObservableData<String> hintData = viewModel != null ? viewModel.hint : null;
                updateRegistration(1, hintData);

                hint = hintData != null ? hintData.getValue() : null;
            } else {
                hint = null;
            }
        } else {
            drawable = null;
            s = null;
            hint = null;
        }
        // Runs only on the first pass, where it wires the click listener and installs the text
        // watcher.
        if ((j & 8) != 0) {
            this.iconButton.setOnClickListener(this.clickListener);
            TextInputEditText textInputEditText = this.editText;
            Object listener = this.textAttrChangedListener;
            TextWatcherAdapter watcherAdapter;
            if (listener == null) {
                watcherAdapter = null;
            } else {
                watcherAdapter = new TextWatcherAdapter(listener, 1);
            }
            int textWatcherId = BindingIds.textWatcher;
            int i3 = R.id.textWatcher;
            // The previous watcher is kept as a tag under R.id.textWatcher and removed before the
            // new one is added, so rebinding never leaves two watchers attached.
            Object tag = textInputEditText.getTag(i3);
            textInputEditText.setTag(i3, watcherAdapter);
            TextWatcher textWatcher = (TextWatcher) tag;
            if (textWatcher != null) {
                textInputEditText.removeTextChangedListener(textWatcher);
            }
            if (watcherAdapter != null) {
                textInputEditText.addTextChangedListener(watcherAdapter);
            }
        }
        if ((j & 13) != 0) {
            this.iconButton.setImageDrawable(drawable);
        }
        setTextBlock: {
            if ((j & 12) != 0) {
                TextInputEditText textInputEditText = this.editText;
                CharSequence text = ((TextView) textInputEditText).getText();

                // setText is called only when the content really differs; the same object, or null
                // against empty text, is skipped.
                if (s != text && (s != null || text.length() != 0)) {
                    if ((Object) s instanceof Spanned) {
                        if (!s.equals(text)) {
                            textInputEditText.setText(s);
                        }
                    } else if ((s == null) == (text == null)) {
                        if (s != null) {
                            int length = s.length();
                            if (length == text.length()) {
                                // Compares character by character, and leaves setTextBlock without
                                // setting anything when every character matches. Example: "abc"
                                // against "abd" breaks at index 2 and sets the text.
                                int i1 = 0;
                                while (true) {
                                    if (i1 >= length) {
                                        break setTextBlock;
                                    }
                                    if (s.charAt(i1) != text.charAt(i1)) {
                                        break;
                                    }
                                    i1++;
                                }
                                textInputEditText.setText(s);
                            } else {
                                textInputEditText.setText(s);
                            }
                        }
                    } else {
                        // Reached when exactly one side is null, for example when there is no view
                        // model but the field holds text; setText(null) then clears the field.
                        textInputEditText.setText(s);
                    }
                }
            }
        }
        if ((j & 14) != 0) {
            this.textInputLayout.setHint(hint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Any bit still set, including the initial 8, means a binding pass is due.
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Field id 0 is the icon and 1 is the hint. Only property id 0 marks them dirty and
        // returns true to request a rebind; any other pair of ids returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ObservableData data = (ObservableData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        ObservableData data2 = (ObservableData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SplitScreenViewModel viewModel) {
        // Setting a model only marks bit 4 and requests a rebind; the views change on the next
        // executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        synchronized (this) {

        }
        requestRebind();
    }
}
