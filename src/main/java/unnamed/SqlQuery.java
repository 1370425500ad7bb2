/*
 * Pairs a SQL string with a fixed-size array of string arguments; bindString is 1-based, so index
 * 1 fills args[0].
 */
package unnamed;

/* A SQL statement with its bound arguments. */
public final class SqlQuery {
    public final String sql;
    public final String[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    public void release() {
    }
}
