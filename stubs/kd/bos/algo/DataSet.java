/*
 * Stands in for the platform's query result set; closing it throws no checked exception.
 */
package kd.bos.algo;

public interface DataSet extends AutoCloseable {

    @Override
    void close();
}
