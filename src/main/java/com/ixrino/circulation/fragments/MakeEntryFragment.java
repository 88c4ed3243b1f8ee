/*
 * Collects a payment entry in a form and posts it as flat key/value parameters. The checked
 * pay-mode radio button decides whether the bank, number and date fields show, are validated and
 * are sent. A photo is taken or picked into the document field, and the preview and delete icon
 * follow it through setDocument. On submit every required field is checked at once. The server's
 * answer then either clears the form or shows its error.
 */
package com.ixrino.circulation.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.databinding.FragmentMakeEntryBinding;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Make Entry (drawer item nav_make_entry): the CI records the money an agent pays, by cash, cheque,
 * DD or wallet, with an optional photo of the document. Every mode needs the agent's name, number and
 * station, the CI name, the main centre and the amount; a cheque or a DD also needs the bank, its
 * number and its date. The tree names no endpoint for an entry, so it is posted to
 * Config.TRANSACTION_URL, the app's transactions.
 */
public class MakeEntryFragment extends Fragment implements MyJsonRequest.OnServerResponse {

    /**
     * Request codes that onActivityResult uses to tell a camera shot from a gallery pick.
     */
    private static final int TAKE_PHOTO = 301;
    private static final int PICK_PHOTO = 302;

    private FragmentMakeEntryBinding binding;
    /**
     * Photo of the payment document; null when none is attached, so submit then sends no
     * "document" parameter.
     */
    private Bitmap document;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMakeEntryBinding.inflate(inflater, container, false);
        // Changing the pay mode drops the "select pay mode" error and shows or hides the cheque/DD
        // fields to match.
        binding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.tvPaymode.setError(null);
                showInstrumentFields();
            }
        });
        binding.ddEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date field is filled from a picker rather than typed.
                pickDate();
            }
        });
        binding.uploadIconFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an output extra, the camera app returns only a small thumbnail bitmap in
                // the "data" extra, which onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
            }
        });
        binding.selectIconFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
            }
        });
        binding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDocument(null);
            }
        });
        binding.llButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Starts with no pay mode checked, which hides the instrument fields, and with no
        // document, which hides the delete icon.
        showInstrumentFields();
        setDocument(null);
        return binding.getRoot();
    }

    /**
     * The bank, number and date fields show for a cheque or a DD only.
     */
    private void showInstrumentFields() {
        int visibility = isInstrument() ? View.VISIBLE : View.GONE;
        binding.tiBankName.setVisibility(visibility);
        binding.tiDdNo.setVisibility(visibility);
        binding.tiDd.setVisibility(visibility);
    }

    private boolean isInstrument() {
        // Returns -1 when no button is checked, which counts as neither cheque nor DD.
        int mode = binding.radiogroup.getCheckedRadioButtonId();
        return mode == R.id.rb_cheque || mode == R.id.rb_dd;
    }

    private void pickDate() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, hence month + 1: month 2 and day 5 are written
                // as "-03-05".
                binding.ddEditText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                binding.tiDd.setError(null);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Keeps the bitmap, the preview and the delete icon in step. Passing null clears all three.
     */
    private void setDocument(Bitmap bitmap) {
        document = bitmap;
        // setImageBitmap(null) would still set an (empty) drawable.
        binding.documentImageFront.setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
        binding.imgDelete.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker leaves the current document as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == TAKE_PHOTO && data.getExtras() != null) {
            setDocument((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == PICK_PHOTO && data.getData() != null) {
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                // decodeStream gives null for a file that is not an image, which clears the
                // document. The stream closes when the try block ends.
                setDocument(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                // Covers a stream that cannot be opened or read.
                Toast.makeText(getActivity(), "Unable to read the picture.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Marks each empty required field; true when none is empty.
     */
    private boolean required(TextInputLayout layout, TextInputEditText field, String name) {
        // The text is trimmed, so a field holding only spaces counts as empty.
        boolean empty = text(field).isEmpty();
        layout.setError(empty ? "Please enter " + name : null);
        return !empty;
    }

    private static String text(TextInputEditText field) {
        // A field whose getText() is null reads as "", so it fails the required check instead of
        // throwing.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    private void submit() {
        // Single '&' so that every missing field shows its error at once.
        boolean valid = required(binding.tiAgentName, binding.agentNameEditText, "the agent name")
                & required(binding.tiAgentMobile, binding.agenNumberEditText, "the agent mobile")
                & required(binding.tiAgentStation, binding.agenstationEditText, "the agent station")
                & required(binding.tiCiName, binding.ciNameEditText, "the CI name")
                & required(binding.tiMainCentre, binding.mainCentreEditText, "the main centre")
                & required(binding.tiAmount, binding.amountEditText, "the amount");
        int mode = binding.radiogroup.getCheckedRadioButtonId();
        // -1 means no pay mode is checked.
        if (mode == -1) {
            binding.tvPaymode.setError("Please select the pay mode");
            valid = false;
        } else if (isInstrument()) {
            // '&' binds tighter than '&&', so all three instrument checks run and show their
            // errors first. The earlier result is applied last, so an earlier failure cannot skip
            // them.
            valid = required(binding.tiBankName, binding.bankNameEditText, "the bank name")
                    & required(binding.tiDdNo, binding.ddNoEditText, "the number")
                    & required(binding.tiDd, binding.ddEditText, "the date") && valid;
        }
        if (!valid) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("agent_name", text(binding.agentNameEditText));
        params.put("agent_number", text(binding.agenNumberEditText));
        params.put("agent_station", text(binding.agenstationEditText));
        params.put("ci_name", text(binding.ciNameEditText));
        params.put("main_centre", text(binding.mainCentreEditText));
        params.put("amount", text(binding.amountEditText));
        // The pay mode is sent as the checked button's visible label, not as its id.
        params.put("pay_mode", ((RadioButton) binding.getRoot().findViewById(mode)).getText().toString());
        // Bank, number and date are sent only for a cheque or a DD, even if the hidden fields
        // still hold text.
        if (isInstrument()) {
            params.put("bank_name", text(binding.bankNameEditText));
            params.put("dd_no", text(binding.ddNoEditText));
            params.put("dd_date", text(binding.ddEditText));
        }
        if (document != null) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // JPEG at quality 80. NO_WRAP keeps the base64 text on a single line, with no line
            // breaks inside the parameter value.
            document.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            params.put("document", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        }
        new MyJsonRequest(getActivity(), this).postRequest(Config.TRANSACTION_URL, Config.TRANSACTION_URL, true, params, null);
    }

    /**
     * A fresh form for the next entry.
     */
    private void clear() {
        // The hidden instrument fields are emptied too, so a later cheque or DD entry does not
        // start with old values.
        for (TextInputEditText field : new TextInputEditText[]{binding.agentNameEditText, binding.agenNumberEditText,
                binding.agenstationEditText, binding.ciNameEditText, binding.mainCentreEditText, binding.amountEditText,
                binding.bankNameEditText, binding.ddNoEditText, binding.ddEditText}) {
            field.setText("");
        }
        // Unchecking fires the radio-group listener, which hides the instrument fields again.
        binding.radiogroup.clearCheck();
        setDocument(null);
    }

    /**
     * Replies delivered as a JSONObject are not used by this screen.
     */
    @Override
    public void getJsonFromServer(boolean success, String getStatus, JSONObject responce, String msg) {
    }

    @Override
    public void getJsonFromServer(boolean succuss, String getMethod, String responce, String msg) {
        // The reply can arrive after the fragment has left its activity. No toast is shown then.
        if (getActivity() == null) {
            return;
        }
        if (!succuss) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A reply that is not a JSON object lands in the catch block and shows
            // Config.SERVER_NOT_RESPOND.
            JSONObject reply = new JSONObject(responce);
            // A missing "success" counts as false.
            if (reply.optBoolean("success")) {
                Toast.makeText(getActivity(), reply.optString("msg"), Toast.LENGTH_SHORT).show();
                // The form is cleared only after the server accepts the entry, so a rejected entry
                // keeps its input for another try.
                clear();
            } else {
                Toast.makeText(getActivity(), reply.optString("error"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), Config.SERVER_NOT_RESPOND, Toast.LENGTH_SHORT).show();
        }
    }
}
