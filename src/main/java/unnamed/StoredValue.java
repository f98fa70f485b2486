/*
 * Pairs a name with a value of one of six kinds, each kind a nested final subclass with
 * value-based equals, hashCode and toString; the subclasses differ only in the value's type.
 * getValue tests the concrete class in turn and returns the value as one Object: a String as it
 * is, the long, boolean and double boxed, and the colour int and URL string wrapped in ColorValue
 * and UrlValue. ValueType lists six lowercase type strings and maps a string back to its constant.
 */
package unnamed;

import java.util.Objects;

/**
 * A named value of one of the supported value types.
 */
public abstract class StoredValue {

    /**
     * Each subclass returns the name it was built with.
     */
    public abstract String getName();

    /**
     * Any subclass other than the six tested here reaches NoMatchingBranchException, so a new kind
     * needs its own branch.
     */
    public final Object getValue() {
        if (this instanceof StringStoredValue) {
            return ((StringStoredValue) this).value;
        }
        if (this instanceof IntegerStoredValue) {
            // Boxed as Long because the field is a long: a value of 5 gives Long 5, which does not
            // equal Integer 5.
            return Long.valueOf(((IntegerStoredValue) this).value);
        }
        if (this instanceof BooleanStoredValue) {
            return Boolean.valueOf(((BooleanStoredValue) this).value);
        }
        if (this instanceof DoubleStoredValue) {
            return Double.valueOf(((DoubleStoredValue) this).value);
        }
        if (this instanceof ColorStoredValue) {
            // Colours come back wrapped in ColorValue rather than as a bare Integer.
            return new ColorValue(((ColorStoredValue) this).value);
        }
        if (this instanceof UrlStoredValue) {
            return new UrlValue(((UrlStoredValue) this).value);
        }
        throw new NoMatchingBranchException();
    }

    public static final class StringStoredValue extends StoredValue {
        public final String name;
        public final String value;

        public StringStoredValue(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public final String getName() {
            return name;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof check on a final class means a StringStoredValue never equals a
            // UrlStoredValue, even with the same name and text.
            if (!(o instanceof StringStoredValue)) {
                return false;
            }
            StringStoredValue other = (StringStoredValue) o;
            // Objects.equals treats two nulls as equal here.
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            if (!Objects.equals(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // 31 times the name hash plus the value hash, so equal objects hash alike; a name hash
            // of 2 and a value hash of 3 give 65.
            int result = name.hashCode() * 31;
            return value.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "StringStoredValue(name=" + name + ", value=" + value + ")";
        }
    }

    public static final class IntegerStoredValue extends StoredValue {
        public final String name;
        public final long value;

        public IntegerStoredValue(String name, long value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public final String getName() {
            return name;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IntegerStoredValue)) {
                return false;
            }
            IntegerStoredValue other = (IntegerStoredValue) o;
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            // A primitive comparison, with no boxing involved.
            return value == other.value;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode folds the long's two 32-bit halves into one int before it is added to
            // 31 times the name hash.
            int result = name.hashCode() * 31;
            return Long.hashCode(value) + result;
        }

        @Override
        public final String toString() {
            return "IntegerStoredValue(name=" + name + ", value=" + value + ")";
        }
    }

    public static final class BooleanStoredValue extends StoredValue {
        public final String name;
        public final boolean value;

        public BooleanStoredValue(String name, boolean value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public final String getName() {
            return name;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BooleanStoredValue)) {
                return false;
            }
            BooleanStoredValue other = (BooleanStoredValue) o;
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            return value == other.value;
        }

        @Override
        public final int hashCode() {
            int result = name.hashCode() * 31;
            // true adds 1 and false adds 0, so ("a", true) hashes one higher than ("a", false).
            return result + (value ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "BooleanStoredValue(name=" + name + ", value=" + value + ")";
        }
    }

    public static final class DoubleStoredValue extends StoredValue {
        public final String name;
        public final double value;

        public DoubleStoredValue(String name, double value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public final String getName() {
            return name;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DoubleStoredValue)) {
                return false;
            }
            DoubleStoredValue other = (DoubleStoredValue) o;
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            // Double.compare instead of ==, so NaN equals NaN and 0.0 differs from -0.0, in line
            // with Double.hashCode below.
            return Double.compare(value, other.value) == 0;
        }

        @Override
        public final int hashCode() {
            int result = name.hashCode() * 31;
            // Double.hashCode works on the bits of the double, which keeps it consistent with
            // Double.compare above.
            return Double.hashCode(value) + result;
        }

        @Override
        public final String toString() {
            return "DoubleStoredValue(name=" + name + ", value=" + value + ")";
        }
    }

    public static final class ColorStoredValue extends StoredValue {
        public final String name;
        public final int value;

        public ColorStoredValue(String name, int value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public final String getName() {
            return name;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ColorStoredValue)) {
                return false;
            }
            ColorStoredValue other = (ColorStoredValue) o;
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            return value == other.value;
        }

        @Override
        public final int hashCode() {
            int result = name.hashCode() * 31;
            // Integer.hashCode is the int itself, so ("c", 7) hashes to 31 times the hash of "c",
            // plus 7.
            return Integer.hashCode(value) + result;
        }

        @Override
        public final String toString() {
            // Prints the colour through ColorValue.format instead of as a raw int.
            return "ColorStoredValue(name=" + name + ", value=" + ColorValue.format(value) + ")";
        }
    }

    public static final class UrlStoredValue extends StoredValue {
        public final String name;
        /**
         * Stored as a plain String; getValue wraps it in UrlValue.
         */
        public final String value;

        public UrlStoredValue(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public final String getName() {
            return name;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UrlStoredValue)) {
                return false;
            }
            UrlStoredValue other = (UrlStoredValue) o;
            if (!Objects.equals(name, other.name)) {
                return false;
            }
            if (!Objects.equals(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same scheme as StringStoredValue, so equal name and text give equal hashes in both
            // classes, though equals still tells them apart.
            int result = name.hashCode() * 31;
            return value.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "UrlStoredValue(name=" + name + ", value=" + value + ")";
        }
    }

    /**
     * Each constant carries the lowercase string that fromValue matches against.
     */
    public enum ValueType {
        STRING("string"),
        INTEGER("integer"),
        BOOLEAN("boolean"),
        NUMBER("number"),
        COLOR("color"),
        URL("url");

        /**
         * fromValue is static, so it can be called on ValueTypeConverter without this instance.
         */
        public static final ValueTypeConverter Converter = new ValueTypeConverter();
        final String value;

        public static final class ValueTypeConverter {
            // Returns null when no type has the given value
            public static ValueType fromValue(String s) {
                // Tries the constants in declaration order with an exact, case-sensitive match:
                // "url" gives URL but "URL" gives null. A null s throws NullPointerException at
                // the first equals.
                ValueType type = ValueType.STRING;
                if (!s.equals(type.value)) {
                    type = ValueType.INTEGER;
                    if (!s.equals(type.value)) {
                        type = ValueType.BOOLEAN;
                        if (!s.equals(type.value)) {
                            type = ValueType.NUMBER;
                            if (!s.equals(type.value)) {
                                type = ValueType.COLOR;
                                if (!s.equals(type.value)) {
                                    type = ValueType.URL;
                                    if (!s.equals(type.value)) {
                                        type = null;
                                    }
                                }
                            }
                        }
                    }
                }
                return type;
            }
        }

        private ValueType(String str) {
            this.value = str;
        }
    }
}
