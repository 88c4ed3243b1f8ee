/*
 * Drives a customer call form that records one call under one of five outcomes, then either posts
 * it to the server or keeps it as a local draft row. onCreate hides the unused parts, builds
 * arrays indexed by outcome code minus one, loads any listed call or draft into the fields,
 * decides whether the form is editable, and then requests each list in MASTERS. Spinner and chip
 * values from a call or draft wait in pending maps until fill or Chips.setOffered finds them in a
 * list as it arrives. Master answers come back through the two getJsonFromServer callbacks into
 * onMaster, and the saved lead-context data stands in when a request fails. Submit runs check and
 * then params; a successful reply runs DraftTask with no draft, which drops the draft and closes,
 * while Save builds a row with toTable for DraftTask to write.
 */
package com.ixrino.circulation.mrereporting;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrino.circulation.R;
import com.ixrino.circulation.databinding.AddNewLeadLayoutNewActivityBinding;
import com.ixrino.circulation.databinding.LeadInterestedLayoutBinding;
import com.ixrino.circulation.databinding.LeadNotInterestedLayoutBinding;
import com.ixrino.circulation.databinding.LeadOurReaderLayoutBinding;
import com.ixrino.circulation.db.AppDb;
import com.ixrino.circulation.db.table.LeadTable;
import com.ixrino.circulation.fragments.MyDialogFragment;
import com.ixrino.circulation.interfaces.OnDocumentUpload;
import com.ixrino.circulation.pojo.AddLeadMastersPojo;
import com.ixrino.circulation.pojo.AllowedCompetitionsPojo;
import com.ixrino.circulation.pojo.CityPojo;
import com.ixrino.circulation.pojo.Competition;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.pojo.GetVendorPojo;
import com.ixrino.circulation.pojo.Gift;
import com.ixrino.circulation.pojo.ImagePojo;
import com.ixrino.circulation.pojo.KYCdetailPojo;
import com.ixrino.circulation.pojo.LeadListPojo;
import com.ixrino.circulation.pojo.LoginPojo;
import com.ixrino.circulation.pojo.MyCalenderPojo;
import com.ixrino.circulation.pojo.NewGiftPojo;
import com.ixrino.circulation.pojo.PaymentModesPojo;
import com.ixrino.circulation.pojo.Payment_mode;
import com.ixrino.circulation.pojo.Paymentmode;
import com.ixrino.circulation.pojo.PublicationBySchemePojo;
import com.ixrino.circulation.pojo.PublicationCompetitionPojo;
import com.ixrino.circulation.pojo.PublicationScheme;
import com.ixrino.circulation.pojo.RemarksPojo;
import com.ixrino.circulation.pojo.Scheme;
import com.ixrino.circulation.pojo.SchemePojo;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.utils.JSONSaver;
import com.ixrino.circulation.utils.PrefManager;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The call (lead) form. lead_type says what it is opened for: 101 a new call, 102 a listed call
 * shown read-only (extra detail, a LeadListPojo.Result), 103 a draft to finish (extra table, a
 * LeadTable), 104 a follow-up of a call (extras detail, call_id, is_completed; a completed one is
 * read-only). It does the job of AddNewLeadActivity on the newer layout: the masters (get-allowed-*,
 * or the lead-context data MainActivity saved when a request fails), an OTP for a booking or a spot
 * gift, and add-lead; a follow-up is answered with complete-followup instead. Save draft keeps the
 * form in the Room LeadTable. Sending or saving answers RESULT_OK, which reloads the caller.
 */
public class AddNewLeadActivityNew1 extends AppCompatActivity implements View.OnClickListener, MyJsonRequest.OnServerResponse,
        OnDocumentUpload, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Master requests, each with the keys of its lists in pairs: the key in the answer, then the
     * key of the same list in the lead-context data.
     */
    private static final String[][] MASTERS = {
            {Config.ALLOWED_COMPETITION_URL, "competitions", "competitions"},
            {Config.GET_PUBLICATION_BY_SCHEME, "publications", "publication"},
            {Config.PAYMENT_MODES_URL, "payment_modes", "payment_modes"},
            {Config.ALLOWED_CITY_URL, "cities", "cities"},
            {Config.LEAD_REMARKS_URL, "remarks", "remarks"},
            {Config.GET_ALLOWED_GIFT, "gifts", "gifts"},
            {Config.GET_ALLOWED_MAIN_CENTRES_URL, "main_centers", "main_centers"},
            {Config.GET_KYC_DETAILS, "kyc_documents", "kyc_documents"},
            {Config.LEAD_ADDITION_MASTERS_URL, "societies", "societies", "suburbs", "suburbs", "localities", "localities"}};

    private AddNewLeadLayoutNewActivityBinding binding;
    private LeadInterestedLayoutBinding interested;
    /**
     * The Config mode code from the intent, TYPE_ADD_LEAD when the intent carries none; it picks
     * the toolbar title and whether the form ends up read-only.
     */
    private int leadType;
    /**
     * Set only for a draft; toTable writes back into this same row, and a successful send deletes
     * it.
     */
    private LeadTable table;
    /**
     * Non-null only for a follow-up, taken from the intent or from a draft's follow-up id; while
     * it is set, submit posts to complete-followup and a saved draft is tied to that call.
     */
    private String callId;
    /**
     * Becomes false for a listed call or a completed follow-up before the masters are requested,
     * so chips and selection handlers that run later see the final value.
     */
    private boolean editable = true;
    /**
     * The publication and the centre whose schemes and vendors were last requested, compared by
     * reference so a repeated selection event sends no second request.
     */
    private Object schemesOf, vendorsOf;
    /**
     * These arrays run in step: index type − 1 holds that outcome's radio, section and free-text
     * box; giftBlocks covers only outcomes 1 to 3.
     */
    private RadioButton[] typeRadios;
    private View[] sections;
    private EditText[] otherRemarks;
    private GiftBlock[] giftBlocks;
    private Chips competitions, newsPapers, remarks;
    /**
     * Spinner entries to select by name once their master arrives (from a lead or a draft).
     */
    private final HashMap<String, String> pending = new HashMap<>();
    /**
     * Every document shown in the list, whether uploaded now or loaded from a draft or a listed
     * call; params sends all their ids, and toTable stores the list.
     */
    private final ArrayList<ImagePojo> documents = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.add_new_lead_layout_new_activity);
        interested = binding.intersectedLayout;
        LeadNotInterestedLayoutBinding notInterested = binding.notIntersectedLayout;
        LeadOurReaderLayoutBinding reader = binding.readerLayout;
        // The default makes an intent without a mode open a blank new call.
        leadType = getIntent().getIntExtra(Config.LEAD_TYPE, Config.TYPE_ADD_LEAD);
        binding.toolbar.setNavigationIcon(R.drawable.back);
        binding.toolbar.setTitle(leadType == Config.TYPE_LEAD_DETAIL ? "Call Detail" : leadType == Config.TYPE_ADD_LEAD_SAVE ? "Draft Call"
                : leadType == Config.TYPE_FOLLOWUP ? "Follow Up Call" : "New Call");
        setSupportActionBar(binding.toolbar);

        // Parts of the layout this form does not fill: the customer profile, typing the city in,
        // the read-only twins of the lists, signatures and payment links.
        for (View v : new View[]{binding.clearTextView, binding.cityEditText, binding.or4, binding.cityProgressBar,
                binding.educationSpinner, binding.educationEditText, binding.occupationSpinner, binding.occupationEditText,
                binding.ageGroupSpinner, binding.ageGroupEditText, binding.houseSpinner, binding.houseEditText, binding.vehicleSpinner,
                binding.vehicleEditText, binding.dobEditText, binding.maritalStatusSpinner, binding.maritalStatusEditText, binding.doaEditText,
                binding.readingInterestTextView, binding.readingInterestFlexLayout, binding.addressaddedText, binding.llCallAdded,
                interested.publicationEditText, interested.schemesEditText, interested.bookingTypeEditText, interested.paymentModeEditText,
                interested.paymentMode, interested.centerEditText, interested.giftEditText, interested.giftStatusEditText,
                interested.vendorEditText, interested.bookingFormNoLayout, interested.llreferenceId, interested.llStatus,
                interested.signatureLayout, interested.rlLink, interested.textCustomerNotShare, interested.textCustomerNotShareLink,
                interested.customerMobileEt,
                notInterested.giftNotEditText, notInterested.giftNotStatusEditText, notInterested.rlLinkNot,
                notInterested.textCustomerNotShare, notInterested.textCustomerNotShareLink, reader.giftOurReaderEditText,
                reader.giftOurReaderStatusEditText, reader.rlLinkReader, reader.textCustomerNotShare, reader.textCustomerNotShareLink}) {
            v.setVisibility(View.GONE);
        }

        // The outcome codes are the radio's index + 1: 1 interested (a booking), 2 not
        // interested, 3 already a reader, 4 follow-up, 5 no response (as the drafts list shows).
        typeRadios = new RadioButton[]{binding.interestedRadioButton, binding.notInterestedRadioButton, binding.alreadyReaderRadioButton,
                binding.followUpRadioButton, binding.noResponseRadioButton};
        sections = new View[]{interested.getRoot(), notInterested.getRoot(), reader.getRoot(), binding.followUpLayout.getRoot(),
                binding.noResponseLayout.getRoot()};
        otherRemarks = new EditText[]{interested.otherInterestedRemarksTextView, notInterested.otherRemarksTextView,
                reader.otherOurReaderRemarksTextView, binding.followUpLayout.followUpRemarksEditText, binding.noResponseLayout.noResponseEditText};
        // A booking always needs the OTP; the other two only with a spot gift.
        giftBlocks = new GiftBlock[]{
                new GiftBlock(interested.spotGiftInterestedCheckBox, interested.giftSpinner, interested.giftStatusSpinner, interested.otpEditTextInterested,
                        interested.generateOtpButtonInterested, true, interested.giftLayout, interested.giftTextInterseted, interested.giftTextStatusInterested),
                new GiftBlock(notInterested.spotGiftCheckBoxNot, notInterested.giftNotInterstedSpinner, notInterested.giftNotStatusSpinner,
                        notInterested.otpNotEditText, notInterested.generateOtpNotButton, false, notInterested.giftNotInterstedLayout,
                        notInterested.giftTextIntersected, notInterested.giftTextStatusNot, notInterested.otpNotLayout),
                new GiftBlock(reader.spotGiftCheckBox, reader.giftOurReaderSpinner, reader.giftOurReaderStatusSpinner, reader.otpEditText,
                        reader.generateOtpButton, false, reader.giftOurReaderLayout, reader.giftText, reader.giftTextStatus, reader.otpLayout)};
        competitions = new Chips(binding.competitionEditText, binding.competitionFlexLayout);
        newsPapers = new Chips(binding.newsPaperTextView, binding.newsPaperFlexLayout);
        remarks = new Chips(notInterested.remarksTextView, notInterested.remarksFlexLayout);
        // Booking types and gift statuses come from fixed resource arrays, so their code is the
        // spinner position: 0 is the hint and 1 is the first entry. The same position is sent and
        // stored.
        fill(interested.bookingTypeSpinner, Arrays.asList(getResources().getStringArray(R.array.lead_booking_types)), "Select booking type", null);
        // Holds only the hint until a centre is picked and its vendors arrive.
        fill(interested.vendorSpinner, null, "Select vendor", null);

        binding.rgInterestedType.setOnCheckedChangeListener(this);
        // Runs the listener once by hand so the sections match the radio checked at start; with
        // none checked, type() gives 0 and every section is hidden.
        onCheckedChanged(binding.rgInterestedType, binding.rgInterestedType.getCheckedRadioButtonId());
        binding.checkBoxIsWithVendor.setOnCheckedChangeListener(this);
        // Hides the vendor spinner until the with-vendor box is ticked.
        onCheckedChanged(binding.checkBoxIsWithVendor, false);
        for (Spinner spinner : new Spinner[]{interested.publicationSpinner, interested.schemesSpinner, interested.centerSpinner,
                binding.societySpinner, binding.suburbSpinner, binding.localitySpinner}) {
            spinner.setOnItemSelectedListener(this);
        }
        // Not focusable, so a tap reaches onClick and opens the date or time picker instead of the
        // keyboard.
        binding.followUpLayout.followUpDateEditText.setFocusable(false);
        binding.followUpLayout.followUpTimeEditText.setFocusable(false);
        for (View v : new View[]{binding.imageSaveDraft, binding.saveButton, binding.submitButton, binding.imageCall,
                interested.uploadDocumentButton, binding.followUpLayout.followUpDateEditText, binding.followUpLayout.followUpTimeEditText}) {
            v.setOnClickListener(this);
        }

        // A call or draft is loaded before any master list exists, so its spinner values go into
        // pending and are selected when the lists arrive.
        LeadListPojo.Result detail = getIntent().getParcelableExtra("detail");
        if (leadType == Config.TYPE_ADD_LEAD_SAVE) {
            table = (LeadTable) getIntent().getSerializableExtra("table");
            show(table);
        } else if (detail != null) {
            show(detail);
        }
        if (leadType == Config.TYPE_FOLLOWUP) {
            callId = getIntent().getStringExtra(Config.CALL_ID);
            // A follow-up stays editable until the caller marks it completed.
            editable = !getIntent().getBooleanExtra(Config.IS_COMPLETED, false);
        } else if (leadType == Config.TYPE_LEAD_DETAIL) {
            editable = false;
        }
        if (!editable) {
            // Disables the fields after they are filled, because the setters still work on
            // disabled views.
            readOnly(binding.scrollView);
            // Turned back on after the recursive disable so a read-only call can still be dialled.
            binding.imageCall.setEnabled(true);
            for (View v : new View[]{binding.imageSaveDraft, binding.llAction, interested.uploadDocumentButton}) {
                v.setVisibility(View.GONE);
            }
        }
        // Each request is tagged with its own address, which is how the callbacks and onMaster
        // tell the answers apart.
        for (String[] master : MASTERS) {
            new MyJsonRequest(this, this).getJsonFromServer(master[0], master[0], true, false);
        }
        // The bars stay visible until the answer for the society, suburb and locality lists comes
        // back, whether it succeeds or fails.
        placesLoading(true);
    }

    /**
     * The progress bars of the address parts picked from lists, shown while their masters load.
     */
    private void placesLoading(boolean loading) {
        for (View v : new View[]{binding.societyProgressBar, binding.suburbProgressBar, binding.localityProgressBar}) {
            v.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Read-only: every input under the view stops taking input (a listed or completed call).
     */
    private void readOnly(View view) {
        // Disables the view and recurses into its children. An AdapterView such as a spinner is
        // only disabled itself; its item views are not walked.
        view.setEnabled(false);
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                readOnly(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Returns the outcome code of the checked radio, from 1 to 5, or 0 when none is checked. check
     * refuses 0 before any code indexes the arrays with type − 1.
     */
    private int type() {
        for (int i = 0; i < typeRadios.length; i++) {
            if (typeRadios[i].isChecked())
                return i + 1;
        }
        return 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads type() instead of using checkedId, so each section is shown exactly when its own
        // radio is checked; the already-a-reader radio gives 3, and only sections[2] stays
        // visible.
        int type = type();
        for (int i = 0; i < sections.length; i++) {
            sections[i].setVisibility(type == i + 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * With vendor: a booking names the vendor, one of the chosen centre's.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the with-vendor box reports here; each GiftBlock listens to its own spot-gift box.
        interested.vendorSpinner.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    private static String text(TextView view) {
        // Every field is read trimmed, so text made only of spaces counts as empty in check.
        return view.getText().toString().trim();
    }

    private static void setText(TextView view, String value) {
        // Null from a call or draft shows as an empty field.
        view.setText(value == null ? "" : value);
    }

    /**
     * Fills a spinner with a hint at position 0 (meaning "none") and the items, selecting the
     * entry pending under key if the list has it.
     */
    private void fill(Spinner spinner, List<?> items, String hint, String key) {
        // Position 0 is always the hint, so picked treats that position as no choice.
        ArrayList<Object> list = new ArrayList<>();
        list.add(hint);
        if (items != null)
            list.addAll(items);
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        String name = key == null ? null : pending.get(key);
        // Compares names ignoring case, from index 1 so the hint never matches. For a pending city
        // "pune" and list [hint, Mumbai, Pune], index 2 is selected. The loop does not stop at a
        // match, so with duplicate names the last one stays selected.
        for (int i = 1; name != null && i < list.size(); i++) {
            if (name.equalsIgnoreCase(list.get(i).toString())) {
                spinner.setSelection(i);
                // Removed once matched, so a later refill of the same spinner does not override
                // the user's choice. An unmatched name stays for the next fill under the same key,
                // such as the schemes refilled when the publication changes.
                pending.remove(key);
            }
        }
    }

    private static Object picked(Spinner spinner) {
        // Returns null for the hint, so every "nothing chosen" test in check, params and toTable
        // is a null check.
        return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem() : null;
    }

    private static String name(Object item) {
        return item == null ? null : item.toString();
    }

    private void selectType(int type) {
        // A code outside 1 to 5, including 0 from an empty draft, leaves every radio unchecked.
        // Checking one fires the group listener, which shows its section.
        if (type > 0 && type <= typeRadios.length)
            typeRadios[type - 1].setChecked(true);
    }

    /**
     * Shows a listed call (102) or the call a follow-up is about (104).
     */
    private void show(LeadListPojo.Result lead) {
        setText(binding.nameEditText, lead.getCustomer_name());
        setText(binding.mobileNumberEditText, lead.getMobile());
        setText(binding.emailEditText, lead.getEmail());
        setText(binding.landLineEditText, lead.getLandline());
        setText(binding.flatNoEditText, lead.getFlat_no());
        setText(binding.floorEditText, lead.getFloor());
        setText(binding.apartmentEditText, lead.getApartment());
        setText(binding.blockEditText, lead.getBlock_or_street());
        setText(binding.areaEditText, lead.getArea());
        setText(binding.localityEditText, lead.getLocality());
        setText(binding.societyEditText, lead.getSociety());
        setText(binding.suburbEditText, lead.getSub_locality());
        setText(binding.piCodeEditText, lead.getPin_code());
        setText(binding.aadharEditText, lead.getKyc_number());
        // The KYC type and the places go into pending by name; fill picks them once their lists
        // arrive.
        pending.put("kyc", lead.getKyc_type());
        pending.put("society", lead.getSociety());
        pending.put("suburb", lead.getSub_locality());
        pending.put("locality", lead.getLocality());
        pending.put("city", lead.getCity());
        // A listed call stores its picks as comma-joined names, and pend splits them for
        // setOffered to match.
        competitions.pend(lead.getCurrent_news_paper_competition());
        newsPapers.pend(lead.getCurrent_news_paper_ht());
        remarks.pend(lead.getRemarks());
        int type = lead.getIs_interested();
        selectType(type);
        pending.put("publication", lead.getPublication());
        pending.put("scheme", lead.getScheme());
        pending.put("payment", lead.getPayment_mode());
        pending.put("center", lead.getMain_center());
        // Keyed with the outcome code, so only that outcome's gift spinner ("gift1" to "gift3")
        // takes the stored gift.
        pending.put("gift" + type, lead.getGift());
        setText(interested.quantityEditText, lead.getQuantity());
        setText(interested.amountEditText, lead.getAmount());
        setText(interested.payModeNoEditText, lead.getPayment_mode_no());
        setText(interested.manualFormNoEditText, lead.getManual_form_no());
        setText(interested.oldCouponNoEditText, lead.getOld_coupon_no());
        // Ticking the box fires its listener, which shows the vendor spinner.
        binding.checkBoxIsWithVendor.setChecked(lead.getVendor() != null);
        pending.put("vendor", lead.getVendor());
        showDocuments(lead.getDocuments());
        // The stored booking code is the spinner position, so it is selected directly; the entries
        // come from a resource array and are already filled.
        interested.bookingTypeSpinner.setSelection(lead.getType_of_booking());
        // Opens the gift block only when the call had a gift, and selects its stored status
        // position.
        if (type >= 1 && type <= 3 && lead.getGift() != null && !lead.getGift().isEmpty())
            giftBlocks[type - 1].show(lead.getGift_status());
        setText(binding.followUpLayout.followUpDateEditText, lead.getFollow_up_date());
        setText(binding.followUpLayout.followUpTimeEditText, lead.getFollow_up_time());
        if (type > 0 && type <= otherRemarks.length)
            setText(otherRemarks[type - 1], type == 4 ? lead.getFollow_up_remarks() : lead.getOther_remarks());
        binding.llCallAdded.setVisibility(View.VISIBLE);
        binding.createdOnText.setText("Added on " + lead.getCreated_on() + " by " + lead.getAdded_by());
    }

    /**
     * Shows a draft (103). A draft of a follow-up keeps its call id and is answered as one.
     */
    private void show(LeadTable t) {
        setText(binding.nameEditText, t.getName());
        setText(binding.mobileNumberEditText, t.getMobile());
        setText(binding.emailEditText, t.getEmail());
        setText(binding.landLineEditText, t.getLandLine());
        setText(binding.flatNoEditText, t.getFlatNo());
        setText(binding.floorEditText, t.getFloor());
        setText(binding.apartmentEditText, t.getAppartment());
        setText(binding.blockEditText, t.getBlock_street());
        setText(binding.areaEditText, t.getArea());
        setText(binding.localityEditText, t.getLocality());
        setText(binding.societyEditText, t.getSociety());
        setText(binding.suburbEditText, t.getSubLocality());
        setText(binding.piCodeEditText, t.getPinCode());
        setText(binding.aadharEditText, t.getKycNumber());
        pending.put("kyc", t.getKycType());
        // name() uses the stored object's toString, and fill compares that with each list item's
        // toString.
        pending.put("society", name(t.getSocietyId()));
        pending.put("suburb", name(t.getSubLocalityId()));
        pending.put("locality", name(t.getLocalityId()));
        binding.checkBoxIsWithVendor.setChecked(t.isWithVendor());
        pending.put("city", t.getCity());
        if (t.getCompetitionPojo() != null) {
            // Each stored paper carries a flag that sends it back to the competition chips or the
            // newspaper chips.
            for (PublicationCompetitionPojo item : t.getCompetitionPojo()) {
                (item.isCompetition() ? competitions : newsPapers).pending.add(item.getName());
            }
        }
        if (t.getSelectedRemarksArrayList() != null) {
            for (RemarksPojo.Remark remark : t.getSelectedRemarksArrayList()) {
                remarks.pending.add(remark.toString());
            }
        }
        int type = t.getType();
        selectType(type);
        pending.put("publication", t.getPublication() == null ? null : t.getPublication().getName());
        pending.put("scheme", name(t.getScheme()));
        pending.put("payment", t.getPaymentmode() == null ? null : t.getPaymentmode().getName());
        pending.put("center", name(t.getMainCenter()));
        pending.put("gift" + type, t.getGift() == null ? null : t.getGift().getName());
        setText(interested.quantityEditText, t.getQuantity());
        setText(interested.amountEditText, t.getAmount());
        setText(interested.payModeNoEditText, t.getPaymentModeNumber());
        setText(interested.manualFormNoEditText, t.getManualBookingNo());
        setText(interested.oldCouponNoEditText, t.getOldCouponNumber());
        pending.put("vendor", t.getVendorName());
        showDocuments(t.getDocumentImage());
        if (t.getBookingTypeId() != null && !t.getBookingTypeId().isEmpty())
            interested.bookingTypeSpinner.setSelection(Integer.parseInt(t.getBookingTypeId()));
        // For drafts the ticked box decides, not whether a gift was stored.
        if (type >= 1 && type <= 3 && t.isGiftChecked())
            giftBlocks[type - 1].show(t.getGiftStatus());
        setText(binding.followUpLayout.followUpDateEditText, t.getFollow_up_date());
        setText(binding.followUpLayout.followUpTimeEditText, t.getFollow_up_time());
        if (type > 0 && type <= otherRemarks.length)
            setText(otherRemarks[type - 1], type == 4 ? t.getFollow_up_remark() : t.getAdditionalRemark());
        if (t.getFollow_up_id() != null && !t.getFollow_up_id().isEmpty())
            callId = t.getFollow_up_id();
    }

    /**
     * The first rule the form breaks, as the message to show, or null. The rules of
     * AddNewLeadActivity, with a follow-up needing its date and no response its number.
     */
    private String check(int type) {
        // Returns only the first rule broken, in the order below, so the user fixes one message at
        // a time.
        boolean noMobile = text(binding.mobileNumberEditText).isEmpty();
        boolean noNewsPaper = competitions.chosen.isEmpty() && newsPapers.chosen.isEmpty();
        if (type == 0)
            return "Please choose your interest first.";
        if (text(binding.nameEditText).isEmpty())
            return "Please enter customer name.";
        // Only a not-interested call (2) may have no mobile number.
        if (type != 2 && noMobile)
            return "Please enter mobile number.";
        KYCdetailPojo kyc = (KYCdetailPojo) picked(binding.kycSpinner);
        String kycNumber = text(binding.aadharEditText);
        // Checked only when a KYC type is picked. The length must lie between the type's minimum
        // and maximum, inclusive, and be all digits if the type says so; with min 12, max 12 and
        // numeric, "1234" fails and so does a 12-character value that holds a letter.
        if (kyc != null && (kycNumber.length() < kyc.getmin_length() || kycNumber.length() > kyc.getmax_length()
                || (kyc.is_only_numeric() && !kycNumber.matches("\\d*"))))
            return "Please enter a valid " + kyc.getName() + " number.";
        if (type == 1) {
            // The full address is required only for a booking (1).
            if (text(binding.flatNoEditText).isEmpty())
                return "Please enter flat number.";
            if (text(binding.blockEditText).isEmpty())
                return "Please enter block or street number.";
            if (text(binding.localityEditText).isEmpty())
                return "Please enter locality.";
            if (picked(binding.citySpinner) == null)
                return "Please select city.";
            if (text(binding.piCodeEditText).isEmpty())
                return "Please enter pincode.";
        }
        // Outcomes 1 to 3 need at least one competition or newspaper chip; a follow-up or no
        // response does not.
        if (type <= 3 && noNewsPaper)
            return "Please select any one from competition and newspaper. ";
        if (type == 1) {
            if (picked(interested.publicationSpinner) == null)
                return "Please select publication.";
            if (picked(interested.schemesSpinner) == null)
                return "Please select schemes.";
            if (text(interested.amountEditText).isEmpty())
                return "Please enter amount.";
            if (picked(interested.bookingTypeSpinner) == null)
                return "Please select booking type.";
            if (picked(interested.paymentModeSpinner) == null)
                return "Please select payment mode.";
            if (text(interested.payModeNoEditText).isEmpty())
                return "Please enter paymode number.";
        }
        if (type == 2 && remarks.chosen.isEmpty())
            return "Please select remarks.";
        // The booking block always needs the OTP. Blocks 2 and 3 need it only with the spot-gift
        // box ticked, so a not-interested call without a gift passes with an empty OTP box.
        if (type <= 3 && giftBlocks[type - 1].needsOtp() && text(giftBlocks[type - 1].otp).isEmpty())
            return "Please enter OTP.";
        // The follow-up time is optional; only the date is required.
        if (type == 4 && text(binding.followUpLayout.followUpDateEditText).isEmpty())
            return "Please select follow up date.";
        return null;
    }

    /**
     * Turns a picked master item into the value the server takes: the numeric or string id, or the
     * code for a vendor. Any other item is sent by its toString, and no pick is sent as an empty
     * string.
     */
    private static String id(Object item) {
        if (item instanceof AddLeadMastersPojo.Suburb)
            return "" + ((AddLeadMastersPojo.Suburb) item).getId();
        if (item instanceof AddLeadMastersPojo.Society)
            return "" + ((AddLeadMastersPojo.Society) item).getId();
        if (item instanceof AddLeadMastersPojo.Locality)
            return "" + ((AddLeadMastersPojo.Locality) item).getId();
        if (item instanceof KYCdetailPojo)
            return "" + ((KYCdetailPojo) item).getId();
        if (item instanceof MyCalenderPojo.Vendor)
            return ((MyCalenderPojo.Vendor) item).getCode();
        if (item instanceof Scheme)
            return ((Scheme) item).getId();
        if (item instanceof GetAllowedMainCentersPojo.Main_center)
            return ((GetAllowedMainCentersPojo.Main_center) item).getId();
        if (item instanceof Gift)
            return "" + ((Gift) item).getId();
        if (item instanceof Competition)
            return ((Competition) item).getId();
        if (item instanceof RemarksPojo.Remark)
            return "" + ((RemarksPojo.Remark) item).getId();
        if (item instanceof Payment_mode)
            return "" + ((Payment_mode) item).getId();
        return item == null ? "" : item.toString();
    }

    /**
     * The form as add-lead (and complete-followup) take it; each outcome sends its own part.
     */
    private HashMap<String, String> params(int type) {
        HashMap<String, String> params = new HashMap<>();
        // Fields common to every outcome come first; each outcome's own part follows under its
        // type test.
        params.put("is_interested", "" + type);
        params.put("channel", "Android App");
        params.put("customer_name", text(binding.nameEditText));
        params.put("mob", text(binding.mobileNumberEditText));
        params.put("email", text(binding.emailEditText));
        params.put("landline", text(binding.landLineEditText));
        params.put("flat_no", text(binding.flatNoEditText));
        params.put("floor", text(binding.floorEditText));
        params.put("apartment", text(binding.apartmentEditText));
        params.put("block_or_street", text(binding.blockEditText));
        params.put("area", text(binding.areaEditText));
        params.put("locality", text(binding.localityEditText));
        params.put("sub_locality", text(binding.suburbEditText));
        params.put("society", text(binding.societyEditText));
        params.put("society_id", id(picked(binding.societySpinner)));
        params.put("sub_locality_id", id(picked(binding.suburbSpinner)));
        params.put("locality_id", id(picked(binding.localitySpinner)));
        params.put("kyc_type", id(picked(binding.kycSpinner)));
        params.put("kyc_number", text(binding.aadharEditText));
        params.put("city", id(picked(binding.citySpinner)));
        params.put("pin_code", text(binding.piCodeEditText));
        params.put("is_with_vendor", binding.checkBoxIsWithVendor.isChecked() ? "yes" : "no");
        // Competitions are sent by id and newspapers by name, because newspaper chips hold
        // publications.
        params.put("current_news_paper_competition", competitions.join(true));
        params.put("current_news_paper_ht", newsPapers.join(false));
        if (type == 1) {
            // The publication goes by name and the scheme by id.
            params.put("publication", name(picked(interested.publicationSpinner)));
            params.put("schemes", id(picked(interested.schemesSpinner)));
            params.put("quantity", text(interested.quantityEditText));
            params.put("amount", text(interested.amountEditText));
            // The booking code is the spinner position, so 0 means the hint is still selected.
            params.put("type_of_booking", "" + interested.bookingTypeSpinner.getSelectedItemPosition());
            params.put("payment_mode", id(picked(interested.paymentModeSpinner)));
            params.put("payment_mode_no", text(interested.payModeNoEditText));
            params.put("manual_form_no", text(interested.manualFormNoEditText));
            params.put("main_center", id(picked(interested.centerSpinner)));
            // With the box unticked, the vendor is sent empty even if one is still selected.
            params.put("vendor", binding.checkBoxIsWithVendor.isChecked() ? id(picked(interested.vendorSpinner)) : "");
            params.put("old_coupon_no", text(interested.oldCouponNoEditText));
        }
        if (type == 2)
            params.put("remarks", remarks.join(true));
        // Adds is_spot_or_gift, plus the gift, its status and the OTP where needed; outcomes 4 and
        // 5 have no gift block.
        if (type <= 3)
            giftBlocks[type - 1].put(params);
        if (type == 4) {
            params.put("follow_up_date", text(binding.followUpLayout.followUpDateEditText));
            params.put("follow_up_time", text(binding.followUpLayout.followUpTimeEditText));
            params.put("follow_up_remarks", text(binding.followUpLayout.followUpRemarksEditText));
        } else {
            // Outcomes 1, 2, 3 and 5 send their own free-text box; outcome 4 sends its remarks as
            // follow_up_remarks instead.
            params.put("other_remarks", text(otherRemarks[type - 1]));
        }
        // Sent as a JSON object holding an array of ids; two uploads with ids "7" and "9" give
        // {"data":["7","9"]}, and no uploads give {"data":[]}.
        JSONArray docIds = new JSONArray();
        for (ImagePojo document : documents) {
            docIds.put(document.getDocIdArrayString());
        }
        JSONObject uploaded = new JSONObject();
        try {
            uploaded.put("data", docIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("documents_uploaded", uploaded.toString());
        return params;
    }

    private void submit() {
        int type = type();
        // Checking first also guarantees a type from 1 to 5, which params needs for its array
        // indexes.
        String error = check(type);
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = params(type);
        String url = Config.ADD_LEAD_URL;
        if (callId != null) {
            // A follow-up is answered on its own call.
            url = Config.COMPLETE_FOLLOW_UP_URL;
            params.put(Config.CALL_ID, callId);
        }
        // The address doubles as the tag, and the reply arrives in the String callback.
        new MyJsonRequest(this, this).postRequest(url, url, true, params, "");
    }

    /**
     * The form as a draft row (a new one, or the draft or follow-up draft it came from).
     */
    private LeadTable toTable() {
        // Reuses the draft row the form came from, so saving again updates it instead of adding
        // another.
        LeadTable t = table != null ? table : new LeadTable();
        int type = type();
        t.setType(type);
        t.setName(text(binding.nameEditText));
        t.setMobile(text(binding.mobileNumberEditText));
        t.setEmail(text(binding.emailEditText));
        t.setLandLine(text(binding.landLineEditText));
        t.setFlatNo(text(binding.flatNoEditText));
        t.setFloor(text(binding.floorEditText));
        t.setAppartment(text(binding.apartmentEditText));
        t.setBlock_street(text(binding.blockEditText));
        t.setArea(text(binding.areaEditText));
        t.setLocality(text(binding.localityEditText));
        t.setSubLocality(text(binding.suburbEditText));
        t.setSociety(text(binding.societyEditText));
        t.setPinCode(text(binding.piCodeEditText));
        // The city is kept by name and selected again through pending when the list arrives.
        t.setCity(name(picked(binding.citySpinner)));
        t.setSocietyId((AddLeadMastersPojo.Society) picked(binding.societySpinner));
        t.setSubLocalityId((AddLeadMastersPojo.Suburb) picked(binding.suburbSpinner));
        t.setLocalityId((AddLeadMastersPojo.Locality) picked(binding.localitySpinner));
        KYCdetailPojo kyc = (KYCdetailPojo) picked(binding.kycSpinner);
        // With no KYC type picked, the id stored is 0 and the name is null.
        t.setKycTypeId(kyc == null ? 0 : kyc.getId());
        t.setKycType(name(kyc));
        t.setKycNumber(text(binding.aadharEditText));
        t.setWithVendor(binding.checkBoxIsWithVendor.isChecked());
        Object vendor = picked(interested.vendorSpinner);
        t.setVendorId(vendor == null ? null : id(vendor));
        t.setVendorName(name(vendor));
        t.setOldCouponNumber(text(interested.oldCouponNoEditText));
        t.setDocumentImage(documents);
        // Both chip groups are stored in one list, each item flagged with its group so
        // show(LeadTable) can split them again.
        ArrayList<PublicationCompetitionPojo> papers = new ArrayList<>();
        for (Chips chips : new Chips[]{competitions, newsPapers}) {
            for (Object item : chips.chosen) {
                PublicationCompetitionPojo paper = new PublicationCompetitionPojo();
                paper.setName(item.toString());
                paper.setCompetition(chips == competitions);
                papers.add(paper);
            }
        }
        t.setCompetitionPojo(papers);
        ArrayList<RemarksPojo.Remark> chosenRemarks = new ArrayList<>();
        for (Object item : remarks.chosen) {
            chosenRemarks.add((RemarksPojo.Remark) item);
        }
        t.setSelectedRemarksArrayList(chosenRemarks);
        t.setPublication((PublicationScheme) picked(interested.publicationSpinner));
        t.setScheme((Scheme) picked(interested.schemesSpinner));
        Object payment = picked(interested.paymentModeSpinner);
        // Only the mode's name is kept; reloading matches it by name through pending "payment".
        Paymentmode paymentmode = null;
        if (payment != null) {
            paymentmode = new Paymentmode();
            paymentmode.setName(payment.toString());
        }
        t.setPaymentmode(paymentmode);
        t.setMainCenter((GetAllowedMainCentersPojo.Main_center) picked(interested.centerSpinner));
        t.setQuantity(text(interested.quantityEditText));
        t.setAmount(text(interested.amountEditText));
        t.setPaymentModeNumber(text(interested.payModeNoEditText));
        t.setManualBookingNo(text(interested.manualFormNoEditText));
        int booking = interested.bookingTypeSpinner.getSelectedItemPosition();
        // Stores the position as text, or an empty string for the hint, which show(LeadTable)
        // skips.
        t.setBookingTypeId(booking > 0 ? "" + booking : "");
        t.setBookingType(name(picked(interested.bookingTypeSpinner)));
        // The gift fields are written only for outcomes 1 to 3; other outcomes leave any earlier
        // gift values in a reused row.
        if (type >= 1 && type <= 3) {
            GiftBlock block = giftBlocks[type - 1];
            t.setGiftChecked(block.spot.isChecked());
            t.setGift((Gift) picked(block.gift));
            t.setGiftStatus(block.status.getSelectedItemPosition());
        }
        t.setFollow_up_date(text(binding.followUpLayout.followUpDateEditText));
        t.setFollow_up_time(text(binding.followUpLayout.followUpTimeEditText));
        t.setFollow_up_remark(text(binding.followUpLayout.followUpRemarksEditText));
        // The other-remarks text is stored only for outcomes with their own box; outcome 4 and no
        // outcome store it empty.
        t.setAdditionalRemark(type > 0 && type != 4 ? text(otherRemarks[type - 1]) : "");
        t.setFollow_up_id(callId);
        // A new row gets a random UUID; a reused draft keeps the one it had.
        if (t.getUuid() == null)
            t.setUuid(UUID.randomUUID().toString());
        LoginPojo loginPojo = new Gson().fromJson(new PrefManager(this).getLoginResponse(), LoginPojo.class);
        // The author is the name in the stored login reply; if that reply parses to null, the
        // author is null.
        t.setAddedBy(loginPojo == null ? null : loginPojo.getName());
        // Set on every save, so a saved-again draft shows the time of its last save.
        t.setAddedOn(new Date());
        return t;
    }

    /**
     * Writes the draft (save) or drops it once its call was sent, then closes with RESULT_OK.
     */
    private class DraftTask extends AsyncTask<Void, Void, Void> {
        private final LeadTable draft;

        DraftTask(LeadTable draft) {
            this.draft = draft;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread, where Room would refuse these queries by default.
            AppDb db = AppDb.getAppDb(AddNewLeadActivityNew1.this);
            if (draft != null) {
                // One draft per follow-up call: saving it again replaces the earlier one.
                if (draft.getBasicInfoId() == 0 && callId != null)
                    draft.setBasicInfoId(db.leadDao().getFollowUpTableId(callId));
                db.leadDao().insert(draft);
            } else if (table != null) {
                db.leadDao().delete(table);
            } else if (callId != null) {
                db.leadDao().delete(callId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (draft != null)
                Toast.makeText(AddNewLeadActivityNew1.this, "Call saved as draft.", Toast.LENGTH_SHORT).show();
            // Finishes with RESULT_OK after both a save and a send, which makes the caller reload.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void pickDate(EditText editText) {
        DatePickerDialog dialog = CommonMethods.datePicker(this, editText);
        // Days before today cannot be picked, and today still can.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.submitButton) {
            submit();
        } else if (v == binding.saveButton || v == binding.imageSaveDraft) {
            // Saving a draft needs only the customer name; the other rules apply at submit.
            if (text(binding.nameEditText).isEmpty())
                Toast.makeText(this, "Please enter customer name.", Toast.LENGTH_SHORT).show();
            else
                new DraftTask(toTable()).execute();
        } else if (v == binding.imageCall) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text(binding.mobileNumberEditText))));
        } else if (v == interested.uploadDocumentButton) {
            // The dialog reports each finished upload back through onDocumentUpload.
            new MyDialogFragment().show(getSupportFragmentManager(), "");
        } else if (v == binding.followUpLayout.followUpDateEditText) {
            pickDate(binding.followUpLayout.followUpDateEditText);
        } else if (v == binding.followUpLayout.followUpTimeEditText) {
            Calendar now = Calendar.getInstance();
            // Starts at the current time and uses a 24-hour clock.
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    // Locale.US keeps the digits ASCII; 9 and 5 give "09:05".
                    binding.followUpLayout.followUpTimeEditText.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        } else {
            // A generate-OTP button: the OTP goes to the customer's mobile.
            String mobile = binding.mobileNumberEditText.getText().toString();
            // Needs at least 10 characters after trimming, but the untrimmed text is what gets
            // sent.
            if (mobile.trim().length() < 10) {
                Toast.makeText(this, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("mob_num", mobile);
                new MyJsonRequest(this, this).postRequest(Config.GENERATE_OTP_URL, Config.GENERATE_OTP_URL, true, params, "");
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == interested.publicationSpinner) {
            // The schemes are those of the chosen publication, asked for by its name (once: the
            // spinner reports the same choice again when it is laid out).
            Object publication = picked(interested.publicationSpinner);
            if (publication == schemesOf)
                return;
            schemesOf = publication;
            if (publication == null) {
                fill(interested.schemesSpinner, null, "Select scheme", "scheme");
            } else {
                // The request is tagged with the bare schemes address and the publication name
                // goes in the query, so onMaster routes the answer by the tag.
                String url = Config.GET_ALLOWED_SCHEMES + "?publication=" + Uri.encode(((PublicationScheme) publication).getName());
                new MyJsonRequest(this, this).getJsonFromServer(Config.GET_ALLOWED_SCHEMES, url, true, false);
            }
        } else if (parent == interested.schemesSpinner && editable && position > 0) {
            Scheme scheme = (Scheme) picked(interested.schemesSpinner);
            String quantity = text(interested.quantityEditText);
            // Amount = scheme amount × quantity, and an empty quantity counts as 1: a scheme of
            // 150 with quantity 3 gives 450. This also runs when a pending scheme is selected as
            // its list arrives, so it recomputes a draft's amount.
            interested.amountEditText.setText("" + scheme.getAmount() * (quantity.isEmpty() ? 1 : Integer.parseInt(quantity)));
        } else if (parent == interested.centerSpinner && picked(interested.centerSpinner) != vendorsOf) {
            // The vendors are those of the chosen centre.
            vendorsOf = picked(interested.centerSpinner);
            if (vendorsOf == null)
                fill(interested.vendorSpinner, null, "Select vendor", "vendor");
            else
                new MyJsonRequest(this, this).getJsonFromServer(Config.GET_ALLOWED_VENDORS_LIST_URL, Config.GET_ALLOWED_VENDORS_LIST_URL + id(vendorsOf), true, false);
        } else if (editable && position > 0 && (parent == binding.societySpinner || parent == binding.suburbSpinner || parent == binding.localitySpinner)) {
            // A place picked from its list is typed in for it.
            setText(parent == binding.societySpinner ? binding.societyEditText : parent == binding.suburbSpinner ? binding.suburbEditText
                    : binding.localityEditText, parent.getSelectedItem().toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the form without saving or setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A master list arrived (from the server, or from the saved lead-context data).
     */
    private void onMaster(String url, JSONObject answer) {
        Gson gson = new Gson();
        String json = answer.toString();
        // Routes by the request's tag, so the scheme and vendor answers land here under their bare
        // addresses.
        if (url.equalsIgnoreCase(Config.ALLOWED_COMPETITION_URL)) {
            competitions.setOffered(gson.fromJson(json, AllowedCompetitionsPojo.class).getCompetitions());
        } else if (url.equalsIgnoreCase(Config.GET_PUBLICATION_BY_SCHEME)) {
            // The chips and the spinner each copy the list into their own.
            ArrayList<PublicationScheme> publications = gson.fromJson(json, PublicationBySchemePojo.class).getPublications();
            newsPapers.setOffered(publications);
            // The publications feed both the newspaper chips and the publication spinner.
            fill(interested.publicationSpinner, publications, "Select publication", "publication");
        } else if (url.equalsIgnoreCase(Config.PAYMENT_MODES_URL)) {
            fill(interested.paymentModeSpinner, gson.fromJson(json, PaymentModesPojo.class).getPayment_modes(), "Select payment mode", "payment");
        } else if (url.equalsIgnoreCase(Config.ALLOWED_CITY_URL)) {
            fill(binding.citySpinner, gson.fromJson(json, CityPojo.class).getCities(), "Select city", "city");
        } else if (url.equalsIgnoreCase(Config.LEAD_REMARKS_URL)) {
            remarks.setOffered(gson.fromJson(json, RemarksPojo.class).getRemarks());
        } else if (url.equalsIgnoreCase(Config.GET_ALLOWED_GIFT)) {
            ArrayList<Gift> gifts = gson.fromJson(json, NewGiftPojo.class).getGifts();
            // Each gift block gets the same list and picks its own pending key, from "gift1" to
            // "gift3".
            for (int i = 0; i < giftBlocks.length; i++) {
                fill(giftBlocks[i].gift, gifts, "Select gift", "gift" + (i + 1));
            }
        } else if (url.equalsIgnoreCase(Config.GET_ALLOWED_MAIN_CENTRES_URL)) {
            fill(interested.centerSpinner, gson.fromJson(json, GetAllowedMainCentersPojo.class).getMain_centers(), "Select centre", "center");
        } else if (url.equalsIgnoreCase(Config.GET_ALLOWED_SCHEMES)) {
            fill(interested.schemesSpinner, gson.fromJson(json, SchemePojo.class).getSchemes(), "Select scheme", "scheme");
        } else if (url.equalsIgnoreCase(Config.LEAD_ADDITION_MASTERS_URL)) {
            // One answer carries three lists, each under its own key.
            fill(binding.societySpinner, list(answer, "societies", AddLeadMastersPojo.Society.class), "Select society", "society");
            fill(binding.suburbSpinner, list(answer, "suburbs", AddLeadMastersPojo.Suburb.class), "Select suburb", "suburb");
            fill(binding.localitySpinner, list(answer, "localities", AddLeadMastersPojo.Locality.class), "Select locality", "locality");
        } else if (url.equalsIgnoreCase(Config.GET_KYC_DETAILS)) {
            fill(binding.kycSpinner, list(answer, "kyc_documents", KYCdetailPojo.class), "Select KYC type", "kyc");
        } else if (url.equalsIgnoreCase(Config.GET_ALLOWED_VENDORS_LIST_URL)) {
            fill(interested.vendorSpinner, gson.fromJson(json, GetVendorPojo.class).vendors, "Select vendor", "vendor");
        }
    }

    /**
     * The list under the key of a master's answer, as items of the type.
     */
    private static <T> List<T> list(JSONObject answer, String key, Class<T> type) {
        // A missing key gives a null array, which becomes the text "null", and Gson reads that as
        // a null list; fill then shows only the hint.
        return new Gson().fromJson(String.valueOf(answer.optJSONArray(key)), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject answer, String error) {
        // The place bars go away on any answer to that request, whether it succeeds or fails.
        if (url.equalsIgnoreCase(Config.LEAD_ADDITION_MASTERS_URL))
            placesLoading(false);
        // A list is used only when the transport succeeded and the reply says success; otherwise
        // the spinner keeps whatever it held.
        if (success && answer.optBoolean("success"))
            onMaster(url, answer);
    }

    @Override
    public void getJsonFromServer(boolean success, String url, String answer, String error) {
        // The same place bars are hidden when the answer arrives here.
        if (url.equalsIgnoreCase(Config.LEAD_ADDITION_MASTERS_URL))
            placesLoading(false);
        if (!success) {
            // Offline, the masters come from the lead-context data MainActivity saved.
            JSONObject saved = null;
            String data = JSONSaver.getData(this);
            try {
                // Saved data that is missing, empty or not valid JSON leaves saved null, so the
                // error below is shown.
                saved = data == null || data.isEmpty() ? null : new JSONObject(data).optJSONObject("results");
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (String[] master : MASTERS) {
                // Falls back only for a MASTERS request whose first saved key exists; schemes,
                // vendors, OTP and submit failures show the error.
                if (master[0].equalsIgnoreCase(url) && saved != null && saved.has(master[2])) {
                    try {
                        JSONObject lists = new JSONObject();
                        // Builds an answer shaped like the server's by walking the key pairs; for
                        // the publication row, saved "publication" becomes "publications".
                        for (int i = 1; i < master.length; i += 2) {
                            lists.put(master[i], saved.opt(master[i + 1]));
                        }
                        onMaster(url, lists);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns after the first matching row, so no error is shown for a list served
                    // from saved data.
                    return;
                }
            }
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject result = new JSONObject(answer);
            if (url.equalsIgnoreCase(Config.GENERATE_OTP_URL)) {
                // The OTP reply only shows a message; the entered OTP is sent later with the call.
                Toast.makeText(this, result.getBoolean("success") ? "OTP sent successfully." : result.getString("error"), Toast.LENGTH_SHORT).show();
            } else if (result.getBoolean("success")) {
                Toast.makeText(this, result.optString("msg"), Toast.LENGTH_SHORT).show();
                // Running with no draft deletes the draft or follow-up draft this call came from
                // and closes the form.
                new DraftTask(null).execute();
            } else {
                Toast.makeText(this, result.optString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDocumentUpload(final String fileName, final String docId, final String documentType) {
        // The next list size is the document's index; the file name is stored as its path and
        // shown as its name.
        final ImagePojo document = new ImagePojo(documents.size(), fileName, 0, false, true);
        document.setDocIdArrayString(docId);
        document.setDocumentType(documentType);
        // The upload callback may run off the UI thread, so the view work and the list update are
        // posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDocuments(Arrays.asList(document));
            }
        });
    }

    /**
     * Lists the uploaded documents (of this form, a draft or a listed call); the call sends their ids.
     */
    private void showDocuments(List<ImagePojo> uploaded) {
        // Appends rows and never clears them; a null list adds nothing.
        for (int i = 0; uploaded != null && i < uploaded.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.uploaded_file_item, interested.uploadedFilesLayout, false);
            ((TextView) view.findViewById(R.id.documentTypeText)).setText(uploaded.get(i).getDocumentType());
            ((TextView) view.findViewById(R.id.documentName)).setText(uploaded.get(i).getPath());
            interested.uploadedFilesLayout.addView(view);
            // Every document shown is also added to documents, so params and toTable include it.
            documents.add(uploaded.get(i));
        }
    }

    /**
     * The spot-gift part of an outcome: ticking spot gift shows the gift, its delivery status
     * and, where only a gift needs it, the OTP.
     */
    private class GiftBlock implements CompoundButton.OnCheckedChangeListener {
        final CheckBox spot;
        final Spinner gift, status;
        final EditText otp;
        final boolean otpAlways;
        /**
         * Views toggled with the box: the gift layout and labels, plus the OTP layout for blocks 2
         * and 3. The booking block's OTP box is not among them, so it always stays visible.
         */
        final View[] views;

        GiftBlock(CheckBox spot, Spinner gift, Spinner status, EditText otp, View generate, boolean otpAlways, View... views) {
            this.spot = spot;
            this.gift = gift;
            this.status = status;
            this.otp = otp;
            this.otpAlways = otpAlways;
            this.views = views;
            // The status codes are spinner positions, 0 being the hint.
            fill(status, Arrays.asList(getResources().getStringArray(R.array.lead_gift_statuses)), "Select gift status", null);
            // The generate button reports to the activity, and its onClick treats any unmatched
            // view as a request for an OTP.
            generate.setOnClickListener(AddNewLeadActivityNew1.this);
            spot.setOnCheckedChangeListener(this);
            // Hides the gift views until the box is ticked.
            onCheckedChanged(spot, false);
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            for (View v : views) {
                v.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
            // The gift and status spinners are toggled along with the extra views.
            gift.setVisibility(checked ? View.VISIBLE : View.GONE);
            status.setVisibility(checked ? View.VISIBLE : View.GONE);
        }

        void show(int giftStatus) {
            // Ticking the box fires onCheckedChanged, which shows the gift views before the status
            // is selected.
            spot.setChecked(true);
            status.setSelection(giftStatus);
        }

        boolean needsOtp() {
            // True for a booking, or for the other two outcomes when the spot-gift box is ticked.
            return otpAlways || spot.isChecked();
        }

        void put(HashMap<String, String> params) {
            // A ticked reader block with status position 2 adds is_spot_or_gift "yes", the gift
            // id, gift_status "2" and the otp; an unticked not-interested block adds only "no".
            params.put("is_spot_or_gift", spot.isChecked() ? "yes" : "no");
            if (spot.isChecked()) {
                params.put("gift", id(picked(gift)));
                params.put("gift_status", "" + status.getSelectedItemPosition());
            }
            if (needsOtp())
                params.put("otp", text(otp));
        }
    }

    /**
     * A master picked many times (competitions, newspapers, remarks): the text box offers what is
     * not picked yet, each pick shows as a chip, and tapping a chip offers it again.
     */
    private class Chips {
        final AutoCompleteTextView input;
        final FlexboxLayout box;
        /**
         * Each item is either in offered or in chosen, never both; pick and a chip tap move it
         * between them.
         */
        final ArrayList<Object> offered = new ArrayList<>(), chosen = new ArrayList<>();
        /**
         * Names waiting for their list, from a call's comma-joined text or a draft's stored picks.
         */
        final ArrayList<String> pending = new ArrayList<>();

        Chips(final AutoCompleteTextView input, FlexboxLayout box) {
            this.input = input;
            this.box = box;
            // Suggestions start after one typed character; a tap on the box shows them all.
            input.setThreshold(1);
            input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's item, not the offered list's: typing narrows the list shown.
                    pick(parent.getItemAtPosition(position));
                    input.setText("");
                }
            });
            input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    input.showDropDown();
                }
            });
        }

        void pend(String names) {
            if (names != null && !names.isEmpty())
                pending.addAll(Arrays.asList(names.split("\\s*,\\s*")));
        }

        void setOffered(List<?> items) {
            offered.clear();
            if (items != null)
                offered.addAll(items);
            // Walks a copy, because pick removes items from offered.
            for (Object item : new ArrayList<>(offered)) {
                // The pending name must match the item's toString exactly, including case.
                if (pending.contains(item.toString()))
                    pick(item);
            }
            // Names not in the list are dropped, so a later list does not pick them.
            pending.clear();
            refresh();
        }

        void pick(final Object item) {
            offered.remove(item);
            chosen.add(item);
            final TextView chip = new TextView(AddNewLeadActivityNew1.this);
            chip.setText(item.toString());
            chip.setBackgroundResource(R.drawable.round_grey_rectangle_small);
            chip.setPadding(16, 8, 16, 8);
            // A chip added to a read-only form cannot be tapped away.
            chip.setEnabled(editable);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    box.removeView(chip);
                    chosen.remove(item);
                    // A removed pick goes back to the end of the offered list.
                    offered.add(item);
                    refresh();
                }
            });
            box.addView(chip);
            refresh();
        }

        void refresh() {
            // Builds a new adapter over the current offered list, so the suggestions leave out
            // what is already picked.
            input.setAdapter(new ArrayAdapter<>(AddNewLeadActivityNew1.this, android.R.layout.simple_list_item_1, offered));
        }

        /**
         * The picks comma-joined, by id or (newspapers) by name.
         */
        String join(boolean byId) {
            StringBuilder joined = new StringBuilder();
            for (Object item : chosen) {
                // Picks with ids 3 and 8 give "3,8"; no picks give an empty string.
                joined.append(joined.length() > 0 ? "," : "").append(byId ? id(item) : item.toString());
            }
            return joined.toString();
        }
    }
}
