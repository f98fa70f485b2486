/*
 * A FeatureFlag that always reports disabled; because isEnabled is final, subclasses cannot
 * override it.
 */
package unnamed;

public class DisabledFeature extends FeatureFlag {

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
