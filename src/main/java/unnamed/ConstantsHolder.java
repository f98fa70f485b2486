/*
 * Exposes a single shared Pool, created once when the interface is initialized.
 */
package unnamed;

public interface ConstantsHolder {

    Pool DEFAULT_POOL = new Pool(24);

}
