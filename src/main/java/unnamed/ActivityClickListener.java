package unnamed;

import android.view.View;

/** The app's shared click listener: the kind that each caller passes picks what a click runs on its target. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 12:
                ((BaseActivity) target).handleBack();
                break;
            default:
                break;
        }
    }
}
