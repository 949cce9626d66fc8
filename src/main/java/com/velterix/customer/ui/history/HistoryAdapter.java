/*
 * Binds a list of shipments to item_history rows. Each row shows the tracking number, creation
 * date, rounded COD amount and status text. A ViewHolder captures the click listener when it is
 * created and records its current shipment on each bind. A click on the row root then forwards
 * both the view and that shipment to the listener.
 */
package com.velterix.customer.ui.history;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterix.common.model.Shipment;
import com.velterix.common.util.DateTimeFormatUtil;
import com.velterix.common.util.Util;
import com.velterix.common.util.Utils;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ItemHistoryBinding;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * Held by reference, and getItemCount reads its size on each call.
     */
    private List<Shipment> shipments;
    private OnClickListener onClickListener;

    public HistoryAdapter(@NonNull List<Shipment> shipments) {
        this.shipments = shipments;
    }

    /**
     * Must be set before rows are created: onCreateViewHolder passes the listener in, so holders
     * built earlier keep the old value.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_history, parent, false);
        return new ViewHolder(binding, onClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Shipment shippment = shipments.get(position);
        // Recorded so a click reports the shipment the holder currently shows after being
        // recycled.
        holder.shipment = shippment;
        ItemHistoryBinding binding = holder.binding;
        binding.tvId.setText(Util.formatString(shippment.getTrackingNumber()));
        // The creation time is converted to epoch milliseconds before formatting.
        binding.tvDate.setText(DateTimeFormatUtil.longDateToString(shippment.getCreatedAt().toDate().getTime()));
        // The COD value is rounded to the nearest whole number before currency formatting. For
        // example, 12500.6 becomes 12501.
        binding.tvPrice.setText(Utils.formatCurrency(Math.round(shippment.getCod())));
        binding.tvStatus.setText(shippment.getStatus().getContent());
    }

    @Override
    public int getItemCount() {
        return shipments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHistoryBinding binding;
        final OnClickListener listener;
        private Shipment shipment;

        public ViewHolder(ItemHistoryBinding itemView, OnClickListener listener) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.listener = listener;
            this.binding.getRoot().setOnClickListener(v -> {
                // A click before the first bind, or with no listener set, does nothing.
                if (listener != null && shipment != null) {
                    listener.onClick(v, shipment);
                }
            });
        }
    }

    public interface OnClickListener {
        void onClick(View view, Shipment shipment);
    }
}
