/*
 * Adapts a list of Shipment objects to list rows that show each shipment's tracking number,
 * amount, fee and a drawable for its progress. getView reuses recycled rows through a ViewHolder
 * kept in the row's tag and fills the text views. It then binds the current shipment to the
 * holder, so the row's click handler reports the shipment shown at click time. The listener must
 * be set before rows are first inflated, because each holder keeps the listener value it was
 * created with.
 */
package com.velterix.customer.ui.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velterix.common.model.Shipment;
import com.velterix.common.model.ShipmentStatus;
import com.velterix.common.util.Util;
import com.velterix.common.util.Utils;
import com.velterix.customer.R;

import java.util.List;

public class TransactionAdapter extends ArrayAdapter<Shipment> {

    /**
     * Drawables indexed by progress: 0 default, 1 picked up, 2 delivered, 3 transferred; the order
     * must match getStateFromStatusId.
     */
    private static final int[] STATUS = {
            R.drawable.balance0, R.drawable.balance1, R.drawable.balance2, R.drawable.balance3
    };
    private Listener listener;

    public TransactionAdapter(Context context, int resource, List<Shipment> objects) {
        super(context, resource, objects);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A null v gets a freshly inflated row with its holder stored as the tag, otherwise the
        // tag's holder is reused, so every row this adapter returns carries a ViewHolder.
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_transaction, parent, false);
            holder = new ViewHolder(v, listener);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final Shipment item = getItem(position);

        //set item here
        holder.tvId.setText(Util.formatString(item.getTrackingNumber()));
        // Only the bottom slot gets a drawable, placing the progress image below the id text.
        holder.tvId.setCompoundDrawablesWithIntrinsicBounds(0,0,0, getStateFromStatusId(item));
        holder.tvPrice.setText(v.getContext()
                .getString(R.string.plus_money_vnd, Utils.formatCurrency(item.getCod())));
        holder.tvFee.setText(v.getContext()
                .getString(R.string.sub_money_vnd, Utils.formatCurrency(item.getFee())));

        // Rebinding is required because a recycled row's holder still points at the shipment it
        // showed before, and a click would report that one.
        holder.bindShipment(item);
        return v;
    }

    /**
     * Transferred outranks status, so a transferred and delivered shipment gets STATUS[3]; any
     * status other than DELIVERED or PICKED_UP falls back to STATUS[0].
     */
    private int getStateFromStatusId(Shipment shipment) {
        return shipment.isTransferred() ? STATUS[3] :
        shipment.getStatus() == ShipmentStatus.DELIVERED ? STATUS[2] :
                shipment.getStatus() == ShipmentStatus.PICKED_UP? STATUS[1] : STATUS[0];
    }

    /**
     * view holder for fast rendering in listview
     */
    static class ViewHolder {
        private final Listener listener;
        private TextView tvPrice;
        private TextView tvId;
        private TextView tvFee;
        private Shipment shipment;

        public ViewHolder(View v, Listener listener) {
            this.listener = listener;
            findViews(v);
        }

        public void bindShipment(Shipment shipment) {
            this.shipment = shipment;
        }

        private void findViews(View v) {
            tvPrice = (TextView) v.findViewById(R.id.tvPrice);
            tvId = (TextView) v.findViewById(R.id.tvId);
            tvFee = (TextView) v.findViewById(R.id.tvFee);

            // A click before a listener is set or before any shipment is bound does nothing.
            v.setOnClickListener(view -> {
                if (listener != null && shipment != null) {
                    listener.onClickShipment(shipment);
                }
            });
        }
    }

    public interface Listener {
        void onClickShipment(Shipment shipment);
    }
}
