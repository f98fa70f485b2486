/*
 * A lookup table that turns ColorPickerView.b constants into switch case numbers: CIRCLE becomes
 * 1, FLOWER becomes 2 and every other constant stays 0. Each NoSuchFieldError catch leaves that
 * slot at 0 when the constant is missing.
 */
package unnamed;

import com.flask.colorpicker.ColorPickerView;

public final class ColorPickerModeMap {
    public static final int[] $SwitchMap$com$flask$colorpicker$ColorPickerView$b = new int[ColorPickerView.b.values().length];

    static {
        try {
            $SwitchMap$com$flask$colorpicker$ColorPickerView$b[ColorPickerView.b.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$flask$colorpicker$ColorPickerView$b[ColorPickerView.b.FLOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
