package com.ixrino.circulation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ixrino.circulation.adapter.PayModeAdapter;
import com.ixrino.circulation.databinding.FragmentTransferMoneyBinding;
import com.ixrino.circulation.pojo.PayModePojo;
import com.ixrino.circulation.pojo.Paymentmode;
import com.ixrino.circulation.pojo.SendPaymentPojo;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Transfer/Settlement (drawer item nav_transfer): the CI pays the collected money in through the
 * payment gateway. The tree names no other endpoint for this screen, so everything goes to the
 * gateway's, Config.SEND_PAYMENT_LINK: a GET gives its payment modes in groups (PayModePojo), shown
 * by PayModeAdapter; the Pay button of an online or card mode (Config.ONLINE, Config.CARD) posts the
 * amount and the mode, and the gateway sends a pay link (SendPaymentPojo); Submit posts the link's
 * transaction_id, and the gateway answers whether it has been paid.
 */
public class TransferMoneyFragment extends Fragment implements MyJsonRequest.OnServerResponse, PayModeAdapter.OnRadioClick {

    private static final String SUBMIT = "submit";

    private FragmentTransferMoneyBinding binding;
    private SendPaymentPojo sentLink;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTransferMoneyBinding.inflate(inflater, container, false);
        binding.rvPaymode.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        new MyJsonRequest(getActivity(), this).getJsonFromServer(Config.SEND_PAYMENT_LINK, Config.SEND_PAYMENT_LINK, true, false);
        return binding.getRoot();
    }

    private String amount() {
        String amount = binding.amountEditText.getText() == null ? "" : binding.amountEditText.getText().toString().trim();
        binding.tiAmount.setError(amount.isEmpty() ? "Please enter the amount" : null);
        return amount;
    }

    @Override
    public void onRadioButtonClick(Paymentmode paymentItem, int pos) {
    }

    @Override
    public void onPayButtonClick(int pos, Paymentmode paymentItem) {
        String amount = amount();
        if (amount.isEmpty()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", amount);
        params.put("payment_mode", String.valueOf(paymentItem.getId()));
        new MyJsonRequest(getActivity(), this).postRequest(Config.SEND_PAYMENT_LINK, Config.SEND_PAYMENT_LINK, true, params, null);
    }

    private void submit() {
        if (amount().isEmpty()) {
            return;
        }
        if (sentLink == null) {
            Toast.makeText(getActivity(), "Please pay through a payment mode first.", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("transaction_id", sentLink.getTxt_id());
        new MyJsonRequest(getActivity(), this).postRequest(SUBMIT, Config.SEND_PAYMENT_LINK, true, params, null);
    }

    /**
     * The payment modes, one group after another; the last of each group is followed by "OR".
     */
    @Override
    public void getJsonFromServer(boolean success, String getStatus, JSONObject responce, String msg) {
        if (!success || getActivity() == null) {
            return;
        }
        PayModePojo payModePojo = new Gson().fromJson(responce.toString(), PayModePojo.class);
        ArrayList<Paymentmode> paymentmodes = new ArrayList<>();
        if (payModePojo.getPayment_modes() != null) {
            for (ArrayList<Paymentmode> group : payModePojo.getPayment_modes()) {
                if (!group.isEmpty()) {
                    group.get(group.size() - 1).setLastInGroup(true);
                    paymentmodes.addAll(group);
                }
            }
        }
        binding.rvPaymode.setAdapter(new PayModeAdapter(getActivity(), paymentmodes, this));
    }

    @Override
    public void getJsonFromServer(boolean succuss, String getMethod, String responce, String msg) {
        if (getActivity() == null) {
            return;
        }
        if (!succuss) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        SendPaymentPojo reply = new Gson().fromJson(responce, SendPaymentPojo.class);
        Toast.makeText(getActivity(), reply.getMessage(), Toast.LENGTH_LONG).show();
        if (!reply.isSuccess()) {
            return;
        }
        if (getMethod.equals(SUBMIT)) {
            // Paid: the transfer is done, and the screen is ready for the next one.
            sentLink = null;
            binding.amountEditText.setText("");
            ((PayModeAdapter) binding.rvPaymode.getAdapter()).clearTheSelection();
        } else {
            sentLink = reply;
        }
    }
}
