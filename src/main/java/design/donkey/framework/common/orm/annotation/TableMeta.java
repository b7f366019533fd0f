package design.donkey.framework.common.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime for reflection. value takes precedence over name, and both default to empty.
 * indexes defaults to empty, so no indexes are declared unless listed.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TableMeta {

    /**
     * catalog - this is not supported by MySQL
     */
    String catalog() default "";

    /**
     * schema - this is not supported by MySQL
     */
    String schema() default "";

    /**
     * table name - this will override {@link #name}
     */
    String value() default "";

    /**
     * table name
     */
    String name() default "";

    /**
     * comment
     */
    String comment() default "";

    /**
     * table index
     */
    IndexMeta[] indexes() default {};
}
