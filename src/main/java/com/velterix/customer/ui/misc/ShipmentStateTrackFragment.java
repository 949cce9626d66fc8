/*
 * Supplies only an empty view model to the base fragment and adds no view or behaviour of its own.
 */
package com.velterix.customer.ui.misc;

import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.customer.ui.base.BaseFragment;

public class ShipmentStateTrackFragment extends BaseFragment{
    @Override
    protected ViewModel getViewModel() {
        return new EmptyViewModel();
    }
}
