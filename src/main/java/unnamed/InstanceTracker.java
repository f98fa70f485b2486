/*
 * Holds each created instance of either nested subclass in one static HashSet, which keeps them
 * all reachable.
 */
package unnamed;

import java.util.HashSet;

public abstract class InstanceTracker {

    public static final class SecondTracked extends InstanceTracker {}

    public static final class FirstTracked extends InstanceTracker {}

    public static final HashSet<InstanceTracker> instances = new HashSet<>();

    // Every created instance registers itself
    public InstanceTracker() {
        instances.add(this);
    }
}
