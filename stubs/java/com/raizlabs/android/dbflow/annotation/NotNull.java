// Stands in for DBFlow's @NotNull marker; the project only places it on methods and parameters.
package com.raizlabs.android.dbflow.annotation;

public @interface NotNull {
}
