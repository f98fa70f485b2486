package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's own screens. */
public abstract class BaseActivity extends AppCompatActivity {
    /** Back, from the system or a screen's own back button. */
    public void handleBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }
}
