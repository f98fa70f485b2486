/*
 * Checks the calculator window by clicking its keys through the static CalculatorListener.rootView
 * and reading the display view. openWindow opens window 0 before each test and closeWindow closes
 * every calculator window after, so each test starts from a fresh display. press clicks the given
 * keys in order and returns the display text after the last click, so one call can run a whole
 * sum.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CalculatorListener;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private TextView display;

    @Before
    public void openWindow() {
        Robolectric.buildService(Calculator.class, MultiStandOutService.createIntent(context, Calculator.class, 0))
                .create().startCommand(0, 1);
        display = CalculatorListener.rootView.findViewById(R.id.textView1);
    }

    @After
    public void closeWindow() {
        MultiStandOutService.closeAll(context, Calculator.class);
    }

    private String press(int... keys) {
        for (int key : keys) {
            CalculatorListener.rootView.findViewById(key).performClick();
        }
        return display.getText().toString();
    }

    @Test
    public void keysCompute() {
        // 12 + 7 = 19, shown without fraction digits.
        assertEquals("19", press(R.id.button1, R.id.button2, R.id.buttonAdd, R.id.button7, R.id.buttonEquals));
        // Clear resets the display to 0.
        assertEquals("0", press(R.id.buttonClear));
        // 1 / 3 is shown with ten digits after the point.
        assertEquals("0.3333333333", press(R.id.button1, R.id.buttonDivide, R.id.button3, R.id.buttonEquals));
    }

    @Test
    public void signDecimalPointDeleteAndChainedOperators() {
        // 12 + 7 x 2: the pending sum is worked out when the next operator comes
        assertEquals("19", press(R.id.button1, R.id.button2, R.id.buttonAdd, R.id.button7, R.id.buttonMultiply));
        // The carried 19 times 2 gives 38.
        assertEquals("38", press(R.id.button2, R.id.buttonEquals));
        // A digit after a result starts a new number; the decimal point comes once
        assertEquals("2.5", press(R.id.button2, R.id.buttonDecimalPoint, R.id.buttonDecimalPoint, R.id.button5));
        // The sign key negates the shown 2.5.
        assertEquals("-2.5", press(R.id.buttonToggleSign));
        // Each delete removes the last character: -2.5, then -2., then -2.
        assertEquals("-2", press(R.id.delete, R.id.delete));
        // Deleting the last digit leaves 0 rather than a lone minus sign.
        assertEquals("0", press(R.id.delete));
        // A decimal point on 0 gives 0.5.
        assertEquals("0.5", press(R.id.buttonDecimalPoint, R.id.button5));
        // x 4 = 2: a whole result shows without fraction digits
        assertEquals("2", press(R.id.buttonMultiply, R.id.button4, R.id.buttonEquals));
        // 2 - 10 = -8, carried from the previous result.
        assertEquals("-8", press(R.id.buttonSubtract, R.id.button1, R.id.button0, R.id.buttonEquals));
        // the sign key leaves a shown result or operand shown: the next digit starts a new number
        assertEquals("5", press(R.id.button6, R.id.buttonMultiply, R.id.button7, R.id.buttonEquals,
                R.id.buttonToggleSign, R.id.button5));
        // 12 +, then the sign key flips the shown 12; the 5 that follows replaces it, and 12 + 5 =
        // 17 shows the pending 12 was kept unsigned.
        assertEquals("17", press(R.id.buttonClear, R.id.button1, R.id.button2, R.id.buttonAdd,
                R.id.buttonToggleSign, R.id.button5, R.id.buttonEquals));
    }
}
