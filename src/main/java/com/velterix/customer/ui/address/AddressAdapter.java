/*
 * Binds a list of Address records to RecyclerView rows, each inflated from a data-binding layout
 * that shows the name, formatted address and phone. The adapter keeps the list reference it is
 * given rather than a copy. Row taps and delete requests are not acted on here but forwarded to an
 * optional OnClickContextMenuListener. With no listener set, both are ignored.
 */
package com.velterix.customer.ui.address;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velterix.common.model.Address;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ItemAddressBookBinding;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private List<Address> addresses;
    /**
     * Stays null until a listener is set, and both places that use it check for null first.
     */
    private OnClickContextMenuListener onClickContextMenuListener = null;

    public AddressAdapter(@NonNull List<Address> addresses) {
        super();
        this.addresses = addresses;
    }

    /**
     * Removes nothing from the list itself: it only hands the address at pos to the listener's
     * onDelete, which owns the actual deletion and any list refresh. With no listener, pos is
     * never read, so even an out-of-range value does nothing.
     */
    public void remove(int pos) {
        if (onClickContextMenuListener != null) {
            onClickContextMenuListener.onDelete(addresses.get(pos));
        }
    }

    public void setOnClickContextMenuListener(OnClickContextMenuListener onClickContextMenuListener) {
        this.onClickContextMenuListener = onClickContextMenuListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is not attached to the parent here because RecyclerView attaches row views
        // itself.
        ItemAddressBookBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_address_book, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Address item = addresses.get(position);
        ItemAddressBookBinding binding = holder.binding;
        binding.tvUsername.setText(item.getName());
        binding.tvAddress.setText(item.getFormattedAddress());
        binding.tvPhone.setText(item.getPhone());
        // The lambda captures the item and position from this bind, so a row that moves without
        // being rebound still reports its old values to onView.
        binding.llContent.setOnClickListener(v -> {
            if (onClickContextMenuListener != null) {
                onClickContextMenuListener.onView(item, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemAddressBookBinding binding;

        public ViewHolder(ItemAddressBookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickContextMenuListener {
        void onView(Address data,int position);
        void onDelete(Address data);
    }
}
