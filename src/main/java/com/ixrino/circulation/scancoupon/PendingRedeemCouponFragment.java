/*
 * Loads the counts when the view is created and again after each successful redeem, so the totals
 * reflect the latest change. The counts arrive through the JSON callback, and the redeem reply
 * arrives through the string callback, which triggers the reload.
 */
package com.ixrino.circulation.scancoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixrino.circulation.databinding.PendingForRedeemLayoutBinding;
import com.ixrino.circulation.pojo.PendingCouponPojo;
import com.ixrino.circulation.pojo.ResponsePojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Drawer "Pending" (tag "pending"): the user's scanned coupons, those redeemed and those pending,
 * with their amounts (scan-coupon-count). Redeem redeems every pending coupon
 * (redeem-all-user-coupon) and reloads the counts.
 */
public class PendingRedeemCouponFragment extends Fragment implements View.OnClickListener, MyJsonRequest.OnServerResponse
{
    /**
     * Set in onCreateView; both callbacks write to the screen through it, so it must exist before
     * any reply arrives.
     */
    private PendingForRedeemLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = PendingForRedeemLayoutBinding.inflate(inflater, container, false);
        binding.btnRedeem.setOnClickListener(this);
        getCounts();
        return binding.getRoot();
    }

    private void getCounts()
    {
        // The tag and the URL are the same counts endpoint, so the JSON callback needs no routing.
        new MyJsonRequest(getActivity(), this).getJsonFromServer(Config.GET_PENDING_COUPON, Config.GET_PENDING_COUPON, true, false);
    }

    @Override
    public void onClick(View view)
    {
        // The redeem request is posted with an empty parameter map.
        new MyJsonRequest(getActivity(), this).postRequest(Config.REDEEM_COUPON, Config.REDEEM_COUPON, true, new HashMap<String, String>(), "");
    }

    @Override
    public void getJsonFromServer(boolean isDone, String urlType, JSONObject jsonObject, String message)
    {
        // A failed counts load leaves the previous figures on screen.
        if (isDone) {
            PendingCouponPojo counts = new Gson().fromJson(jsonObject.toString(), PendingCouponPojo.class);
            binding.tvTotalcountvalue.setText(String.valueOf(counts.getScan_count()));
            binding.tvTotalAmountValue.setText(String.valueOf(counts.getScan_amount()));
            binding.tvRedeemValue.setText(String.valueOf(counts.getRedeem_count()));
            binding.tvRedeemAmountValue.setText(String.valueOf(counts.getRedeem_amount()));
            // Pending figures are not sent by the server; they are scanned minus redeemed. For
            // example, 40 scanned and 25 redeemed show 15 pending, and the amounts are worked out
            // the same way.
            binding.tvPendingValue.setText(String.valueOf(counts.getScan_count() - counts.getRedeem_count()));
            binding.tvPendingAmountValue.setText(String.valueOf(counts.getScan_amount() - counts.getRedeem_amount()));
        }
    }

    @Override
    public void getJsonFromServer(boolean isDone, String urlType, String message, String error)
    {
        if (!isDone) {
            CommonMethods.showSnackBar(binding.container, error);
            return;
        }
        ResponsePojo response = new Gson().fromJson(message, ResponsePojo.class);
        // Shows msg on success and error otherwise; only a successful redeem reloads the counts.
        CommonMethods.showSnackBar(binding.container, response.success ? response.msg : response.error);
        if (response.success) {
            getCounts();
        }
    }
}
