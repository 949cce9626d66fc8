// Stands in for DBFlow's QueryBuilder: only the back-quoting of names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /** "name" becomes "`name`"; an already quoted "`name`" is returned unchanged. */
    public static String quoteIfNeeded(String name) {
        if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        // Null gives "`null`"; DBFlow returns null.
        return "`" + name + "`";
    }
}
