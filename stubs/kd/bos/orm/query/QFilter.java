/*
 * Stands in for the platform's query filter: "property operator value", with further filters
 * and-ed on. test evaluates it on a row (=, !=, >, >=, <, <=, in, like with %): a reference
 * compares by its primary key, numbers by value, dates by time. A filter made by of keeps its text
 * and is not evaluated here.
 */
package kd.bos.orm.query;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Holds one comparison and a list of and-ed filters; test checks its own comparison on a row, then
 * each and-ed filter in turn, and toString joins them with AND.
 */
public class QFilter implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String property;
    private final String cp;
    private final Object value;
    private final String text;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this(property, cp, value, null);
    }

    private QFilter(String property, String cp, Object value, String text) {
        this.property = property;
        this.cp = cp;
        this.value = value;
        this.text = text;
    }

    public static QFilter of(String text, Object... params) {
        return new QFilter(null, null, Arrays.asList(params), text);
    }

    /**
     * Adds to this filter and returns it, so a chain such as a.and(b).and(c) grows a itself.
     */
    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public String getProperty() {
        return property;
    }

    public String getCP() {
        return cp;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Stand-in only: the filters and-ed on this one.
     */
    public List<QFilter> getAnds() {
        return ands;
    }

    /**
     * Stand-in only: whether the row whose values valueOf gives by property path passes.
     */
    public boolean test(Function<String, Object> valueOf) {
        if (text != null) {
            throw new UnsupportedOperationException("a text filter is not evaluated by the stand-in: " + text);
        }
        Object actual = plain(valueOf.apply(property));
        boolean pass;
        switch (cp) {
            case "=":
                pass = same(actual, plain(value));
                break;
            case "!=":
                pass = !same(actual, plain(value));
                break;
            case ">":
                pass = actual != null && compare(actual, value) > 0;
                break;
            case ">=":
                pass = actual != null && compare(actual, value) >= 0;
                break;
            case "<":
                pass = actual != null && compare(actual, value) < 0;
                break;
            case "<=":
                pass = actual != null && compare(actual, value) <= 0;
                break;
            case "in":
                pass = values().stream().anyMatch(item -> same(actual, plain(item)));
                break;
            case "like":
                // The value is quoted and each % becomes .*, so "ab%" matches "abc" and "ab" but
                // not "xab".
                String regex = ("\\Q" + value + "\\E").replace("%", "\\E.*\\Q");
                pass = actual != null && Pattern.matches(regex, actual.toString());
                break;
            // Operators such as "not like", "not in" or "is null" land here and throw.
            default:
                throw new UnsupportedOperationException("operator not evaluated by the stand-in: " + cp);
        }
        return pass && ands.stream().allMatch(filter -> filter.test(valueOf));
    }

    private Collection<?> values() {
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        return value instanceof Object[] ? Arrays.asList((Object[]) value) : Arrays.asList(value);
    }

    private static Object plain(Object value) {
        return value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value;
    }

    private static boolean same(Object a, Object b) {
        boolean comparable = a instanceof Number && b instanceof Number || a instanceof Date && b instanceof Date;
        return comparable ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    /**
     * Stand-in only: orders two values as the filter does; null comes first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object a, Object b) {
        a = plain(a);
        b = plain(b);
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        return ((Comparable) a).compareTo(b);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(text != null ? text
                : property + " " + cp + " " + (value instanceof String ? "'" + value + "'" : String.valueOf(value)));
        for (QFilter filter : ands) {
            builder.append(" AND ").append(filter);
        }
        return builder.toString();
    }
}
