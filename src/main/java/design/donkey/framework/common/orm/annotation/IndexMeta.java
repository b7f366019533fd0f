package design.donkey.framework.common.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used only inside TableMeta.indexes. columnNames has no default, so every index must list its
 * columns.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface IndexMeta {

    /**
     * name of index
     */
    String name() default "";

    /**
     * column name array in index
     */
    String[] columnNames();

    /**
     * whether is unique index
     */
    boolean unique() default false;

    /**
     * whether is primary key
     */
    boolean primaryKey() default false;
}
