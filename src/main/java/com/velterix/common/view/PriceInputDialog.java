/*
 * Dialog that asks for a price, checks it and hands it to a registered listener with the chosen
 * fee type. The price field reformats itself as currency while the user types. The Agree button
 * parses the text, rejects empty, unparsable or over-limit values with a toast, and otherwise
 * calls onAccept and closes. A listener must be set before the dialog's activity is created, or
 * the dialog dismisses itself at once.
 */
package com.velterix.common.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.velterix.common.R;
import com.velterix.common.config.Config;
import com.velterix.common.util.SimpleToast;
import com.velterix.common.util.Utils;

import java.text.ParseException;

import timber.log.Timber;

public class PriceInputDialog extends VelteRixDialogFragment {

	public static final String TAG = PriceInputDialog.class.getName();

	public static final int TYPE_FEE_FROM = 0;
	public static final int TYPE_FEE_TO = 1;

	private EditText edtPrice;
	private RadioButton rdFeeFrom, rdFeeTo;

	private SimpleToast toast;
	
	private OnPriceInputListener onPriceInputListener;

	/**
	 * Wires the button labels and click handlers; it needs a Context, so it runs from
	 * onActivityCreated rather than the constructor.
	 */
	private void init(){
		toast = new SimpleToast(getContext());
		
		setTextLeft(getString(R.string.cancel_label));
		setTextRight(getString(R.string.agree_label));
		
		// Cancel hides the keyboard and notifies the listener if there is one; the dialog closes
		// either way.
		setOnClickLeftListener((dlg, v) -> {
			hideKeyboard();
			if (onPriceInputListener != null) {
				onPriceInputListener.onCancelInput();
				dlg.dismiss();
			} else {
				dlg.dismiss();
			}
		});
		setOnClickRightListener((dlg, v) -> {
			// With no listener there is nobody to receive the price, so Agree just closes the
			// dialog.
			if (onPriceInputListener != null) {
				final String p = edtPrice.getText().toString().trim();
				if (TextUtils.isEmpty(p)) {
					toast.showShort(R.string.please_input_price_shipment);
				} else {
					try {
						// The text is parsed with the same format the watcher uses to display it,
						// and longValue drops any fractional part.
						final long price = Utils.DECIMAL_CURRENTCY_FORMAT.parse(p).longValue();
						// A price equal to Config.MAX_PRICE is accepted; only larger values are
						// refused, and the dialog stays open.
						if (price > Config.MAX_PRICE) {
							toast.showShort(getString(R.string.price_shipment_must_not_large_than) + Utils.formatCurrency(Config.MAX_PRICE));
						} else {
							hideKeyboard();
							// The type is TYPE_FEE_FROM when rdFeeFrom is checked and TYPE_FEE_TO
							// otherwise, including when neither button is checked.
							onPriceInputListener.onAccept(price, rdFeeFrom.isChecked() ? TYPE_FEE_FROM : TYPE_FEE_TO);
							dlg.dismiss();
						}
					} catch (NumberFormatException | ParseException e) {
						e.printStackTrace();
						toast.showShort(R.string.price_shipment_wrong_try_again);
					}
					hideKeyboard();
				}
				
			} else {
				dlg.dismiss();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {		
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// The base class creates flContent in its onCreateView, so the price layout can only be
		// inserted after that call.
		setupView(); 
		return v;
	}
	
	private void setupView(){		
		flContent.removeAllViews();
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_price_input, null, false);
		flContent.addView(v);

		edtPrice = (EditText) v.findViewById(R.id.edtPrice);

		rdFeeFrom = (RadioButton) v.findViewById(R.id.rdFeeFrom);
		rdFeeTo = (RadioButton) v.findViewById(R.id.rdFeeTo);
		
		edtPrice.requestFocus();
		// On each edit the watcher rewrites the field as formatted currency and keeps the cursor
		// at the end.
		edtPrice.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) { 
				try {
					// The listener is detached while the text is replaced, because setText would
					// otherwise call this watcher again without end.
					edtPrice.removeTextChangedListener(this);
					// Grouping separators are removed before parsing; with a comma separator,
					// "1,2345" becomes "12345" and is shown again as formatCurrency(12345).
					String input = edtPrice.getText().toString().trim().replace("" + Utils.DECIMAL_CURRENTCY_FORMAT.getDecimalFormatSymbols().getGroupingSeparator(), "");

					final long value = Utils.DECIMAL_CURRENTCY_FORMAT.parse(input)
							.longValue();
					edtPrice.setText(Utils.formatCurrency(value));
					edtPrice.setSelection(edtPrice.getText().length());
				} catch (Exception e) {
					// Unparsable text, such as an emptied field, is logged and left as typed, and
					// the watcher is still reattached below.
					Timber.e(e, "Error when update text");
				} 
				edtPrice.addTextChangedListener(this);

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// init runs before the base class's onActivityCreated, so the labels and listeners are
		// already set when that call runs.
		init();
		super.onActivityCreated(savedInstanceState);
		
		getTitleView().setText(Html.fromHtml("<big><b>Tổng tiền thu hộ</b></big><br/><small><i>(Chưa bao gồm phí ship)</i></small>"));
		
		// Without a listener the dialog cannot deliver a result, so it closes as soon as it is
		// shown.
		if (onPriceInputListener == null) {
			dismiss();
		} else {
			showKeyboard(edtPrice);
		}
		
	}
	
	
	/**
	 * Must be called before the dialog reaches onActivityCreated; a later call is too late to stop
	 * the automatic dismissal there.
	 */
	public void setOnPriceInputListener(OnPriceInputListener onPriceInputListener) {
		this.onPriceInputListener = onPriceInputListener;
	}

	public interface OnPriceInputListener {
		/**
		 * Nhập giá cước xong
		 * 
		 * @param price
		 */
		public void onAccept(long price, int type);

		/**
		 * Hủy nhập giá cước
		 */
		public void onCancelInput();
	}
}
