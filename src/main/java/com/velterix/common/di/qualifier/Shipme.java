/*
 * A qualifier annotation, kept at runtime, that picks the Gson binding requested in
 * UserManagerModule.
 */
package com.velterix.common.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Shipme {
}
