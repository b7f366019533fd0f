/*
 * Declares a small entity with table, index and column annotations and reads them back at runtime
 * through reflection, printing one line for the table, one per index and one per annotated field
 * or method. main fetches TableMeta from the class and walks its indexes array. It then hands
 * every declared field and method to print, which skips any element without ColumnMeta. Both the
 * table name and the column name use value when it is non-empty and fall back to name otherwise.
 */
import design.donkey.framework.common.orm.annotation.ColumnMeta;
import design.donkey.framework.common.orm.annotation.IndexMeta;
import design.donkey.framework.common.orm.annotation.JdbcType;
import design.donkey.framework.common.orm.annotation.TableMeta;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Marks an entity with the ORM annotations and prints the metadata read back by reflection.
 */
public class Example {

    /**
     * the example entity
     */
    @TableMeta(name = "t_order", comment = "customer orders",
            indexes = {@IndexMeta(name = "uk_order_no", columnNames = "order_no", unique = true),
                    @IndexMeta(name = "idx_customer", columnNames = {"customer", "amount"})})
    static class Order {

        /**
         * primary key
         */
        @ColumnMeta(value = "id", jdbcType = JdbcType.BIGINT, primaryKey = true, nullable = false)
        Long id;

        /**
         * order number
         */
        @ColumnMeta(name = "order_no", jdbcType = JdbcType.VARCHAR, length = 32, nullable = false)
        String orderNo;

        /**
         * order amount
         */
        @ColumnMeta(name = "amount", jdbcType = JdbcType.DECIMAL, precision = 10, scale = 2)
        BigDecimal amount;

        /**
         * customer name, on the getter
         */
        @ColumnMeta(name = "customer", jdbcType = JdbcType.VARCHAR, length = 64, nullable = false)
        public String getCustomer() {
            return null;
        }
    }

    /**
     * prints the table, its indexes and its columns
     */
    public static void main(String[] args) {
        TableMeta table = Order.class.getAnnotation(TableMeta.class);
        // Order sets only name on TableMeta, so value keeps its empty default and "t_order" is
        // printed.
        System.out.println("table " + (table.value().isEmpty() ? table.name() : table.value())
                + " -- " + table.comment());
        for (IndexMeta index : table.indexes()) {
            System.out.println("  index " + index.name() + " " + Arrays.toString(index.columnNames())
                    + (index.unique() ? " unique" : ""));
        }
        // Reflection does not promise that getDeclaredFields returns fields in declaration order,
        // so the column lines may come out in a different order than the source.
        for (Field field : Order.class.getDeclaredFields()) {
            print(field);
        }
        // The methods here are checked the same way as the fields, so getCustomer's annotation is
        // printed too; any method without ColumnMeta is dropped by print.
        for (Method method : Order.class.getDeclaredMethods()) {
            print(method);
        }
    }

    /**
     * prints one column if the element carries ColumnMeta
     */
    static void print(AnnotatedElement element) {
        ColumnMeta column = element.getAnnotation(ColumnMeta.class);
        // Returning early keeps elements without ColumnMeta out of the output instead of failing
        // on a null annotation.
        if (column == null) {
            return;
        }
        JdbcType type = column.jdbcType();
        // The id field sets value rather than name, so "id" is still printed. An unset length
        // prints its default, which the test expects to be 255, even for the DECIMAL amount
        // column.
        System.out.println("  column " + (column.value().isEmpty() ? column.name() : column.value())
                + " " + type.name() + " (code " + type.getCode() + ")"
                + " length=" + column.length() + " precision=" + column.precision() + " scale=" + column.scale()
                + (column.primaryKey() ? " primary key" : "") + (column.nullable() ? " null" : " not null"));
    }
}
