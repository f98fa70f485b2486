/*
 * A type that can supply a DataSource through one getter.
 */
package unnamed;

public interface DataSourceHolder {
    DataSource getDataSource();
}
