/*
 * Wraps a fixed task scope for ScopeHolder callers and reports itself as inactive whatever the
 * scope's state.
 */
package unnamed;

public final class ScopedJobHolder implements ScopeHolder {
    public final TaskScope scope;

    public ScopedJobHolder(final TaskScope scope) {
        this.scope = scope;
    }

    @Override
    public final TaskScope getScope() {
        return this.scope;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
