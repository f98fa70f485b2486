/*
 * One lifecycle observer class serving two roles, chosen by kind. Kind 0 passes every event to
 * CallbackHost.handleLifecycleEvent, with target as the ScopedCallback and argument as the host.
 * Every other kind treats target as a CallbackRegistry and unregisters argument only on
 * ON_DESTROY, ignoring all other events.
 */
package unnamed;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LifecycleEventHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                CallbackHost.handleLifecycleEvent((ScopedCallback)this.target, (CallbackHost)this.argument, owner, event);
                return;
            default:
                CallbackRegistry registry = (CallbackRegistry)this.target;
                // Calling getClass makes a null registry throw a NullPointerException for any
                // event, not only on ON_DESTROY.
                registry.getClass();
                if (event == Lifecycle.Event.ON_DESTROY) {
                    registry.unregister((RegisteredCallback)this.argument);
                }
                return;
        }
    }
}
