/*
 * Lets the customer rate a delivered shipment. The shipment arrives as a Parcels-wrapped argument
 * and is bound to the layout. The shipper's image is loaded into both a round avatar and a cover
 * view. The rating bar starts at five and cannot drop below one. On tapping rate, the star count
 * and trimmed feedback are posted to the API. On success the hosting activity, which must
 * implement Listener, is notified and the fragment is popped.
 */
package com.velterix.customer.ui.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.velterix.common.config.Config;
import com.velterix.common.model.Shipment;
import com.velterix.common.rest.ShipmeApi;
import com.velterix.common.rest.param.RateParam;
import com.velterix.common.ui.base.EmptyViewModel;
import com.velterix.common.ui.base.ViewModel;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.TransformerGenerator;
import com.velterix.common.view.transform.CircleTransform;
import com.velterix.customer.R;
import com.velterix.customer.databinding.FrgRateBinding;
import com.velterix.customer.di.component.CustomerComponent;
import com.velterix.customer.ui.base.BaseFragment;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class RateFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreateView and used by rate() for the shipment id.
     */
    private Shipment shipment;
    @Inject
    ShipmeApi api;
    @Inject
    SimpleToast toast;
    @Inject
    Picasso picasso;
    private FrgRateBinding binding;

    public static RateFragment newInstance(Shipment shipment) {
        Bundle bundle = new Bundle();
        // The "shipment" key must match the one read back in onCreateView.
        bundle.putParcelable("shipment", Parcels.wrap(shipment));
        RateFragment frg = new RateFragment();
        frg.setArguments(bundle);
        return frg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first because picasso, api and toast are used below.
        getComponent(CustomerComponent.class).inject(this);
        shipment = Parcels.unwrap(getArguments().getParcelable("shipment"));
        // With a null shipment a back press is requested, but the view is still inflated and
        // returned; the image URL below covers this case.
        if (shipment == null) {
            getActivity().onBackPressed();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.frg_rate, container, false);
        binding.setShipment(shipment);

        binding.btnRate.setOnClickListener(v -> rate());

        // The URL falls back to the "unknown" image name whenever the shipment or its shipper is
        // null.
        String url = shipment != null && shipment.getShipper() != null ?
                Config.getImageUrl(shipment.getShipper().getImage()) :
                Config.getImageUrl("unknown");
        // post queues the load on the view's UI thread instead of running it inside onCreateView.
        // The avatar gets a circular crop; the cover below reuses the same URL without a
        // transform.
        binding.ivAvatar.post(() -> picasso.load(url)
                .placeholder(R.drawable.shipme_white)
                .error(R.drawable.shipme_white)
                .transform(new CircleTransform())
                .into(binding.ivAvatar));

        binding.ivCover.post(() -> picasso.load(url)
                .placeholder(R.drawable.shipme_white)
                .error(R.drawable.shipme_white)
                .into(binding.ivCover));

        // Default rating is five stars.
        binding.rvRate.setRating(5f);
        // Keep the rating at one star or more
        binding.rvRate.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Setting the rating to 1 fires this listener again with 1, which fails the check, so
            // there is no loop; for example a drag to 0.5 ends at 1.
            if (rating < 1) {
                ratingBar.setRating(1);
            }
        });

        return binding.getRoot();
    }

    private void rate() {
        // The float is truncated, so a rating of 3.5 is sent as 3.
        int rate = (int) binding.rvRate.getRating();
        // Feedback may be empty after trimming; it is sent as is.
        String feedback = binding.etFeedback.getText().toString().trim();

        // The loading view stays on until one of the two callbacks clears it.
        binding.viewLoading.setLoading(true);
        exec(api.rateShipment(shipment.getId(), new RateParam(rate, feedback))
                .compose(TransformerGenerator.applySchedulersIO())
                .subscribe(
                        result -> {
                            binding.viewLoading.setLoading(false);
                            // The host activity is cast to Listener; a host that does not
                            // implement it throws ClassCastException here.
                            toast.showShort(R.string.rateI_success_message);
                            ((Listener) getActivity()).onRateSuccess();
                            // The back press comes after the listener call, so the host is
                            // notified before this fragment is popped.
                            getActivity().onBackPressed();
                        },
                        error -> {
                            Timber.e(error, "Error when rate shipment");
                            toast.showShort(R.string.rateI_failed_message);
                            binding.viewLoading.setLoading(false);
                        }
                ));
    }

    @Override
    protected ViewModel getViewModel() {
        // The screen keeps no state of its own and supplies an empty view model to the base class.
        return EmptyViewModel.newInstance();
    }

    /**
     * Implemented by the host activity to learn that a rating was saved.
     */
    public interface Listener {
        void onRateSuccess();
    }
}
