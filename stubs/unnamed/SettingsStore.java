// Stand-in for the premium helper SDK's remote settings: the rate settings at their defaults.
package unnamed;

import com.zipoapps.premiumhelper.ui.rate.f;

public final class SettingsStore {
    public static final Param.BooleanParam RATE_US_ENABLED = new Param.BooleanParam(true);
    public static final Param<f.b> RATE_US_MODE = new Param<>(f.b.VALIDATE_INTENT);

    public Boolean getBoolean(Param.BooleanParam param) {
        return param.defaultValue;
    }

    public <T> T get(Param<T> param) {
        return param.defaultValue;
    }

    public static class Param<T> {
        public final T defaultValue;

        Param(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public static final class BooleanParam extends Param<Boolean> {
            BooleanParam(boolean defaultValue) {
                super(defaultValue);
            }
        }
    }
}
