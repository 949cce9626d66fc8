/*
 * Renders a list of Catalog entries as rows, loading each row's image with Picasso and passing row
 * taps to a Listener. onCreateViewHolder hands the current listener to each new ViewHolder, whose
 * click lambda captures it, so setListener must be called before rows are created; later calls do
 * not reach existing holders. onBindViewHolder stores the bound Catalog in the holder so a click
 * reports the item currently shown.
 */
package com.velterix.customer.ui.create.category;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.model.Catalog;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ItemCategoryBinding;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Held by reference and must not be null, since getItemCount calls size() on it.
     */
    private final List<Catalog> catalogs;
    private final Picasso picasso;
    private Listener listener;

    @SuppressWarnings("unused")
    public interface Listener {
        void onClickItem(final Catalog catalog, final int position);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reassigned on every bind as the holder is recycled, so the click lambda always reads the
         * row's current entry.
         */
        Catalog catalog;

        final ItemCategoryBinding binding;

        public ViewHolder(final ItemCategoryBinding binding, final Listener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or before layout, so listeners should not index with it
                    // blindly.
                    listener.onClickItem(catalog, getAdapterPosition());
                }
            });
        }

        public Catalog getCatalog() {
            return catalog;
        }

        public void setCatalog(Catalog catalog) {
            this.catalog = catalog;
        }
    }

    public CategoryAdapter(final List<Catalog> list, final Picasso picasso) {
        this.catalogs = list;
        this.picasso = picasso;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_category
                , parent, false);
        // The listener is captured here, at creation time.
        return new ViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final Catalog catalog = catalogs.get(position);
        viewHolder.setCatalog(catalog);
        viewHolder.binding.setCatalog(catalog);

        // icon_etc shows while the image loads and stays if loading fails; loading into the same
        // ImageView replaces any earlier request from a recycled row.
        picasso.load(Config.getImageUrl(catalog.getImage()))
                .error(R.drawable.icon_etc)
                .placeholder(R.drawable.icon_etc)
                .into(viewHolder.binding.ivCategoryImage);
        // Applies the binding now instead of on the next frame, so the row is measured with its
        // real content.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return catalogs.size();
    }
}
