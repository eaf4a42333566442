/*
 * Stands in for the platform's result set handler: turns the rows of a query into a value.
 */
package kd.bos.db;

import java.sql.ResultSet;

public interface ResultSetHandler<T> {

    T handle(ResultSet resultSet) throws Exception;
}
