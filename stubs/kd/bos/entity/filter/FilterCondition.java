/*
 * Stands in for the platform's filter condition. Its JSON shape is the stand-in's own and plain:
 * rows of field name, compare type id (CompareTypeEnum) and value.
 */
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.List;

public class FilterCondition {
    private List<FilterRow> filterRows = new ArrayList<>();

    public List<FilterRow> getFilterRows() {
        return filterRows;
    }

    public void setFilterRows(List<FilterRow> filterRows) {
        this.filterRows = filterRows;
    }

    /**
     * One row: field, compare type id, value.
     */
    public static class FilterRow {
        public String fieldName;
        public String compareType;
        public Object value;
    }
}
