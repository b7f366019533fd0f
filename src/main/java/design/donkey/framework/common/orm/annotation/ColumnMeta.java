package design.donkey.framework.common.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so it can be read by reflection from a field or accessor method. value is an
 * alias of name, and both default to empty, as do defaultValue, comment and columnDefinition.
 * Unset numeric attributes fall back to length 255 and precision and scale 0.
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnMeta {

    /**
     * alias of name
     */
    String value() default "";

    /**
     * column name
     */
    String name() default "";

    /**
     * sql type defined by {@link JdbcType}
     */
    JdbcType jdbcType() default JdbcType.AUTO;

    /**
     * column length
     */
    int length() default 255;

    /**
     * numeric precision
     */
    int precision() default 0;

    /**
     * numeric scale
     */
    int scale() default 0;

    /**
     * whether primary key
     */
    boolean primaryKey() default false;

    /**
     * primary key type
     */
    PrimaryKeyType primaryKeyType() default PrimaryKeyType.JDBC;

    /**
     * only support mysql
     */
    boolean unsigned() default false;

    /**
     * whether null is acceptable
     */
    boolean nullable() default true;

    /**
     * only support mysql
     */
    boolean zerofill() default false;

    /**
     * default NULL
     */
    String defaultValue() default "";

    /**
     * only support mysql
     * default CURRENT_TIMESTAMP
     */
    String defaultValueForUpdate() default "";

    /**
     * comment
     */
    String comment() default "";

    /**
     * short circuit for field type
     */
    String columnDefinition() default "";

    /**
     * location in table
     */
    int location() default 0;

    /**
     * whether column value is unique
     */
    boolean unique() default false;

    /**
     * whether ignore this column when DDL WRITE to database
     */
    boolean ignore() default false;
}
