/*
 * Shows a floating calculator window, reusing Browser for everything it does not override.
 * Browser's final methods, such as the flags, notification texts, animations and restore intent,
 * are inherited unchanged. Because they call getTitle(), which is overridden here, their texts use
 * the calculator title. createContent builds a single CalculatorListener with a zeroed
 * CalculatorState and a number formatter, and registers it on every key. The window is sized from
 * the screen dimensions in createLayoutParams.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;

import java.text.DecimalFormat;

import unnamed.AppContext;
import unnamed.CalculatorListener;
import unnamed.CalculatorState;
import unnamed.IndexedClickListener;

public class Calculator extends Browser {
    /**
     * Separate from the inherited density field; only this class's createLayoutParams sets it.
     */
    public float screenDensity = 1.0F;

    @Override
    public final void createContent(FrameLayout view) {
        CalculatorListener listener = new CalculatorListener();
        // Starts with no result on screen, so the first key press begins a fresh entry.
        listener.resultShown = Boolean.FALSE;
        // The static rootView is replaced on each call, so it always refers to the most recently
        // built calculator.
        View rootView = CalculatorListener.rootView = LayoutInflater.from(this).inflate(R.layout.calculator_view, null);
        // Both operands and the result start at 0.0, with an empty operator string, meaning no
        // operation is pending.
        CalculatorState state = new CalculatorState();
        state.leftOperand = 0.0;
        state.rightOperand = 0.0;
        state.result = 0.0;
        state.operator = "";
        listener.state = state;
        listener.display = rootView.findViewById(R.id.textView1);
        // Shows up to ten fraction digits and drops trailing zeros: 2.0 prints as "2", and 2/3
        // prints as "0.6666666667" after rounding.
        DecimalFormat format = new DecimalFormat("#.##########");
        listener.format = format;
        format.setMinimumFractionDigits(0);
        // Without a minimum of one integer digit the pattern would print 0.5 as ".5". Every key
        // below shares this one listener and state, and the delete key gets it wrapped in an
        // IndexedClickListener with index 1.
        format.setMinimumIntegerDigits(1);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button0)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button1)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button2)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button3)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button4)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button5)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button6)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button7)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button8)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.button9)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.buttonAdd)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.buttonSubtract)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.buttonMultiply)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.buttonDivide)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.buttonToggleSign)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.buttonDecimalPoint)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.buttonEquals)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.buttonClear)).setOnClickListener(listener);
        ((TextView) CalculatorListener.rootView.findViewById(R.id.delete)).setOnClickListener(
                new IndexedClickListener(listener, 1)
        );
        // The inflated layout becomes the window body only after all keys are wired.
        view.addView(CalculatorListener.rootView);
        // Records that the calculator screen was opened: CALCULATOR_COUNT is stored as 0, and the
        // other keys are stored as true.
        SharedPrefs.save(getApplicationContext(), "CALCULATOR_COUNT", 0);
        Context applicationContext = getApplicationContext();
        Boolean enabled = Boolean.TRUE;
        SharedPrefs.save(applicationContext, "CALC_SCREEN", enabled);
        SharedPrefs.save(getApplicationContext(), "CALC_SCREEN", enabled);
        SharedPrefs.save(getApplicationContext(), "CAMERA_HIDE", enabled);

    }

    @Override
    public final int getIcon() {
        return
                R.drawable.ic_calc;
    }

    @Override
    public final String getTitle() {
        return AppContext.context.getString(R.string.ph_calculator);
    }

    @SuppressLint("WrongConstant")
    @Override
    public final MultiStandOutService.StandOutLayoutParams createLayoutParams(int id) {
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int height = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        screenDensity = getResources().getDisplayMetrics().density;
        return new MultiStandOutService.StandOutLayoutParams(this, id,
                width - (int) (90.0F * screenDensity),
                height - (int) (screenDensity * 270.0F),
                Integer.MAX_VALUE,
                0);
    }

    @Override
    public final String getName() {
        return getTitle();
    }
}
