/*
 * Stands in for the platform's saved condition. Its JSON shape is the stand-in's own and plain:
 * {"filterCondition":{"filterRows":[{"fieldName":..,"compareType":<CompareTypeEnum id>,"value":..}]},
 *  "expression":<free-text filter>,"exprDesc":<description>}.
 */
package kd.bos.entity.botp;

import kd.bos.entity.filter.FilterCondition;

public class CRCondition {
    private FilterCondition filterCondition = new FilterCondition();
    private String expression;
    private String exprDesc;

    public FilterCondition getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(FilterCondition filterCondition) {
        this.filterCondition = filterCondition;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getExprDesc() {
        return exprDesc;
    }

    public void setExprDesc(String exprDesc) {
        this.exprDesc = exprDesc;
    }
}
