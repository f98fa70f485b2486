package unnamed;

/** The calculator window's sum: left and right operands, the pending operator (+ - x /, or "") and the last result. */
public final class CalculatorState {
    public double leftOperand;
    public double rightOperand;
    public double result;
    public String operator;
}
