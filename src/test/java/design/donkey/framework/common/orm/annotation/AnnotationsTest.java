/*
 * Checks that the ORM annotations keep their attribute values and defaults when read back by
 * reflection, as an application would read them. Two nested entities are used: User sets most
 * attributes on the class, on fields and on an accessor, and Bare carries an empty TableMeta. Each
 * test reads annotations straight from the class, field or method and compares them with literals,
 * so the tests share no state and can run in any order. The last test fixes JdbcType's mapping to
 * java.sql.Types codes and its toString format.
 */
package design.donkey.framework.common.orm.annotation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.sql.Types;
import org.junit.jupiter.api.Test;

/**
 * Reads the annotations back from annotated test entities, as an application does.
 */
class AnnotationsTest {

    /**
     * entity with table, index and column metadata
     */
    @TableMeta(value = "t_user", name = "user", catalog = "cat", schema = "app", comment = "users",
            indexes = {@IndexMeta(name = "pk_user", columnNames = "id", primaryKey = true),
                    @IndexMeta(columnNames = {"login", "e_mail"}, unique = true)})
    static class User {

        /**
         * column with nothing set
         */
        @ColumnMeta
        Long id;

        /**
         * column with value beside name
         */
        @ColumnMeta(value = "login", name = "user_name", jdbcType = JdbcType.VARCHAR, length = 64,
                nullable = false, primaryKeyType = PrimaryKeyType.SOFT)
        String name;

        /**
         * column on an accessor method
         */
        @ColumnMeta(name = "e_mail")
        public String getEmail() {
            return null;
        }
    }

    /**
     * entity with an empty TableMeta
     */
    @TableMeta
    static class Bare {
    }

    /**
     * job 1: describe a table; unset attributes are empty
     */
    @Test
    void describesTable() {
        TableMeta t = User.class.getAnnotation(TableMeta.class);
        // Joining the five attributes gives one string to compare, and a wrong attribute shows up
        // in its own slash-separated slot.
        assertEquals("t_user/user/cat/app/users",
                String.join("/", t.value(), t.name(), t.catalog(), t.schema(), t.comment()));
        TableMeta bare = Bare.class.getAnnotation(TableMeta.class);
        // Concatenating the five unset string attributes and comparing the result with "" shows
        // that each one defaults to empty, because any non-empty default would lengthen the
        // result.
        assertEquals("", bare.value() + bare.name() + bare.catalog() + bare.schema() + bare.comment());
        assertEquals(0, bare.indexes().length);
    }

    /**
     * job 2: declare indexes, in order; columnNames has no default
     */
    @Test
    void declaresIndexesInOrder() throws Exception {
        IndexMeta[] indexes = User.class.getAnnotation(TableMeta.class).indexes();
        assertEquals(2, indexes.length);
        assertEquals("pk_user", indexes[0].name());
        // pk_user sets only primaryKey, so unique must stay at its false default.
        assertTrue(indexes[0].primaryKey() && !indexes[0].unique());
        assertArrayEquals(new String[]{"login", "e_mail"}, indexes[1].columnNames());
        assertTrue(indexes[1].unique() && !indexes[1].primaryKey());
        // getDefaultValue returns null when an annotation element declares no default, so every
        // IndexMeta use must spell out columnNames.
        assertNull(IndexMeta.class.getMethod("columnNames").getDefaultValue());
    }

    /**
     * job 3: describe a column on a field or an accessor, not on a class; unset attributes take
     * the documented defaults
     */
    @Test
    void describesColumn() throws Exception {
        ColumnMeta name = User.class.getDeclaredField("name").getAnnotation(ColumnMeta.class);
        // Both attributes are stored as written, and neither replaces the other inside the
        // annotation. Choosing between them is left to the reader, as Example does.
        assertEquals("login/user_name", name.value() + "/" + name.name());
        assertEquals(JdbcType.VARCHAR, name.jdbcType());
        assertEquals(64, name.length());
        assertFalse(name.nullable());
        assertEquals(PrimaryKeyType.SOFT, name.primaryKeyType());
        assertEquals("e_mail", User.class.getMethod("getEmail").getAnnotation(ColumnMeta.class).name());
        // assertArrayEquals also checks order, METHOD then FIELD. TYPE is missing from the array,
        // so ColumnMeta cannot be placed on a class.
        assertArrayEquals(new ElementType[]{ElementType.METHOD, ElementType.FIELD},
                ColumnMeta.class.getAnnotation(Target.class).value());

        ColumnMeta id = User.class.getDeclaredField("id").getAnnotation(ColumnMeta.class);
        assertEquals("", id.value() + id.name() + id.defaultValue() + id.defaultValueForUpdate()
                + id.comment() + id.columnDefinition());
        assertEquals(JdbcType.AUTO, id.jdbcType());
        assertEquals(255, id.length());
        // Summing the three int attributes checks precision, scale and location against 0 in one
        // assertion.
        assertEquals(0, id.precision() + id.scale() + id.location());
        assertEquals(PrimaryKeyType.JDBC, id.primaryKeyType());
        assertTrue(id.nullable());
        // One assertFalse over the OR chain checks that all five boolean flags default to false. A
        // failure will not say which flag was true.
        assertFalse(id.primaryKey() || id.unsigned() || id.zerofill() || id.unique() || id.ignore());
    }

    /**
     * job 4: map SQL types to java.sql.Types codes, several sharing one
     */
    @Test
    void mapsJdbcTypeCodes() {
        assertEquals(Types.VARCHAR, JdbcType.VARCHAR.getCode());
        // Four text sizes share LONGVARCHAR, so a code alone cannot be turned back into a single
        // JdbcType constant.
        for (JdbcType t : new JdbcType[]{JdbcType.TINYTEXT, JdbcType.TEXT, JdbcType.MEDIUMTEXT, JdbcType.LONGTEXT}) {
            assertEquals(Types.LONGVARCHAR, t.getCode());
        }
        for (JdbcType t : new JdbcType[]{JdbcType.TINYBLOB, JdbcType.BLOB, JdbcType.MEDIUMBLOB, JdbcType.LONGBLOB}) {
            assertEquals(Types.BLOB, t.getCode());
        }
        // JSON maps to VARCHAR and MEDIUMINT to INTEGER, so a constant's code cannot be inferred
        // from its name.
        assertEquals(Types.VARCHAR, JdbcType.JSON.getCode());
        assertEquals(Types.INTEGER, JdbcType.MEDIUMINT.getCode());
        // AUTO, the default jdbcType seen in describesColumn, maps to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, JdbcType.AUTO.getCode());
        // toString is overridden to show the code (Types.VARCHAR is 12) before the constant name.
        // name() stays the plain constant name, so lookups by name should use name().
        assertEquals("JdbcType{code=12} VARCHAR", JdbcType.VARCHAR.toString());
        assertEquals("VARCHAR", JdbcType.VARCHAR.name());
    }
}
