/*
 * Lets an object hand out its dependency component, typed by C, to callers.
 */
package com.velterix.common.di;

public interface HasComponent<C> {
    C getComponent();
}
