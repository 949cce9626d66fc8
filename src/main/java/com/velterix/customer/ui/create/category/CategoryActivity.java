/*
 * Shows the locally stored catalog entries as a vertical list and hands the one the user taps back
 * to the caller as an activity result. onCreate injects dependencies and prepares the RecyclerView
 * before calling loadCatalog, because updateUi writes into binding.rvContainer. loadCatalog reads
 * every Catalog row with a DBFlow Select, and its result feeds updateUi, which builds a
 * CategoryAdapter with this activity as its listener. A tap ends in onClickItem, which wraps the
 * chosen Catalog under the extra key "catalog" and finishes with RESULT_OK.
 */
package com.velterix.customer.ui.create.category;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.Picasso;
import com.velterix.common.model.Catalog;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.view.DividerItemDecoration;
import com.velterix.customer.R;
import com.velterix.customer.databinding.ActivityCategoryBinding;
import com.velterix.customer.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;

import timber.log.Timber;

public class CategoryActivity extends BaseActivity implements CategoryAdapter.Listener {

    /**
     * The chosen catalog comes back only through setResult in onClickItem, so a caller must start
     * this for a result to receive it.
     */
    public static Intent getCallingIntent(final Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    private ActivityCategoryBinding binding;

    @Inject
    ShipmeApi api;
    @Inject
    SimpleToast toast;
    @Inject
    Picasso picasso;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before updateUi, which reads the picasso field.
        getComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);

        setToolbar(binding.toolbarLayout.toolbar);
        setTitle(getString(R.string.category));

        binding.rvContainer.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContainer.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_divider_smallest_yellow));

        loadCatalog();
    }

    private void loadCatalog() {
        // The query sits inside fromCallable, so it runs only on subscription, on the threads set
        // by the transformer; a failure is logged and shown as a short toast ending with the
        // throwable's message.
        exec(Observable.fromCallable(() -> new Select().from(Catalog.class).queryList())
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(catalogs -> updateUi(catalogs)
                        , throwable -> {
                            Timber.e(throwable, "error loading catalog");
                            toast.showShort("Có lỗi xảy ra: " + throwable.getMessage());
                        }));
    }

    private void updateUi(List<Catalog> catalogs) {
        // A null result becomes an empty list, so the adapter's getItemCount returns 0 and no rows
        // show.
        if (catalogs == null) {
            catalogs = new ArrayList<>();
        }

        // Each load builds a fresh adapter rather than updating an existing one.
        CategoryAdapter adapter = new CategoryAdapter(catalogs, picasso);
        adapter.setListener(this);

        binding.rvContainer.setAdapter(adapter);
    }

    @Override
    protected ViewModel getViewModel() {
        return EmptyViewModel.newInstance();
    }

    @Override
    public void onClickItem(final Catalog catalog, final int position) {
        Intent data = new Intent();
        // The caller must read the same "catalog" key and unwrap it with Parcels to get the
        // Catalog back.
        data.putExtra("catalog", Parcels.wrap(catalog));
        setResult(RESULT_OK, data);
        finish();
    }
}
