/*
 * Stands in for the platform's filter builder: turns the rows of a filter condition into the and
 * of their QFilters, each compare type id back into its operator; null when there are no rows.
 * The entity type and the two flags are not read here.
 */
package kd.bos.entity.filter;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class FilterBuilder {
    private final FilterCondition filterCondition;
    private QFilter qFilter;

    public FilterBuilder(MainEntityType entityType, FilterCondition filterCondition, boolean flag) {
        this.filterCondition = filterCondition;
    }

    public void buildFilter(boolean flag) {
        qFilter = null;
        for (FilterCondition.FilterRow row : filterCondition.getFilterRows()) {
            String operator = null;
            for (CompareTypeEnum compareType : CompareTypeEnum.values()) {
                if (compareType.getId().equals(row.compareType)) {
                    operator = compareType.operator;
                }
            }
            if (operator == null) {
                throw new IllegalArgumentException("unknown compare type: " + row.compareType);
            }
            QFilter filter = new QFilter(row.fieldName, operator, row.value);
            qFilter = qFilter == null ? filter : qFilter.and(filter);
        }
    }

    public QFilter getQFilter() {
        return qFilter;
    }
}
