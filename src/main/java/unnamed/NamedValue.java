/*
 * A contract for an object that can report its name as a string.
 */
package unnamed;

public interface NamedValue {

    String getName();
}
