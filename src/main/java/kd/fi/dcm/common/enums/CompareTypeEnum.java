/*
 * Maps SQL-style operator text to the platform filter's compare type ids, so an operator string
 * such as ">=" can be turned into the id that filter conditions use. Lookups scan all constants
 * and match on the operator text.
 */
package kd.fi.dcm.common.enums;

public enum CompareTypeEnum {
    equals("=", kd.bos.entity.filter.CompareTypeEnum.EQUAL.getId()),
    large_than(">", kd.bos.entity.filter.CompareTypeEnum.GREATER.getId()),
    less_than("<", kd.bos.entity.filter.CompareTypeEnum.LESS.getId()),
    large_equals(">=", kd.bos.entity.filter.CompareTypeEnum.GREATEROREQUAL.getId()),
    less_equals("<=", kd.bos.entity.filter.CompareTypeEnum.LESSOREQUAL.getId()),
    not_equals("!=", kd.bos.entity.filter.CompareTypeEnum.NOTEQUAL.getId()),
    /**
     * "<>" is a second spelling of "!=" and resolves to the same NOTEQUAL id, so either form gives
     * the same filter.
     */
    not_equals2("<>", kd.bos.entity.filter.CompareTypeEnum.NOTEQUAL.getId()),
    like("like", kd.bos.entity.filter.CompareTypeEnum.LIKE.getId()),
    not_like("not like", kd.bos.entity.filter.CompareTypeEnum.NOTLIKE.getId()),
    in("in", kd.bos.entity.filter.CompareTypeEnum.IN.getId()),
    not_in("not in", kd.bos.entity.filter.CompareTypeEnum.NOTIN.getId()),
    is_null("is null", kd.bos.entity.filter.CompareTypeEnum.ISNULL.getId()),
    is_notnull("is not null", kd.bos.entity.filter.CompareTypeEnum.ISNOTNULL.getId()),
    ;

    private String key;
    private String value;

    CompareTypeEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches on the operator text, not on the constant name, and the match is exact and
     * case-sensitive: "not like" gives the NOTLIKE id, while "NOT LIKE", "not_like", an unknown
     * operator or null give null.
     */
    public static String getValueByName(String key) {
        for (CompareTypeEnum compareTypeEnum : CompareTypeEnum.values()) {
            if (compareTypeEnum.getKey().equals(key)) {
                return compareTypeEnum.getValue();
            }
        }
        return null;
    }

}
