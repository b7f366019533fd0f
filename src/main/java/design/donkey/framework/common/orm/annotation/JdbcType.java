/*
 * Lists the column SQL types a column can declare, each paired with a java.sql.Types code. Several
 * constants share one code: the four TEXT kinds map to LONGVARCHAR, the four BLOB kinds to BLOB,
 * JSON to VARCHAR, and DATETIME and TIMESTAMP map to TIMESTAMP and TIMESTAMP_WITH_TIMEZONE
 * respectively. AUTO, the default in column metadata, carries Integer.MAX_VALUE, which lies above
 * every java.sql.Types code.
 */
package design.donkey.framework.common.orm.annotation;

import java.sql.Types;

public enum JdbcType {
    /**
     * CHAR
     */
    CHAR(Types.CHAR),
    /**
     * VARCHAR
     */
    VARCHAR(Types.VARCHAR),
    /**
     * TINYTEXT
     */
    TINYTEXT(Types.LONGVARCHAR),
    /**
     * TEXT
     */
    TEXT(Types.LONGVARCHAR),
    /**
     * MEDIUMTEXT
     */
    MEDIUMTEXT(Types.LONGVARCHAR),
    /**
     * LONGTEXT
     */
    LONGTEXT(Types.LONGVARCHAR),
    /**
     * TINYINT
     */
    TINYINT(Types.TINYINT),
    /**
     * SMALLINT
     */
    SMALLINT(Types.SMALLINT),
    /**
     * MEDIUMINT
     */
    MEDIUMINT(Types.INTEGER),
    /**
     * INT
     */
    INT(Types.INTEGER),
    /**
     * BIGINT
     */
    BIGINT(Types.BIGINT),
    /**
     * DECIMAL
     */
    DECIMAL(Types.DECIMAL),
    /**
     * TIME
     */
    TIME(Types.TIME),
    /**
     * DATE
     */
    DATE(Types.DATE),
    /**
     * DATETIME
     */
    DATETIME(Types.TIMESTAMP),
    /**
     * TIMESTAMP
     */
    TIMESTAMP(Types.TIMESTAMP_WITH_TIMEZONE),
    /**
     * BIT
     */
    BIT(Types.BIT),
    /**
     * BINARY
     */
    BINARY(Types.BINARY),
    /**
     * VARBINARY
     */
    VARBINARY(Types.VARBINARY),
    /**
     * TINYBLOB
     */
    TINYBLOB(Types.BLOB),
    /**
     * BLOB
     */
    BLOB(Types.BLOB),
    /**
     * MEDIUMBLOB
     */
    MEDIUMBLOB(Types.BLOB),
    /**
     * LONGBLOB
     */
    LONGBLOB(Types.BLOB),

    /**
     * JSON
     */
    JSON(Types.VARCHAR),
    /**
     * AUTO
     */
    AUTO(Integer.MAX_VALUE);

    /**
     * Boxed Integer set once per constant, so compare codes with equals rather than ==.
     */
    private final Integer code;

    private JdbcType(Integer code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Appends the constant name, e.g. VARCHAR gives "JdbcType{code=12} VARCHAR".
        return "JdbcType{" +
                "code=" + code +
                "} " + super.toString();
    }

    /**
     * Shared codes make a reverse lookup from code to constant ambiguous.
     */
    public Integer getCode() {
        return code;
    }
}
