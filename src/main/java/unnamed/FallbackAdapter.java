/*
 * An AdapterBase subclass that adds nothing and uses only inherited behaviour.
 */
package unnamed;

public final class FallbackAdapter extends AdapterBase {}
