/*
 * Shows the details of one shipment through data binding and keeps them current from bus events.
 * The shipment arrives wrapped in the fragment arguments and is saved into the instance state
 * while set. onCreateView restores it from the saved state before falling back to the arguments.
 * handlerBus replaces the bound shipment only when an update event carries the same id as the one
 * shown.
 */
package com.velterix.customer.ui.misc;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterix.common.model.Events;
import com.velterix.common.model.Shipment;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.customer.R;
import com.velterix.customer.databinding.FrgShipmentInfoBinding;
import com.velterix.customer.ui.base.BaseFragment;

import org.parceler.Parcels;

import timber.log.Timber;

public class ShipmentInfoFragment extends BaseFragment {

    /**
     * Set in onCreateView and replaced by matching update events; it stays null when no shipment
     * was passed in.
     */
    private Shipment shipment;
    private FrgShipmentInfoBinding binding;

    /**
     * Passing the shipment through arguments rather than a field lets it survive the system
     * recreating the fragment with its empty constructor.
     */
    public static ShipmentInfoFragment newInstance(Shipment shipment) {

        Bundle args = new Bundle();
        args.putParcelable("shipment", Parcels.wrap(shipment));
        ShipmentInfoFragment fragment = new ShipmentInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void handlerBus(@NonNull Object obj) {
        super.handlerBus(obj);
        if (obj instanceof Events.UpdateShipment){
            Shipment shipment = ((Events.UpdateShipment) obj).shipment;
            // Events carrying another shipment, or none, or arriving while no shipment is shown, are
            // logged and leave the current binding unchanged.
            if (shipment!=null&&this.shipment!=null&&shipment.getId()==this.shipment.getId()){
                this.shipment = shipment;
                // executePendingBindings applies the new shipment immediately instead of on the
                // next frame.
                binding.setShipment(shipment);
                binding.executePendingBindings();
            }
            else{
                Timber.i("got event update shipment but diff shipment -> do nothing");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shipment!=null){
            outState.putParcelable("shipment", Parcels.wrap(shipment));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.frg_shipment_info, container, false);
        // Prefer the saved shipment, fall back to the one passed in the arguments
        if (savedInstanceState!=null && savedInstanceState.containsKey("shipment")){
            shipment = Parcels.unwrap(savedInstanceState.getParcelable("shipment"));
        }
        // Example: a fresh fragment has no saved state, so the shipment comes from the arguments.
        // After a rotation the saved copy wins, which keeps any update received from the bus
        // instead of reverting to the original argument.
        if (shipment==null){
            shipment = Parcels.unwrap(getArguments().getParcelable("shipment"));
        }
        binding.setShipment(shipment);
        return binding.getRoot();
    }

    @Override
    protected ViewModel getViewModel() {
        return new EmptyViewModel();
    }
}
