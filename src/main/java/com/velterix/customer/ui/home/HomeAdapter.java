/*
 * Shows a list of shipments in a RecyclerView, each row inflated from the item_shipment
 * data-binding layout and bound to one Shipment. onCreateViewHolder inflates a binding that the
 * ViewHolder keeps, and onBindViewHolder hands it the shipment at that position and wires a row
 * click to the optional Listener.
 */
package com.velterix.customer.ui.home;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velterix.common.model.Shipment;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ItemShipmentBinding;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    /**
     * Held by reference as passed in; the row count and the bound items both read from this same
     * list.
     */
    private List<Shipment> shipments;
    private Listener listener;

    public HomeAdapter(List<Shipment> shipments) {
        this.shipments = shipments;
    }

    public interface Listener {
        void onClickShipment(Shipment shipment);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShipmentBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shipment, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Shipment item = shipments.get(position);
        holder.binding.setShipment(item);
        holder.binding.executePendingBindings(); // ngay lap tuc
        // The lambda captures this bind's item, so a click reports the shipment shown when the row
        // was last bound, and rebinding a recycled row replaces the handler; clicks do nothing
        // while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickShipment(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shipments.size();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        ItemShipmentBinding binding;

        public ViewHolder(ItemShipmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
