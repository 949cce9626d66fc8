/*
 * A dialog asking for a promotion code, built on a base dialog fragment that supplies the title,
 * two buttons and a content frame. onCreateView swaps the frame's content for the code field, then
 * onActivityCreated wires the buttons and shows the keyboard. The result goes to the listener:
 * onAccept with a non-empty code, or onCancelInput. The listener must be set before the dialog
 * reaches onActivityCreated; without one the dialog dismisses itself right away.
 */
package com.velterix.customer.ui.misc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velterix.common.util.SimpleToast;
import com.velterix.common.view.VelteRixDialogFragment;
import com.velterix.customer.R;

public class PromotionInputDialog extends VelteRixDialogFragment {

    private EditText edtPromotion;
    private OnPromotionInputListener onPromotionInputListener;

    private SimpleToast toast;
    public static PromotionInputDialog newInstance() {
        return new PromotionInputDialog();
    }

    /**
     * The toast needs a context, so it is created here once the fragment is attached rather than
     * in newInstance.
     */
    private void init(){
        toast = new SimpleToast(getContext());
        setTitle(getString(R.string.input_promotion_code));
        setTextLeft(getString(R.string.cancel_label));
        setTextRight(getString(R.string.agree_label));
        setOnClickLeftListener((dlg, v)->{
            hideKeyboard();
            if (onPromotionInputListener!=null){
                onPromotionInputListener.onCancelInput();
                dlg.dismiss();
            }
            else{
                dlg.dismiss();
            }

        });
        // An empty code keeps the dialog open and only shows a toast, so the listener never
        // receives an empty string; with no listener this button just hides the keyboard and
        // closes.
        setOnClickRightListener((dlg, v)->{
            if (onPromotionInputListener!=null){
                String p = edtPromotion.getText().toString();
                if (TextUtils.isEmpty(p)){
                    toast.showLong(R.string.please_input_promotion_code);
                }
                else{
                    hideKeyboard();
                    onPromotionInputListener.onAccept(p);
                    dlg.dismiss();
                }
            }
            else{
                hideKeyboard();
                dlg.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        init();
        super.onActivityCreated(savedInstanceState);
        // The listener lives only in a field and is not saved, so a dialog recreated by the system
        // has none and closes itself instead of waiting for input nobody receives.
        if (onPromotionInputListener==null){
            dismiss();
        }
        else{
            showKeyboard(edtPromotion);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setupView();
        return v;
    }

    /**
     * Uses flContent from the base class's view, so it must run after super.onCreateView.
     * Everything the frame held is replaced by the promotion layout.
     */
    private void setupView() {
        flContent.removeAllViews();

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_promotion_input, null, false);

        flContent.addView(v);
        edtPromotion = (EditText) v.findViewById(R.id.edtPromotion);
    }



    public void setOnPromotionInputListener(OnPromotionInputListener onPromotionInputListener) {
        this.onPromotionInputListener = onPromotionInputListener;
    }

    public interface OnPromotionInputListener {
        void onAccept(String promotion);
        void onCancelInput();
    }
}
