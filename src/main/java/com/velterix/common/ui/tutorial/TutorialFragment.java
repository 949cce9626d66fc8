/*
 * Builds each tutorial page as a single TextView holding one of five fixed captions. newInstance
 * stores the page number in the fragment's arguments, and onCreateView reads it back to pick the
 * caption.
 */
package com.velterix.common.ui.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One tutorial page (1 to 5): a centred caption in white over the tutorial screen's background.
 */
public class TutorialFragment extends Fragment {

    private static final String ARG_PAGE = "page";
    private static final String[] CAPTIONS = {
            "Tạo đơn giao hàng chỉ trong vài bước",
            "Chọn điểm lấy và điểm giao hàng trên bản đồ",
            "Biết trước phí giao hàng trước khi gửi",
            "Theo dõi người giao hàng trên bản đồ",
            "Đánh giá và quản lý các đơn hàng của bạn"
    };

    public static TutorialFragment newInstance(int page) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        // Arguments survive the fragment being recreated, unlike a constructor parameter, so the
        // page is kept after rotation.
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int page = getArguments().getInt(ARG_PAGE);
        TextView caption = new TextView(getActivity());
        // page is 1-based, so page 1 shows CAPTIONS[0], and page 0 or 6 throws
        // ArrayIndexOutOfBoundsException. A fragment not made by newInstance has no arguments and
        // fails on the line above.
        caption.setText(CAPTIONS[page - 1]);
        caption.setGravity(Gravity.CENTER);
        caption.setTextColor(0xffffffff);
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Converts 32 dp to pixels; at density 2.0 the padding is 64 px on each side.
        int padding = (int) (32 * getResources().getDisplayMetrics().density);
        caption.setPadding(padding, padding, padding, padding);
        return caption;
    }
}
