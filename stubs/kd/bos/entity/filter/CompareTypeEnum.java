/*
 * Stands in for the platform's compare types: each has an id, which filter rows store, and the
 * operator it stands for. The ids are the stand-in's own.
 */
package kd.bos.entity.filter;

public enum CompareTypeEnum {
    EQUAL("1", "="),
    GREATER("2", ">"),
    LESS("3", "<"),
    GREATEROREQUAL("4", ">="),
    LESSOREQUAL("5", "<="),
    NOTEQUAL("6", "!="),
    LIKE("7", "like"),
    NOTLIKE("8", "not like"),
    IN("9", "in"),
    NOTIN("10", "not in"),
    ISNULL("11", "is null"),
    ISNOTNULL("12", "is not null");

    private final String id;
    final String operator;

    CompareTypeEnum(String id, String operator) {
        this.id = id;
        this.operator = operator;
    }

    public String getId() {
        return id;
    }
}
