package design.donkey.framework.common.orm.annotation;

/**
 * ColumnMeta.primaryKeyType defaults to JDBC.
 */
public enum PrimaryKeyType {

    /**
     * save model by java client, e.g. spring, mybatis
     */
    JDBC,
    /**
     * save model by spring, mybatis and then fetch generated primary key back to model - for spring and mybatis under this type
     */
    SOFT,
}
