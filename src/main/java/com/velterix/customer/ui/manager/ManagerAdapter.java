/*
 * Binds a list of shipments to item rows and reports row taps together with the tapped Shipment.
 * Each ViewHolder remembers the shipment last bound to it, so the click handler installed once at
 * creation reports whichever item the row currently shows.
 */
package com.velterix.customer.ui.manager;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velterix.common.model.Shipment;
import com.velterix.customer.databinding.ItemShipmentBinding;

import java.util.List;

public class ManagerAdapter extends RecyclerView.Adapter<ManagerAdapter.ViewHolder> {
  /**
   * Held by reference as given; getItemCount and binding read it directly.
   */
  private List<Shipment> shipments;
  private OnClickListener onClickListener;

  public ManagerAdapter(@NonNull List<Shipment> shipments) {
    this.shipments = shipments;
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    ItemShipmentBinding binding = ItemShipmentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    // The listener is captured per holder here, so a later setOnClickListener call reaches only
    // holders created after it.
    return new ViewHolder(binding, onClickListener);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Shipment item = shipments.get(position);
    holder.bind(item);
    holder.binding.setShipment(item);
    // Applies the new shipment at once, so a recycled row does not briefly show the previous
    // item's data.
    holder.binding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return shipments.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    final ItemShipmentBinding binding;
    final OnClickListener onClickListener;
    private Shipment shipment;

    public ViewHolder(ItemShipmentBinding binding, OnClickListener onClickListener) {
      super(binding.getRoot());
      this.binding = binding;
      this.onClickListener = onClickListener;
      this.binding.getRoot().setOnClickListener(v -> {
        // Taps are ignored when no listener was set or before the holder has been bound.
        if (this.onClickListener != null && shipment != null) {
          this.onClickListener.onClick(v, shipment);
        }
      });
    }

    void bind(Shipment shipment) {
      this.shipment = shipment;
    }
  }

  public interface OnClickListener {
    void onClick(View v, Shipment shipment);
  }
}
