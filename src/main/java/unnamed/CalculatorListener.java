package unnamed;

import android.view.View;
import android.widget.TextView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * The keys of the calculator window: digits, + - x /, sign, decimal point, equals and clear act on
 * one CalculatorState and show the number in the display, written with the window's format.
 */
public final class CalculatorListener implements View.OnClickListener {
    public static View rootView;
    /** True while the display shows a result or an operand already taken: the next digit starts a new number. */
    public Boolean resultShown;
    public CalculatorState state;
    public TextView display;
    public DecimalFormat format;

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.buttonAdd) {
            operator("+");
        } else if (id == R.id.buttonSubtract) {
            operator("-");
        } else if (id == R.id.buttonMultiply) {
            operator("x");
        } else if (id == R.id.buttonDivide) {
            operator("/");
        } else if (id == R.id.buttonEquals) {
            equals();
        } else if (id == R.id.buttonClear) {
            state.leftOperand = 0.0;
            state.rightOperand = 0.0;
            state.result = 0.0;
            state.operator = "";
            show("0");
        } else if (id == R.id.buttonToggleSign) {
            String text = display.getText().toString();
            display.setText(text.startsWith("-") ? text.substring(1) : "-" + text);
        } else if (id == R.id.buttonDecimalPoint) {
            String separator = String.valueOf(format.getDecimalFormatSymbols().getDecimalSeparator());
            if (resultShown) {
                show("0" + separator);
            } else if (!display.getText().toString().contains(separator)) {
                display.append(separator);
            }
            resultShown = Boolean.FALSE;
        } else {
            digit(((TextView) view).getText().toString());
        }
    }

    /** The delete key: takes the last character off the number being typed. */
    public final void delete() {
        String text = display.getText().toString();
        if (resultShown) {
            return;
        }
        text = text.substring(0, text.length() - 1);
        display.setText(text.isEmpty() || text.equals("-") ? "0" : text);
    }

    private void digit(String digit) {
        String text = display.getText().toString();
        if (resultShown || text.equals("0")) {
            display.setText(digit);
        } else if (text.equals("-0")) {
            display.setText("-" + digit);
        } else {
            display.append(digit);
        }
        resultShown = Boolean.FALSE;
    }

    /** Takes the number shown as the left operand, working out a pending sum first (12 + 7 x gives 19 x). */
    private void operator(String operator) {
        if (!state.operator.isEmpty() && !resultShown) {
            equals();
        }
        state.leftOperand = value();
        state.operator = operator;
        resultShown = Boolean.TRUE;
    }

    private void equals() {
        if (state.operator.isEmpty()) {
            return;
        }
        state.rightOperand = value();
        switch (state.operator) {
            case "+":
                state.result = state.leftOperand + state.rightOperand;
                break;
            case "-":
                state.result = state.leftOperand - state.rightOperand;
                break;
            case "x":
                state.result = state.leftOperand * state.rightOperand;
                break;
            default:
                state.result = state.leftOperand / state.rightOperand;
                break;
        }
        state.operator = "";
        show(format.format(state.result));
    }

    /** The number in the display (a result too big to write, such as a division by zero, is the last result). */
    private double value() {
        try {
            return format.parse(display.getText().toString()).doubleValue();
        } catch (ParseException e) {
            return state.result;
        }
    }

    private void show(String text) {
        display.setText(text);
        resultShown = Boolean.TRUE;
    }
}
