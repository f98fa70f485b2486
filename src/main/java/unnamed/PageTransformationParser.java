/*
 * Converts a JSON object into a page transformation, given a parsing environment. The type string
 * read from the object picks one of three paths. "slide" and "overlap" read each optional field
 * with its own converter, validator and template default, then wrap the built template in the
 * matching subclass. Any other type is handed to a template registered in the environment.
 * PageTransformation.PARSER points to the single shared instance, so the two classes rely on each
 * other's static initialization.
 */
package unnamed;

import org.json.JSONObject;

public final class PageTransformationParser extends Lambda implements Function2 {
    /**
     * Created once in the static block with arity 2, which matches the env and JSON arguments of
     * invoke.
     */
    public static final PageTransformationParser FROM_JSON;

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Both arguments are cast without checks, so callers must pass a ParsingEnv first and a
        // JSONObject second; the null checks then fail fast, naming the parameters env and it.
        final ParsingEnv parsingEnv = (ParsingEnv) o;
        final JSONObject jsonObject = (JSONObject) o1;
        Intrinsics.f(parsingEnv, "env");
        Intrinsics.f(jsonObject, "it");
        final PageTransformationParser parser = PageTransformation.PARSER;
        final ErrorLogger env = parsingEnv.getLogger();
        // The type discriminator is read with an always-valid validator and the environment's
        // logger; it is used straight away with equals, so a null here would throw.
        final String s = (String) JsonFields.readType(jsonObject, JsonExpressionReader.ALWAYS_VALID, env, parsingEnv);
        PageTransformation result = null;
        SlideTemplate t = null;
        if (s.equals("slide")) {
            final ValueExpression<AnimationInterpolator> interpolatorDefault = SlideTemplate.INTERPOLATOR_DEFAULT;
            // Every field read in this branch reports problems through this logger, which is built
            // from the environment and the same JSON object.
            final ErrorLogger resolver = EnvChecks.checkedLogger(parsingEnv, "env", "json", jsonObject);
            final AnimationInterpolator.Converter companion = AnimationInterpolator.Converter;
            companion.getClass();
            final Function1 converter = AnimationInterpolator.FROM_STRING;
            final ValueExpression<AnimationInterpolator> interpolatorFallback = SlideTemplate.INTERPOLATOR_DEFAULT;
            final EnumTypeHelper interpolatorValidator = SlideTemplate.INTERPOLATOR_TYPE_HELPER;
            final ValueValidator alwaysValid = JsonExpressionReader.ALWAYS_VALID;
            // Reads the optional interpolator key and turns its string into an
            // AnimationInterpolator through FROM_STRING; the enum type helper limits it to known
            // values, and the template default is passed as the fallback.
            ValueExpression interpolatorResolved = JsonExpressionReader.readOptional(jsonObject, "interpolator", converter, alwaysValid, resolver, interpolatorFallback, interpolatorValidator);

            // When readOptional yields null, the default is used instead, so each constructor
            // argument is either the parsed expression or the template's default; every field
            // below follows the same step.
            if (interpolatorResolved == null) {
                interpolatorResolved = interpolatorFallback;
            }

            final NumberToDoubleConverter doubleConverter = ValueConverters.NUMBER_TO_DOUBLE;
            final AlphaValidator alphaValidator = SlideTemplate.NEXT_PAGE_ALPHA_VALIDATOR;
            final ValueExpression<Double> nextPageAlphaDefault = SlideTemplate.NEXT_PAGE_ALPHA_DEFAULT;
            final ValueTypeHelper doubleValidator = TypeHelpers.DOUBLE;
            // Numeric fields go through NUMBER_TO_DOUBLE and a field-specific validator. Example:
            // {"type":"slide","next_page_alpha":0.5} keeps 0.5 if the alpha validator accepts it,
            // and every other field ends up with its SlideTemplate default.
            ValueExpression nextPageAlphaResolved = JsonExpressionReader.readOptional(jsonObject, "next_page_alpha", doubleConverter, alphaValidator, resolver, nextPageAlphaDefault, doubleValidator);

            if (nextPageAlphaResolved == null) {
                nextPageAlphaResolved = nextPageAlphaDefault;
            }

            final ScaleValidator scaleValidator = SlideTemplate.NEXT_PAGE_SCALE_VALIDATOR;
            final ValueExpression<Double> nextPageScaleDefault = SlideTemplate.NEXT_PAGE_SCALE_DEFAULT;
            ValueExpression nextPageScaleResolved = JsonExpressionReader.readOptional(jsonObject, "next_page_scale", doubleConverter, scaleValidator, resolver, nextPageScaleDefault, doubleValidator);

            if (nextPageScaleResolved == null) {
                nextPageScaleResolved = nextPageScaleDefault;
            }

            final PreviousAlphaValidator prevAlphaValidator = SlideTemplate.PREVIOUS_PAGE_ALPHA_VALIDATOR;
            final ValueExpression<Double> previousPageAlphaDefault = SlideTemplate.PREVIOUS_PAGE_ALPHA_DEFAULT;
            ValueExpression previousPageAlphaResolved = JsonExpressionReader.readOptional(jsonObject, "previous_page_alpha", doubleConverter, prevAlphaValidator, resolver, previousPageAlphaDefault, doubleValidator);

            if (previousPageAlphaResolved == null) {
                previousPageAlphaResolved = previousPageAlphaDefault;
            }

            final FractionValidator prevScaleValidator = SlideTemplate.PREVIOUS_PAGE_SCALE_VALIDATOR;
            final ValueExpression<Double> previousPageScaleDefault = SlideTemplate.PREVIOUS_PAGE_SCALE_DEFAULT;
            ValueExpression previousPageScaleResolved = JsonExpressionReader.readOptional(jsonObject, "previous_page_scale", doubleConverter, prevScaleValidator, resolver, previousPageScaleDefault, doubleValidator);

            if (previousPageScaleResolved == null) {
                previousPageScaleResolved = previousPageScaleDefault;
            }

            // The constructor takes the fields in this order: interpolator, next page alpha, next
            // page scale, previous page alpha, previous page scale. Swapping two of the doubles
            // would still compile but would mix up their values.
            t = new SlideTemplate((ValueExpression)interpolatorResolved, (ValueExpression)nextPageAlphaResolved, (ValueExpression)nextPageScaleResolved, (ValueExpression)previousPageAlphaResolved, (ValueExpression)previousPageScaleResolved);
            result = new PageTransformation.SlideTransition(t);
        } else if (s.equals("overlap")) {
            final ValueExpression<AnimationInterpolator> interpolatorDefault = OverlapTemplate.INTERPOLATOR_DEFAULT;
            final ErrorLogger resolver = EnvChecks.checkedLogger(parsingEnv, "env", "json", jsonObject);
            final AnimationInterpolator.Converter companion = AnimationInterpolator.Converter;
            companion.getClass();
            final Function1 converter = AnimationInterpolator.FROM_STRING;
            final ValueExpression<AnimationInterpolator> interpolatorFallback = OverlapTemplate.INTERPOLATOR_DEFAULT;
            final EnumTypeHelper interpolatorValidator = OverlapTemplate.INTERPOLATOR_TYPE_HELPER;
            final ValueValidator alwaysValid = JsonExpressionReader.ALWAYS_VALID;
            ValueExpression interpolatorResolved = JsonExpressionReader.readOptional(jsonObject, "interpolator", converter, alwaysValid, resolver, interpolatorFallback, interpolatorValidator);

            if (interpolatorResolved == null) {
                interpolatorResolved = interpolatorFallback;
            }

            final NumberToDoubleConverter doubleConverter = ValueConverters.NUMBER_TO_DOUBLE;
            final FractionValidator alphaValidator = OverlapTemplate.NEXT_PAGE_ALPHA_VALIDATOR;
            final ValueExpression<Double> nextPageAlphaDefault = OverlapTemplate.NEXT_PAGE_ALPHA_DEFAULT;
            final ValueTypeHelper doubleValidator = TypeHelpers.DOUBLE;
            ValueExpression nextPageAlphaResolved = JsonExpressionReader.readOptional(jsonObject, "next_page_alpha", doubleConverter, alphaValidator, resolver, nextPageAlphaDefault, doubleValidator);

            if (nextPageAlphaResolved == null) {
                nextPageAlphaResolved = nextPageAlphaDefault;
            }

            final ScaleBoundValidator scaleValidator = OverlapTemplate.NEXT_PAGE_SCALE_VALIDATOR;
            final ValueExpression<Double> nextPageScaleDefault = OverlapTemplate.NEXT_PAGE_SCALE_DEFAULT;
            ValueExpression nextPageScaleResolved = JsonExpressionReader.readOptional(jsonObject, "next_page_scale", doubleConverter, scaleValidator, resolver, nextPageScaleDefault, doubleValidator);

            if (nextPageScaleResolved == null) {
                nextPageScaleResolved = nextPageScaleDefault;
            }

            final AlphaBoundValidator prevAlphaValidator = OverlapTemplate.PREVIOUS_PAGE_ALPHA_VALIDATOR;
            final ValueExpression<Double> previousPageAlphaDefault = OverlapTemplate.PREVIOUS_PAGE_ALPHA_DEFAULT;
            ValueExpression previousPageAlphaResolved = JsonExpressionReader.readOptional(jsonObject, "previous_page_alpha", doubleConverter, prevAlphaValidator, resolver, previousPageAlphaDefault, doubleValidator);

            if (previousPageAlphaResolved == null) {
                previousPageAlphaResolved = previousPageAlphaDefault;
            }

            final ScaleValidator prevScaleValidator = OverlapTemplate.PREVIOUS_PAGE_SCALE_VALIDATOR;
            final ValueExpression<Double> previousPageScaleDefault = OverlapTemplate.PREVIOUS_PAGE_SCALE_DEFAULT;
            ValueExpression previousPageScaleResolved = JsonExpressionReader.readOptional(jsonObject, "previous_page_scale", doubleConverter, prevScaleValidator, resolver, previousPageScaleDefault, doubleValidator);

            if (previousPageScaleResolved == null) {
                previousPageScaleResolved = previousPageScaleDefault;
            }

            // Only the overlap variant has this sixth field; its value is converted with
            // ANY_TO_BOOLEAN and checked against the boolean type helper.
            final AnyToBooleanConverter boolType = ValueConverters.ANY_TO_BOOLEAN;
            final ValueExpression<Boolean> reversedDefault = OverlapTemplate.REVERSED_STACKING_ORDER_DEFAULT;
            ValueExpression reversedResolved = JsonExpressionReader.readOptional(jsonObject, "reversed_stacking_order", boolType, alwaysValid, resolver, reversedDefault, TypeHelpers.BOOLEAN);

            if (reversedResolved == null) {
                reversedResolved = reversedDefault;
            }

            final OverlapTemplate overlapTemplate = new OverlapTemplate((ValueExpression)interpolatorResolved, (ValueExpression)nextPageAlphaResolved, (ValueExpression)nextPageScaleResolved, (ValueExpression)previousPageAlphaResolved, (ValueExpression)previousPageScaleResolved, (ValueExpression)reversedResolved);
            result = new PageTransformation.OverlapTransition(overlapTemplate);
        } else {
            // Other type names are looked up among the environment's templates, keyed by the type
            // string.
            final JsonTemplate factory = parsingEnv.getTemplates().getTemplate(s, jsonObject);
            PageTransformationTemplate deserializer;
            // A template of any other kind is treated as absent, so it ends in the same error as
            // an unknown name.
            if (factory instanceof PageTransformationTemplate) {
                deserializer = (PageTransformationTemplate)factory;
            } else {
                deserializer = null;
            }
            if (deserializer != null) {
                result = deserializer.resolve(parsingEnv, jsonObject);
            } else {
                // The error is thrown rather than returned, so invoke never yields null: each
                // branch either assigns result or throws.
                throw ViewBinder.invalidValue(jsonObject, "type", s);
            }
        }

        return result;
    }

    public PageTransformationParser(int arity) {
        super(arity);
    }

    static {
        FROM_JSON = new PageTransformationParser(2);
    }
}
