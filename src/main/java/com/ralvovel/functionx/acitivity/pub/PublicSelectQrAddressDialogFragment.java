/*
 * Shows a fixed list of address strings in a dialog without blur. The list comes from getInstance
 * and is also copied into the arguments under "key_data", so initView can fall back to it when the
 * field is null after the system re-creates the dialog. The back text closes the dialog, and taps
 * on rows are ignored.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectQrAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublicSelectQrAddressDialogFragment extends BaseBlurDialogFragment implements View.OnClickListener, OnItemClickListener {

    private LinearLayout layoutBottom;
    private List<String> addressData;
    private RecyclerView rvAddress;
    private SelectQrAddressAdapter selectAddressAdapter;


    public static PublicSelectQrAddressDialogFragment getInstance(List<String> addressData) {
        return new PublicSelectQrAddressDialogFragment(addressData);
    }


    /**
     * 是否使用高斯模糊
     */
    @Override
    public boolean isBlurEngine() {
        return false;
    }

    /**
     * System re-creation path; addressData starts null and is read back from the arguments in
     * initView.
     */
    public PublicSelectQrAddressDialogFragment() {
    }

    /**
     * The list is handed to the adapter as given. The dialog does not load or filter it. A copy is
     * kept in the arguments, so a dialog the system re-creates shows the same addresses.
     */
    public PublicSelectQrAddressDialogFragment(List<String> addressData) {
        this.addressData = addressData;
        Bundle arguments = new Bundle();
        // Copies the list, so later changes to the caller's list do not alter what is saved; a
        // null list is stored as null.
        arguments.putStringArrayList("key_data", addressData == null ? null : new ArrayList<>(addressData));
        setArguments(arguments);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_select_qr_address;
    }

    @Override
    public void initView(View mRootView) {
        mRootView.findViewById(R.id.tv_back).setOnClickListener(this);
        rvAddress = mRootView.findViewById(R.id.rv_address);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvAddress.setLayoutManager(linearLayoutManager);
        layoutBottom = mRootView.findViewById(R.id.layout_bottom);
        // The field wins when present; only a re-created instance reads the arguments.
        if (addressData == null && getArguments() != null) {
            addressData = getArguments().getStringArrayList("key_data");
        }
        selectAddressAdapter = new SelectQrAddressAdapter(addressData);
        rvAddress.setAdapter(selectAddressAdapter);
        selectAddressAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getAnimView() {
        return layoutBottom;
    }



    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
