/*
 * Declares an activity-scoped component that reuses AppComponent's exposed bindings and adds the
 * Activity provided by ActivityModule.
 */
package com.velterix.common.di.component;

import android.app.Activity;

import com.velterix.common.di.module.ActivityModule;
import com.velterix.common.di.scope.PerActivity;

import dagger.Component;

@SuppressWarnings("unused")
@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {
    Activity activity();
}
