/*
 * Binds a list of shipments to RecyclerView rows. Each row shows an image loaded through Picasso,
 * with the shipment set on the row binding. The adapter keeps the caller's list itself, so remove
 * changes that same list. An optional Listener receives row clicks.
 */
package com.velterix.customer.ui.retry;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.model.Shipment;
import com.velterix.common.view.transform.CircleTransform;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ItemShipmentRetryBinding;

import java.util.List;

public class ShipmentRetryAdapter extends RecyclerView.Adapter<ShipmentRetryAdapter.ViewHolder> {

    private final Picasso picasso;
    private List<Shipment> shipments;
    private Listener listener;

    public ShipmentRetryAdapter(final Picasso picasso, final List<Shipment> shipments) {
        this.shipments = shipments;
        this.picasso = picasso;

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ItemShipmentRetryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shipment_retry, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Shipment item = shipments.get(position);
        // The URL comes from the shipment's image field through Config.getImageUrl, and
        // CircleTransform is applied before the image reaches ivIcon.
        picasso.load(Config.getImageUrl(item.getImage())).transform(new CircleTransform()).into(holder.binding.ivIcon);
        holder.binding.setShipment(item);
        // Flushes the binding immediately so the row shows this shipment's data before it is
        // drawn, instead of waiting for the next frame.
        holder.binding.executePendingBindings();
        // The listener field is read at click time rather than bind time, so a setListener call
        // after binding still takes effect; with no listener the click does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickShipment(item);
            }
        });
    }

    public void remove(int position) {
        // Out-of-range positions, including -1, are ignored. delete is called on the model before
        // it is taken out of the list and the removal is announced.
        if(position >= 0 && position < shipments.size()) {
            shipments.get(position).delete();
            shipments.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return shipments.size();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemShipmentRetryBinding binding;

        public ViewHolder(final ItemShipmentRetryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface Listener {
        void onClickShipment(final Shipment shipment);
    }
}
