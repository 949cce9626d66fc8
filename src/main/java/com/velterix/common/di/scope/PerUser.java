/*
 * A runtime-retained injection scope annotation for marking component-scoped bindings.
 */
package com.velterix.common.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerUser {
}
