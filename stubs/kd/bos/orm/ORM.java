/*
 * Stands in for the platform's ORM and its database: one in-memory store per entity name, rows
 * kept by primary key. Saved rows are kept as copies and every read hands out copies or plain
 * rows, so a caller's later changes reach the store only through another save.
 */
package kd.bos.orm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class ORM {
    private static final Map<String, Map<Object, DynamicObject>> STORE = new ConcurrentHashMap<>();

    public static ORM create() {
        return new ORM();
    }

    public DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
                                String orderBys, int top) {
        return new RowSet(select(entityName, selectFields, filters, orderBys, top));
    }

    public DynamicObjectCollection toPlainDynamicObjectCollection(DataSet dataSet) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        rows.addAll(((RowSet) dataSet).rows);
        return rows;
    }

    /**
     * Stand-in only: keeps a copy of the row in its entity's store, replacing the row with the
     * same primary key.
     */
    public static void save(DynamicObject dataEntity) {
        STORE.computeIfAbsent(dataEntity.getDataEntityType().getName(), name -> new LinkedHashMap<>())
                .put(dataEntity.getPkValue(), dataEntity.copy());
    }

    /**
     * Stand-in only: empties every store.
     */
    public static void clear() {
        STORE.clear();
    }

    /**
     * Stand-in only: the rows of an entity that pass every filter, in the order given
     * ("field asc|desc", comma-separated) and cut to top (0 or less: all). With selectFields null
     * they are copies of the stored objects; otherwise plain rows of the comma-separated
     * "path [alias]" fields, keyed by alias or path, a reference given as its primary key. A path
     * through an entry (srcentry.x) gives one row per entry row, and the filters apply to that row.
     */
    public static List<DynamicObject> select(String entityName, String selectFields, QFilter[] filters,
                                             String orderBys, int top) {
        List<String> paths = new ArrayList<>();
        List<String[]> fields = split(selectFields, paths);
        List<String[]> orders = split(orderBys, paths);
        List<QFilter> filterList = new ArrayList<>();
        if (filters != null) {
            Collections.addAll(filterList, filters);
            for (int i = 0; i < filterList.size(); i++) {
                filterList.get(i).getAnds().forEach(filterList::add);
                paths.add(String.valueOf(filterList.get(i).getProperty()));
            }
        }
        List<Row> matched = new ArrayList<>();
        for (DynamicObject head : STORE.getOrDefault(entityName, Collections.emptyMap()).values()) {
            String entry = paths.stream().map(path -> path.split("\\.")[0])
                    .filter(key -> head.get(key) instanceof DynamicObjectCollection).findFirst().orElse(null);
            List<Row> rows = new ArrayList<>();
            if (entry == null) {
                rows.add(new Row(head, null, null));
            } else {
                head.getDynamicObjectCollection(entry).forEach(entryRow -> rows.add(new Row(head, entry, entryRow)));
            }
            for (Row row : rows) {
                if (filters == null || Arrays.stream(filters).allMatch(filter -> filter.test(row::get))) {
                    matched.add(row);
                    if (selectFields == null) {
                        break;
                    }
                }
            }
        }
        Comparator<Row> order = (a, b) -> 0;
        for (String[] by : orders) {
            Comparator<Row> next = (a, b) -> QFilter.compare(a.get(by[0]), b.get(by[0]));
            order = order.thenComparing(by.length > 1 && "desc".equalsIgnoreCase(by[1]) ? next.reversed() : next);
        }
        matched.sort(order);
        List<DynamicObject> result = new ArrayList<>();
        for (Row row : top > 0 && matched.size() > top ? matched.subList(0, top) : matched) {
            if (selectFields == null) {
                result.add(row.head.copy());
                continue;
            }
            DynamicObject plain = new DynamicObject(row.head.getDataEntityType());
            for (String[] field : fields) {
                Object value = row.get(field[0]);
                plain.set(field[field.length - 1], value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value);
            }
            result.add(plain);
        }
        return result;
    }

    private static List<String[]> split(String list, List<String> paths) {
        List<String[]> items = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(",")) {
                String[] words = item.trim().split("\\s+");
                items.add(words);
                paths.add(words[0]);
            }
        }
        return items;
    }

    /**
     * One row of a query: the stored object, and the entry row when a path goes through an entry.
     */
    private static final class Row {
        private final DynamicObject head;
        private final String entry;
        private final DynamicObject entryRow;

        private Row(DynamicObject head, String entry, DynamicObject entryRow) {
            this.head = head;
            this.entry = entry;
            this.entryRow = entryRow;
        }

        private Object get(String path) {
            return entry != null && path.startsWith(entry + ".") ? entryRow.get(path.substring(entry.length() + 1)) : head.get(path);
        }
    }

    /**
     * The plain rows of one query.
     */
    private static final class RowSet implements DataSet {
        private final List<DynamicObject> rows;

        private RowSet(List<DynamicObject> rows) {
            this.rows = rows;
        }

        @Override
        public void close() {
        }
    }
}
