/*
 * Lifecycle contract that the base activity and fragments drive from onResume and onStop.
 */
package com.velterix.common.ui.base;

import rx.Subscription;

public interface ViewModel<M> {

    void onResume();

    M createModel();

    void exec(Subscription cmd);

    void unsubscribe();

    void onStop();
}
