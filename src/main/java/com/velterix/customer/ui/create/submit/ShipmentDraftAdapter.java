/*
 * Shows a list of shipment drafts in a RecyclerView, one data-bound row per draft, with a circular
 * icon loaded through Picasso. Row taps go to an optional listener, and remove deletes a draft's
 * stored record as well as its row. The adapter works directly on the list it is given, so the
 * caller's list changes whenever a draft is removed.
 */
package com.velterix.customer.ui.create.submit;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.model.ShipmentInput;
import com.velterix.common.view.transform.CircleTransform;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ItemShipmentDraftBinding;

import java.util.List;

public class ShipmentDraftAdapter extends RecyclerView.Adapter<ShipmentDraftAdapter.ViewHolder> {
    /**
     * The caller's list is kept as given, not copied; remove mutates it.
     */
    private List<ShipmentInput> shipmentInputs;
    private final Picasso picasso;
    private Listener listener;

    public ShipmentDraftAdapter(final Picasso picasso, final List<ShipmentInput> shipmentInputs) {
        this.shipmentInputs = shipmentInputs;
        this.picasso = picasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShipmentDraftBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shipment_draft, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ShipmentInput item = shipmentInputs.get(position);
        // Uses the uploaded image name when present, otherwise the catalog image; for example, an
        // empty image name makes the icon come from the catalog image.
        final String image = TextUtils.isEmpty(item.getImageName()) ? item.getCatalogImage() : item.getImageName();
        picasso.load(Config.getImageUrl(image))
                .placeholder(R.drawable.shipme_white)
                .error(R.drawable.shipme_white)
                .transform(new CircleTransform())
                .into(holder.binding.ivIcon);
        holder.binding.setDraft(item);
        // Forces the binding to apply now, so a recycled row does not briefly show the previous
        // draft.
        holder.binding.executePendingBindings();
        // The listener is read when the tap happens, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickShipment(item);
            }
        });
    }

    /**
     * Positions outside 0..size-1, such as -1 for a holder no longer in the adapter, are ignored.
     * The stored draft is deleted first, then it is taken out of the list, then the row removal is
     * announced so the item count matches.
     */
    public void remove(final int position) {
        if (position >= 0 && position < shipmentInputs.size()) {
            shipmentInputs.get(position).delete();
            shipmentInputs.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return shipmentInputs.size();
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemShipmentDraftBinding binding;

        public ViewHolder(ItemShipmentDraftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface Listener {
        void onClickShipment(final ShipmentInput shipmentInput);
    }
}
