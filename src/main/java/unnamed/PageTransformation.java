/*
 * Union of page transition kinds, where each subclass wraps the template of its variant. PARSER is
 * the shared function that builds an instance from JSON.
 */
package unnamed;

public abstract class PageTransformation implements JsonSerializable {
    public final static PageTransformationParser PARSER;
    public Integer hashCodeCache;

    public static final class OverlapTransition extends PageTransformation {
        public final OverlapTemplate value;

        public OverlapTransition(final OverlapTemplate _value) {
            this.value = _value;
        }
    }

    public static final class SlideTransition extends PageTransformation {
        public final SlideTemplate value;

        public SlideTransition(final SlideTemplate _value) {
            this.value = _value;
        }
    }

    static {
        PARSER = PageTransformationParser.FROM_JSON;
    }
}
