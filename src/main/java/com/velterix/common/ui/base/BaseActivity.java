/*
 * Base for the app's activities. In onCreate it builds a dependency component through the
 * subclass's initComponent and exposes it through getComponent. It collects Rx subscriptions and
 * clears them on every pause, and it forwards onResume and onStop to the subclass's view model.
 * setDrawer stores the toggle that onPostCreate, onOptionsItemSelected and onConfigurationChanged
 * later use, so it must run before onPostCreate for the toggle to be synced. Back navigation
 * finishes the activity unless more than one fragment is on the back stack.
 */
package com.velterix.common.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.velterix.common.App;
import com.velterix.common.R;
import com.velterix.common.di.HasComponent;
import com.velterix.common.di.component.AppComponent;
import com.velterix.common.di.module.ActivityModule;
import com.velterix.common.model.Events;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity<C> extends AppCompatActivity implements HasComponent<C> {

    /**
     * Holds subscriptions passed to exec; clear() unsubscribes them in onPause but keeps the
     * container usable, so exec works again after resume.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private C component;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onPause() {
        super.onPause();
        compositeSubscription.clear();
    }

    protected Subscription exec(Subscription subscription) {
        compositeSubscription.add(subscription);
        return subscription;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getComponent returns null until this assignment runs.
        component = initComponent();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    abstract protected C initComponent();

    protected AppComponent getAppComponent() {
        return ((App) getApplication()).getAppComponent();
    }

    @Override
    public C getComponent() {
        return component;
    }

    public void onEvent(Events.RequestLoginEvent event) {

    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry or none, the activity finishes instead of popping, so the
        // first fragment added through addFragment is never removed to leave an empty container.
        // For example, a count of 2 pops back to the first fragment, and a count of 1 finishes.
        boolean isFinish = true;
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            isFinish = false;
        }

        if (isFinish) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        // Each added fragment goes on the back stack under its class name, and onBackPressed
        // counts these entries.
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }

    protected void setToolbar(Toolbar toolbar) {
        // toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    protected void setDrawer(DrawerLayout layout) {
        // Reset first, so a null layout, or a null toggle from an override, leaves no stale toggle
        // from an earlier call.
        drawerToggle = null;
        if (layout != null) {
            // setting drawer
            drawerToggle = onCreateActionBarDrawerToggle(layout, R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
            if (drawerToggle != null) {
                layout.setDrawerListener(drawerToggle);
            }
        }
    }

    protected ActionBarDrawerToggle onCreateActionBarDrawerToggle(DrawerLayout drawerLayout, int navigation_drawer_open, int navigation_drawer_close) {
        return drawerLayout == null ? null
                : new ActionBarDrawerToggle(this, drawerLayout, navigation_drawer_open, navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The options menu is rebuilt on each open and close, so it can match the drawer's
                // new state.
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }
        };
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            // Sync the toggle state after onRestoreInstanceState has occurred.
            drawerToggle.syncState();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // The toggle gets the first chance at the item. Home is treated as back only when there is
        // no toggle or the toggle declined the item, and any other unhandled item falls through to
        // the framework's result.
        if (drawerToggle == null || !drawerToggle.onOptionsItemSelected(item)) {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            } else {
                result = super.onOptionsItemSelected(item);
            }

        }

        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A null view model skips forwarding; getViewModel is called twice here, once to check and
        // once to forward.
        if(getViewModel() != null) {
            getViewModel().onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(getViewModel() != null) {
            getViewModel().onStop();
        }
    }

    protected abstract ViewModel getViewModel();
}
