/*
 * Runs a screen where the user narrows vendor offtake data by main center, publication, edition
 * and date, sees the vendor rows with totals, edits them and posts the changed rows back. Each
 * step sends a request through MyJsonRequest, and the reply returns to getJsonFromServer. That
 * method tells the calls apart by the tag string given as the first request argument and then
 * fills the next selector: centers lead to publication radio buttons, a checked publication leads
 * to editions, and a chosen edition with the date leads to the vendor list. The selected center,
 * publication, edition and server-format date are shared fields read by every loader and by the
 * submit path. isSumbitButtonShown marks unsaved edits; while it is set, changing a selector or
 * opening copy first shows a confirmation dialog that resets the lower selections. A successful
 * post, a confirmed copy and an OK result from the copy screen all go through selectTheMainCenter,
 * which reloads from the publication step.
 */
package com.ixrino.circulation.vendor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.ixrino.circulation.R;
import com.ixrino.circulation.adapter.VendorOfftakeAdapter;
import com.ixrino.circulation.databinding.FragmentVendorOfftakeLayoutBinding;
import com.ixrino.circulation.pojo.EditionVendorPojo;
import com.ixrino.circulation.pojo.GetAllowedMainCentersPojo;
import com.ixrino.circulation.pojo.PublicationVendorPojo;
import com.ixrino.circulation.pojo.PublicationVendorResult;
import com.ixrino.circulation.pojo.VendorEditionPojo;
import com.ixrino.circulation.pojo.VendorOfftakePojo;
import com.ixrino.circulation.stickyHeader.KmHeaderItemDecoration;
import com.ixrino.circulation.utils.AdapterWithCustomItem;
import com.ixrino.circulation.utils.CommonMethods;
import com.ixrino.circulation.utils.CustomTextView;
import com.ixrino.circulation.utils.RelativeRadioGroup;
import com.ixrino.circulation.volley.MyJsonRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Implements three callbacks: the server listener with one overload for JSON replies and one for
 * string replies, the click listener that onActivityCreated registers on the submit button, and
 * the adapter's OnChange for row edits and focus.
 */
public class VendorOfttakeFragment extends Fragment implements MyJsonRequest.OnServerResponse, View.OnClickListener, VendorOfftakeAdapter.OnChange {
    /**
     * Inflated in onCreateView; every other method reaches the views through it, so they assume
     * the view already exists.
     */
    FragmentVendorOfftakeLayoutBinding binding;
    private DatePickerDialog datePickerDialog;
    /**
     * Display format for the date field, separate from the server format so that the text shown
     * and the value sent can differ.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Uses Locale.US so the yyyy-MM-dd string sent to the server does not follow the device
     * language.
     */
    private SimpleDateFormat dateFormatterForServer;

    /**
     * Last accepted date, used to open the picker at the same day; month is zero-based, as
     * Calendar returns it.
     */
    private int year, month, day;
    private GetAllowedMainCentersPojo allowedMainCentersPojo;
    /**
     * Rebuilt each time the center picker opens, over centerArrayList.
     */
    private AdapterWithCustomItem<GetAllowedMainCentersPojo.Main_center> centerAdapter;
    /**
     * Rebuilt each time the edition picker opens; its getView shows edition names.
     */
    private AdapterWithCustomItem<EditionVendorPojo.Edition> editionAdpater;
    private EditionVendorPojo editionPojo;

    private ArrayList<GetAllowedMainCentersPojo.Main_center> centerArrayList = new ArrayList<>();
    /**
     * Editions for the current publication. Each editions reply clears and refills it, and the
     * picker reads it when tapped, so the dialog shows the latest set.
     */
    private ArrayList<EditionVendorPojo.Edition> editionArrayList = new ArrayList<>();
    /**
     * Current main center; getEdition, getVendorData, sendDataToServer and the copy item all read
     * its id.
     */
    private GetAllowedMainCentersPojo.Main_center selectedCenter;
    private PublicationVendorResult selectedPublication;
    private EditionVendorPojo.Edition selectedEdition;
    /**
     * Publication picked while edits were unsaved; it becomes selectedPublication only when the
     * change is confirmed in showDialog.
     */
    private PublicationVendorResult pendingPublication;


    /**
     * Date sent to the server in yyyy-MM-dd form, kept apart from the display text in etDate.
     */
    private String selectedDate;
    /**
     * Holds the editable vendor rows; its getVendorDetails list feeds the totals, the sorts and
     * the submit path.
     */
    private VendorOfftakeAdapter vendorOfftakeAdapter;
    /**
     * Total cells in the ll row, written by calculateTotal and calculateTotalAlongWithUpdation.
     */
    private CustomTextView totalOfftakeTV, totalNPSTv, totalUnsoldTv;
    private CustomTextView totalTV;
    private KmHeaderItemDecoration kmHeaderItemDecoration;
    private int selectedPosition;
    /**
     * Set by onUpdate when a row is edited, and cleared by each fresh load, a successful post and
     * each confirmed reset. While it is true, selector changes ask for confirmation first and the
     * keyboard listener shows or hides the submit button.
     */
    private boolean isSumbitButtonShown;
    /**
     * Id of the publication radio button last accepted. It tells a real change from a re-check and
     * restores the check when a change is backed out.
     */
    private int lastCheckId;
    /**
     * Index of the sort option, starting at 0. It is kept between dialogs so the list opens on the
     * previous choice.
     */
    private int selectedItemForSort;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setHasOptionsMenu lets the fragment receive onCreateOptionsMenu and
        // onOptionsItemSelected for the copy and sort items.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vendor_offtake_layout, container, false);
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Calendar newCalendar = Calendar.getInstance();
        // The initial day, month and year are read in the default zone, as both formatters use.
        newCalendar.setTimeZone(TimeZone.getDefault());
        // The display pattern gives weekday, month name and day of month, with no year.
        dateFormatter = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
        dateFormatterForServer = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Pan mode moves the window instead of resizing it when the keyboard opens over the
        // editable rows.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        String currentDisplayDate = CommonMethods.currentTime(dateFormatter);
        // selectedDate starts as today in server format, so a full selection can load data before
        // the picker is ever opened.
        selectedDate = CommonMethods.currentTime(dateFormatterForServer);
        binding.etDate.setText(currentDisplayDate);

        // These fields open the picker at the current day; they are replaced each time a date is
        // accepted.
        day = newCalendar.get(Calendar.DAY_OF_MONTH);
        month = newCalendar.get(Calendar.MONTH);
        year = newCalendar.get(Calendar.YEAR);


        // verticalOffset runs from 0 when the bar is expanded down to minus the total scroll range
        // when it is collapsed. The range is read once, on the first call, and reused.
        binding.appBar1.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // A zero sum means the bar is fully collapsed; for a 300 px range that happens at
                // an offset of -300.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    Log.d("verticaloffset", verticalOffset + " " + scrollRange);
                } else if (isShow) {
                    isShow = false;
                }
            }
        });
        // The total cells live inside the ll row, which is shown together with the vendor list.
        totalOfftakeTV = (CustomTextView) binding.ll.findViewById(R.id.tv_offtake);
        totalNPSTv = (CustomTextView) binding.ll.findViewById(R.id.tv_pro);
        totalUnsoldTv = (CustomTextView) binding.ll.findViewById(R.id.tv_unsold);

        totalTV = (CustomTextView) binding.ll.findViewById(R.id.tv_text);
        // Labels the totals row, as opposed to a vendor row.
        totalTV.setText("Total");
        binding.collapsingToolbar.setTitle("Vendor");
        // A new picker is built on each tap, so it always starts from the stored date.
        binding.etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog needs a live activity; a tap after detach does nothing.
                if (getActivity() != null) {
                    datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // Without unsaved edits the new date is applied at once.
                            if (!isSumbitButtonShown) {
                                Calendar newDate = Calendar.getInstance();
                                newDate.set(year, month, dayOfMonth);
                                selectedDate = dateFormatterForServer.format(newDate.getTime());
                                binding.etDate.setText(dateFormatter.format(newDate.getTime()));
                                VendorOfttakeFragment.this.year = year;
                                VendorOfttakeFragment.this.month = month;
                                VendorOfttakeFragment.this.day = dayOfMonth;

                                // Data reloads for the new date only when center, publication and
                                // edition are all chosen; otherwise the date is only stored.
                                if (selectedCenter != null && selectedPublication != null && selectedEdition != null)
                                    getVendorData(selectedDate, selectedCenter.getId(), selectedPublication.getPublication_id(), selectedEdition.getId());
                            } else {
                                // With pending edits, changeDate asks first and, on Ok, clears
                                // every selection as well as the list.
                                changeDate(year, month, dayOfMonth);
                            }
                        }
                    }, VendorOfttakeFragment.this.year, VendorOfttakeFragment.this.day, VendorOfttakeFragment.this.month);
                    // updateDate sets the picker to the stored year, month and day in Calendar
                    // order.
                    datePickerDialog.getDatePicker().updateDate(VendorOfttakeFragment.this.year, VendorOfttakeFragment.this.month, VendorOfttakeFragment.this.day);
                    // The maximum is the moment onActivityCreated ran, so later days cannot be
                    // picked for as long as this view lives.
                    datePickerDialog.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());
                    datePickerDialog.show();
                }

            }
        });
        // Starts the chain: the centers reply fills the center picker and may select a center on
        // its own.
        getCentersList();
        // The adapter calls back into this fragment through OnChange when a row is edited or
        // focused.
        vendorOfftakeAdapter = new VendorOfftakeAdapter(getActivity(), this);
        binding.rvOfftake.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header decoration reads from the same adapter instance that the list displays.
        kmHeaderItemDecoration = new KmHeaderItemDecoration(vendorOfftakeAdapter);
        binding.rvOfftake.addItemDecoration(kmHeaderItemDecoration);
        binding.rvOfftake.setAdapter(vendorOfftakeAdapter);

        // Only the submit button is routed to this class's onClick.
        binding.submit.setOnClickListener(this);
        // The list, totals, submit button and lower selectors start hidden. Each reply shows its
        // own part: publications, then editions, then the list and totals.
        binding.rvOfftake.setVisibility(View.GONE);
        binding.ll.setVisibility(View.GONE);
        binding.submit.setVisibility(View.GONE);
        binding.etEdition.setVisibility(View.GONE);
        binding.tvEt.setVisibility(View.GONE);
        binding.tvPub.setVisibility(View.GONE);
        // Estimates the keyboard height as the root height minus the bottom of the visible frame,
        // and treats anything above 15% of the screen as an open keyboard. For a 2000 px root and
        // a visible bottom at 1300, 700 exceeds 300, so submit is hidden while edits are pending
        // and shown again once the keyboard closes.
        binding.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                binding.container.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.container.getRootView().getHeight();

                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    if (isSumbitButtonShown)
                        binding.submit.setVisibility(View.GONE);

                } else {
                    // keyboard is closed
                    if (isSumbitButtonShown)
                        binding.submit.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Publications come from the editions endpoint filtered only by main center. The tag passed
     * first differs from the one getEdition uses, which is how the reply handler parses this
     * answer as PublicationVendorPojo rather than as editions.
     */
    public void getPublications(String centreId) {
        String url_ = "https://portal.example/publication/api/get-allowed-editions?main_center=" + centreId;
        MyJsonRequest jsonRequest = new MyJsonRequest(getActivity(), this);
        // The first argument is the tag that comes back as url in getJsonFromServer; the second is
        // the address actually requested.
        jsonRequest.getJsonFromServer("https://portal.example/publication/api/get-allowed-editions/1", url_, true, false);
    }

    /**
     * Here the tag and the request address are the same string; the handler matches on it to parse
     * GetAllowedMainCentersPojo.
     */
    private void getCentersList() {
        MyJsonRequest jsonRequest = new MyJsonRequest(getActivity(), this);
        jsonRequest.getJsonFromServer("https://portal.example/location/api/get-allowed-main-centers/", "https://portal.example/location/api/get-allowed-main-centers/", false, false);
    }

    /**
     * Adds the publication filter to the same endpoint. The reply comes back under this call's tag
     * and is parsed as EditionVendorPojo.
     */
    public void getEdition(String publication_id, String mainCenterId) {
        String url = "https://portal.example/publication/api/get-allowed-editions?publication=" + publication_id + "&main_center=" + mainCenterId;
        System.out.println("---------------------->>>>" + url);
        MyJsonRequest jsonRequest = new MyJsonRequest(getActivity(), this);
        jsonRequest.getJsonFromServer("https://portal.example/publication/api/get-allowed-editions", url, true, false);
    }

    /**
     * date must be in the server format held by selectedDate; the four values are appended to the
     * query exactly as given.
     */
    public void getVendorData(String date, String centerId, String publicationId, String editionId) {
        String url = "https://portal.example/vendor_offtake/api/get-offtake-data?publication=" + publicationId + "&main_center="
                + centerId + "&date=" + date + "&edition=" + editionId;
        System.out.println("---------------------->>>>" + url);
        MyJsonRequest jsonRequest = new MyJsonRequest(getActivity(), this);
        // The reply comes back under the get-offtake-data tag and fills the list.
        jsonRequest.getJsonFromServer("https://portal.example/vendor_offtake/api/get-offtake-data", url, true, false);
    }

    /**
     * Matches the tag without regard to case, and each branch parses one reply type. Nothing
     * happens when success is false, and a tag that matches no branch is ignored.
     */
    @Override
    public void getJsonFromServer(boolean success, String url, JSONObject response, String errorm) {

        if (success) {
            if (url.equalsIgnoreCase("https://portal.example/publication/api/get-allowed-editions/1")) {
                // The reply is parsed by Gson from the JSONObject's text form.
                PublicationVendorPojo publicationVendorPojo = new Gson().fromJson(response.toString(), PublicationVendorPojo.class);
                if (publicationVendorPojo.isSuccess()) {
                    // More than one child means buttons from an earlier reply still sit beside the
                    // anchor view; they are removed before the new ones are added.
                    if (binding.rlRadioGroup.getChildCount() > 1) {
                        Log.d("view", binding.rlRadioGroup.getChildCount() + " ");
                        for (int i = 0; i < binding.rlRadioGroup.getChildCount(); i++) {
                            binding.rlRadioGroup.removeAllViews();
                        }
                    }
                    Log.d("view1", binding.rlRadioGroup.getChildCount() + " ");
                    Random random = new Random();

                    // The publication label appears once at least one successful publications
                    // reply has arrived.
                    binding.tvPub.setVisibility(View.VISIBLE);
                    final ArrayList<PublicationVendorResult> publications = publicationVendorPojo.getPublication();
                    // Each publication gets a generated view id, and find(arr, checkedId)
                    // maps a checked id back to its publication index.
                    final Integer[] arr = new Integer[publications.size()];
                    // All ids exist before any button is laid out, because later buttons' layout
                    // rules refer to earlier buttons by id.
                    for (int i = 0; i < publications.size(); i++) {
                        arr[i] = View.generateViewId();
                    }
                    // Buttons start unchecked, so the first check always reaches the listener.
                    ArrayList<RadioButton> list = new ArrayList<>();
                    for (int i = 0; i < publications.size(); i++) {
                        PublicationVendorResult publication = publications.get(i);
                        RadioButton radioButton = new RadioButton(getActivity());
                        radioButton.setText(publication.getPublication_name());
                        radioButton.setChecked(false);
                        radioButton.setId(arr[i]);
                        list.add(radioButton);
                    }

                    // Zero-size anchor in the centre; the radio buttons are laid out in two columns around it
                    View view = new View(getActivity());
                    // A zero-size view centred in the parent splits the row; left buttons end at
                    // it and right buttons start at it.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
                    view.setLayoutParams(layoutParams);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    view.setId(View.generateViewId());
                    binding.rlRadioGroup.addView(view);
                    // Even indexes go into the left column and odd ones into the right. Each left
                    // button sits below the button just before it, which is the right button of
                    // the previous row, and each right button sits below the right button two
                    // places back. With five publications, 0 and 1 form the first row, 2 and 3 sit
                    // below 1, and 4 sits below 3 in the left column.
                    for (int i = 0; i < list.size(); i++) {
                        RadioButton radioButton = list.get(i);
                        if (i % 2 == 0) {
                            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Index 0 heads the left column, so it gets no BELOW rule and no top
                            // margin.
                            if (i != 0) {
                                layoutParams1.addRule(RelativeLayout.BELOW, list.get(i - 1).getId());
                                layoutParams1.setMargins(0, CommonMethods.pxToDp(10), 0, 0);
                            }
                            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_START);
                            layoutParams1.addRule(RelativeLayout.ALIGN_RIGHT, view.getId());
                            radioButton.setLayoutParams(layoutParams1);
                            binding.rlRadioGroup.addView(radioButton);
                        } else {
                            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Index 1 heads the right column, with a smaller top margin and no
                            // BELOW rule.
                            if (i != 1) {
                                layoutParams1.addRule(RelativeLayout.BELOW, list.get(i - 2).getId());
                                layoutParams1.setMargins(0, CommonMethods.pxToDp(10), 0, 0);
                            } else {
                                layoutParams1.setMargins(0, CommonMethods.pxToDp(5), 0, 0);
                            }
                            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END);
                            layoutParams1.addRule(RelativeLayout.ALIGN_LEFT, view.getId());
                            radioButton.setLayoutParams(layoutParams1);
                            binding.rlRadioGroup.addView(radioButton);
                        }
                    }
                    // Each publications reply installs a new listener bound to its own arr and
                    // publications lists, so a check is always resolved against the buttons that
                    // reply built.
                    binding.rlRadioGroup.setOnCheckedChangeListener(new RelativeRadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RelativeRadioGroup group, final int checkedId) {
                            // Skips ids that have no matching child, and reacts only when the
                            // button is now checked rather than unchecked.
                            if (((RadioButton) group.findViewById(checkedId)) != null) {
                                if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                                    // checkedId is boxed to Integer and matched with equals, so
                                    // its index in arr is the same as the publication's index.
                                    final int position = find(arr, checkedId);
                                    // With no unsaved edits the check is accepted at once: the
                                    // edition choice, list and totals are cleared, and editions
                                    // for the new publication are requested for the current
                                    // center.
                                    if (!isSumbitButtonShown) {
                                        lastCheckId = checkedId;
                                        selectedPublication = publications.get(position);
                                        selectedEdition = null;
                                        if (!TextUtils.isEmpty(binding.etEdition.getText().toString())) {
                                            binding.etEdition.setText("");
                                            binding.etEdition.setVisibility(View.GONE);
                                            binding.tvEt.setVisibility(View.GONE);
                                        }
                                        binding.ll.setVisibility(View.GONE);
                                        binding.submit.setVisibility(View.GONE);
                                        binding.rvOfftake.setVisibility(View.GONE);
                                        vendorOfftakeAdapter.clear();
                                        // selectedCenter must be set here; the publication buttons
                                        // only exist after a center has been chosen.
                                        getEdition(selectedPublication.getPublication_id(), selectedCenter.getId());
                                    } else {
                                        // A change to a different button is held in
                                        // pendingPublication until it is confirmed. Re-checking
                                        // lastCheckId, as the Back button in showDialog does,
                                        // lands here and shows no second dialog.
                                        if (lastCheckId != checkedId) {
                                            pendingPublication = publications.get(position);
                                            showDialog(publications.get(position).getPublication_id(), selectedCenter.getId(), checkedId);

                                        }
                                    }

                                }
                            }
                        }
                    });

                }

            } else if (url.equalsIgnoreCase("https://portal.example/location/api/get-allowed-main-centers/")) {
                // Centers are added to centerArrayList, the list the picker adapter reads.
                allowedMainCentersPojo = new Gson().fromJson(response.toString(), GetAllowedMainCentersPojo.class);
                if (allowedMainCentersPojo.isSuccess()) {
                    centerArrayList.addAll(allowedMainCentersPojo.getMain_centers());
                    // The center picker is wired only when at least one center exists; otherwise a
                    // toast says none was found.
                    if (getActivity() != null && centerArrayList != null && centerArrayList.size() > 0) {
                        binding.etCentre.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("Select Main Center..");
                                // A fresh adapter over the shared list is built on each open, so
                                // the picker shows the list's current contents.
                                centerAdapter = new AdapterWithCustomItem<>(getActivity(), android.R.layout.simple_list_item_1, centerArrayList);
                                builder.setAdapter(centerAdapter, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Without unsaved edits the chosen center is applied, and
                                        // every lower selection, the list and the totals are
                                        // cleared before publications are requested. With edits,
                                        // showDialogMainCenter asks first and applies the center
                                        // only on Ok.
                                        if (!isSumbitButtonShown) {
                                            selectedCenter = centerAdapter.getItem(which);
                                            if (selectedCenter != null) {
                                                binding.etCentre.setText(selectedCenter.getName());
                                                binding.rvOfftake.setVisibility(View.GONE);
                                                vendorOfftakeAdapter.clear();
                                                selectedPublication = null;
                                                if (!TextUtils.isEmpty(binding.etEdition.getText().toString()))
                                                    binding.etEdition.setText("");
                                                selectedEdition = null;
                                                binding.etEdition.setVisibility(View.GONE);
                                                binding.tvEt.setVisibility(View.GONE);
                                                binding.etEdition.setVisibility(View.GONE);
                                                binding.tvEt.setVisibility(View.GONE);
                                                binding.ll.setVisibility(View.GONE);
                                                binding.submit.setVisibility(View.GONE);
                                                getPublications(selectedCenter.getId());
                                            }
                                        } else {
                                            GetAllowedMainCentersPojo.Main_center center = centerAdapter.getItem(which);
                                            showDialogMainCenter(center, true);

                                        }

                                        // The picker closes in both branches; a change that is
                                        // later declined leaves the old center name in place.
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        // A single allowed center is selected without a tap and its publications
                        // are requested straight away.
                        if (centerArrayList.size() == 1) {
                            selectedCenter = centerArrayList.get(0);
                            binding.etCentre.setText(selectedCenter.getName());
                            getPublications(selectedCenter.getId());
                        }
                    } else
                        Toast.makeText(getActivity(), "No main center found", Toast.LENGTH_SHORT).show();

                }

            } else if (url.equalsIgnoreCase("https://portal.example/publication/api/get-allowed-editions")) {
                editionPojo = new Gson().fromJson(response.toString(), EditionVendorPojo.class);
                // The edition label and field are shown before success is checked, so a failed
                // reply still leaves them visible next to the message toast.
                binding.tvEt.setVisibility(View.VISIBLE);
                binding.etEdition.setVisibility(View.VISIBLE);
                if (editionPojo.isSuccess()) {
                    // Clearing first makes each publication's editions replace the previous set
                    // instead of adding to it.
                    if (editionArrayList != null && editionArrayList.size() > 0)
                        editionArrayList.clear();
                    editionArrayList.addAll(editionPojo.getEdition());
                    if (editionArrayList != null && editionArrayList.size() > 0) {

                        // The click listener is installed again on each reply; it reads
                        // editionArrayList only when tapped.
                        binding.etEdition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getActivity() != null && editionArrayList != null && editionArrayList.size() > 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle("Select Edition..");

                                    // The anonymous adapter sets each row's text to the edition
                                    // name and applies the medium device-default text style.
                                    editionAdpater = new AdapterWithCustomItem<EditionVendorPojo.Edition>(getActivity(), android.R.layout.simple_list_item_1, editionArrayList) {
                                        @NonNull
                                        @Override
                                        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                                            View view1 = super.getView(position, convertView, parent);
                                            TextView textView = view1.findViewById(android.R.id.text1);
                                            textView.setText(getItem(position).getEdition_name());
                                            textView.setTextAppearance(getActivity(), android.R.style.TextAppearance_DeviceDefault_Medium);
                                            return view1;
                                        }
                                    };
                                    builder.setAdapter(editionAdpater, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Without unsaved edits, picking an edition loads the
                                            // vendor data once center and publication are also
                                            // set.
                                            if (!isSumbitButtonShown) {
                                                selectedEdition = editionAdpater.getItem(which);
                                                if (selectedEdition != null) {
                                                    binding.etEdition.setText(selectedEdition.getEdition_name());
                                                }
                                                if (selectedCenter != null && selectedPublication != null && selectedEdition != null) {
                                                    getVendorData(selectedDate, selectedCenter.getId(), selectedPublication.getPublication_id(), selectedEdition.getId());

                                                }
                                                dialog.dismiss();
                                            } else {
                                                EditionVendorPojo.Edition edition = editionAdpater.getItem(which);
                                                // With pending edits, showDialogEdition asks first;
                                                // its Ok clears the current edition and the list,
                                                // after which the picker is used again.
                                                showDialogEdition(edition);
                                            }
                                        }
                                    });
                                    builder.show();
                                } else if (selectedPublication == null)
                                    Toast.makeText(getActivity(), "Please select publication", Toast.LENGTH_LONG).show();
                                else
                                    Toast.makeText(getActivity(), "No edition found", Toast.LENGTH_LONG).show();

                            }
                        });

                        // A single edition is picked without a tap and, with center and
                        // publication set, data loads at once.
                        if (editionArrayList.size() == 1) {
                            selectedEdition = editionArrayList.get(0);
                            binding.etEdition.setText(selectedEdition.getEdition_name());
                            if (selectedCenter != null && selectedPublication != null && selectedEdition != null) {
                                getVendorData(selectedDate, selectedCenter.getId(), selectedPublication.getPublication_id(), selectedEdition.getId());

                            }
                        }
                    } else
                        Toast.makeText(getActivity(), "No edition found", Toast.LENGTH_LONG).show();

                } else {
                    // Shows the server's own message when the editions request reports failure.
                    Toast.makeText(getActivity(), editionPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (url.equalsIgnoreCase("https://portal.example/vendor_offtake/api/get-offtake-data")) {
                VendorOfftakePojo vendorOfftakePojo = new Gson().fromJson(response.toString(), VendorOfftakePojo.class);
                // The keyboard is closed before the new rows replace any row that was being
                // edited.
                CommonMethods.hideKeyBoard(getActivity());
                if (vendorOfftakePojo.isSuccess()) {

                    ArrayList<VendorOfftakePojo.VendorDetails> vendorDetailsArrayList = vendorOfftakePojo.getData();
                    // Every server row gets type 1, so only the row inserted at index 0 has type
                    // 0.
                    for (VendorOfftakePojo.VendorDetails vendorDetails : vendorDetailsArrayList) {
                        vendorDetails.setType(1);
                    }
                    // Header row at the top of the list
                 VendorOfftakePojo.VendorDetails vendorDetails=new VendorOfftakePojo().new VendorDetails();
                 // The empty name keeps the header first under the ascending name sort, since the
                 // empty string compares below any non-empty one.
                 vendorDetails.setVendor_name("");
                 vendorDetails.setType(0);
                    vendorDetailsArrayList.add(0, vendorDetails);
                    // Resets each row's editable values to the server's values and fills the
                    // totals before the list is shown.
                    ArrayList<VendorOfftakePojo.VendorDetails> detailsArrayList = calculateTotalAlongWithUpdation(vendorDetailsArrayList);
                    // selectTheMainCenter detaches the adapter, so it is attached again here
                    // before the new rows are submitted.
                    if (binding.rvOfftake.getAdapter() == null) {
                        binding.rvOfftake.setAdapter(vendorOfftakeAdapter);
                    }
                    // Clearing first drops rows left over from an earlier selection.
                    vendorOfftakeAdapter.clear();
                    vendorOfftakeAdapter.submitList(detailsArrayList);

                    // The totals row and the list are shown together; submit stays hidden until
                    // onUpdate reports an edit.
                    binding.ll.setVisibility(View.VISIBLE);
                    binding.rvOfftake.setVisibility(View.VISIBLE);
                    // A fresh load starts with no unsaved edits.
                    isSumbitButtonShown = false;
                } else
                    Toast.makeText(getActivity(), vendorOfftakePojo.getMessage(), Toast.LENGTH_SHORT).show();

            }

        }

    }

    /**
     * Arrays.asList wraps the array and indexOf compares with equals, returning the first match or
     * -1 when none is found.
     */
    public <T> int find(T[] a, T target) {
        return (Arrays.asList(a).indexOf(target));
    }

    @Override
    public void getJsonFromServer(boolean success, String url, String response, String errorMessage) {
        if (success) {
            if (url.equalsIgnoreCase("https://portal.example/vendor_offtake/api/post-offtake-data/")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the edits count as saved and the screen reloads from the
                    // publication step for the same center. The server message is shown in both
                    // cases.
                    if (jsonObject.getBoolean("success")) {
                        isSumbitButtonShown = false;
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        selectTheMainCenter(selectedCenter);
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON, or lacks the success or message keys, is
                    // only printed.
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Confirms a publication change while edits are pending. The dialog cannot be cancelled, so
     * one of its two buttons decides.
     */
    private void showDialog(final String pub_code, final String centre_code, final int checkId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("If you change the publication, all edited data would be removed")
                .setTitle("Publication")
                .setCancelable(false)
                .setNegativeButton("Back",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Back re-checks the previous button, and the listener then sees
                                // lastCheckId and does nothing more.
                                dialog.dismiss();
                                ((RadioButton) binding.rlRadioGroup.findViewById(lastCheckId)).setChecked(true);
                            }
                        })
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            // Ok drops the unsaved list, makes the pending publication current and
                            // requests its editions with the codes passed in.
                            public void onClick(DialogInterface dialog, int id) {
                                binding.ll.setVisibility(View.GONE);
                                binding.submit.setVisibility(View.GONE);
                                isSumbitButtonShown = false;
                                if (!TextUtils.isEmpty(binding.etEdition.getText().toString()))
                                    binding.etEdition.setText("");
                                binding.rvOfftake.setVisibility(View.GONE);

                                ((RadioButton) binding.rlRadioGroup.findViewById(checkId)).setChecked(true);
                                // Storing the new id makes any later check of this same button a
                                // no-op in the listener.
                                lastCheckId = checkId;
                                selectedPublication = pendingPublication;
                                selectedEdition = null;
                                binding.etEdition.setVisibility(View.GONE);
                                binding.tvEt.setVisibility(View.GONE);
                                getEdition(pub_code, centre_code);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Confirms leaving the current edition while edits are pending. The edition passed in is not
     * applied; Back keeps everything, and Ok clears the edition, the list and the totals row.
     */
    private void showDialogEdition(EditionVendorPojo.Edition edition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("If you change the Edition, all edited data would be removed")
                .setTitle("Edition")
                .setCancelable(false)
                .setNegativeButton("Back",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                selectedEdition = null;
                                binding.ll.setVisibility(View.GONE);
                                binding.submit.setVisibility(View.GONE);
                                isSumbitButtonShown = false;
                                binding.rvOfftake.setVisibility(View.GONE);
                                vendorOfftakeAdapter.clear();
                                if (!TextUtils.isEmpty(binding.etEdition.getText().toString()))
                                    binding.etEdition.setText("");
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Confirms a date change while edits are pending. Ok clears the center, the publication
     * buttons, the edition, the list and the totals, then stores the new date; no data is
     * requested, so the user starts again from the center picker.
     */
    private void changeDate(final int year, final int monthOfYear, final int dayOfMonth) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("If you change the date, all data edited would be removed")
                .setTitle("Date")
                .setCancelable(false)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                binding.ll.setVisibility(View.GONE);
                                binding.submit.setVisibility(View.GONE);
                                isSumbitButtonShown = false;
                                binding.rvOfftake.setVisibility(View.GONE);
                                vendorOfftakeAdapter.clear();
                                // Removes the publication buttons before clearCheck resets the
                                // group's checked state.
                                if (binding.rlRadioGroup.getChildCount() > 1) {
                                    for (int i = 0; i < binding.rlRadioGroup.getChildCount(); i++) {
                                        binding.rlRadioGroup.removeAllViews();
                                    }
                                }
                                binding.rlRadioGroup.clearCheck();
                                selectedCenter = null;
                                if (!TextUtils.isEmpty(binding.etCentre.getText().toString()))
                                    binding.etCentre.setText("");
                                if (!TextUtils.isEmpty(binding.etEdition.getText().toString()))
                                    binding.etEdition.setText("");
                                selectedPublication = null;
                                selectedEdition = null;
                                // After this reset, the center picker is the only way to get new
                                // publications and data.
                                selectedCenter = null;
                                binding.etEdition.setVisibility(View.GONE);
                                binding.tvEt.setVisibility(View.GONE);
                                binding.tvPub.setVisibility(View.GONE);
                                Calendar newDate = Calendar.getInstance();
                                newDate.set(year, monthOfYear, dayOfMonth);
                                // The new date is stored in both formats, and in the picker
                                // fields, only after Ok.
                                selectedDate = dateFormatterForServer.format(newDate.getTime());
                                binding.etDate.setText(dateFormatter.format(newDate.getTime()));
                                VendorOfttakeFragment.this.year = year;
                                VendorOfttakeFragment.this.month = monthOfYear;
                                VendorOfttakeFragment.this.day = dayOfMonth;

                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The message and title switch between main center and date wording on isMainCenter; in this
     * class it is only called with true.
     */
    private void showDialogMainCenter(final GetAllowedMainCentersPojo.Main_center center, boolean isMainCenter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(isMainCenter ? "If you change the Main center, all data edited would be removed" : "If you change the date," +
                " all data edited would be removed")
                .setTitle(isMainCenter ? "Main center" : "Date")
                .setCancelable(false)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            // Ok applies the center; clears the check, the edition, the list and
                            // the totals; and requests the center's publications.
                            public void onClick(DialogInterface dialog, int id) {

                                binding.etCentre.setText(center.getName());
                                binding.ll.setVisibility(View.GONE);
                                binding.submit.setVisibility(View.GONE);
                                isSumbitButtonShown = false;
                                binding.rvOfftake.setVisibility(View.GONE);
                                vendorOfftakeAdapter.clear();
                                binding.rlRadioGroup.clearCheck();
                                selectedCenter = center;
                                if (!TextUtils.isEmpty(binding.etEdition.getText().toString()))
                                    binding.etEdition.setText("");
                                getPublications(center.getId());
                                selectedPublication = null;
                                selectedEdition = null;
                                binding.etEdition.setVisibility(View.GONE);
                                binding.tvEt.setVisibility(View.GONE);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.et_Date:
                if (getActivity() != null) {
                    // This picker updates only the display text; selectedDate and the stored day,
                    // month and year are left unchanged.
                    datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year_, int monthOfYear,
                                              int dayOfMonth) {
                            Calendar newDate = Calendar.getInstance();
                            newDate.set(year_, monthOfYear, dayOfMonth);
                            binding.etDate.setText(dateFormatter.format(newDate.getTime()));
                        }

                    }, year, day, month);
                    datePickerDialog.getDatePicker().updateDate(year, month, day);
                    datePickerDialog.show();
                }
                break;

            case R.id.submit:
                // The keyboard is closed so that any row still being edited finishes before the
                // rows are read.
                CommonMethods.hideKeyBoard(getActivity());
                // Only rows the adapter marks as updated are sent; unchanged rows are left out.
                ArrayList<VendorOfftakePojo.VendorDetails> vendorDetailsArrayList = vendorOfftakeAdapter.getVendorDetails();
                ArrayList<VendorOfftakePojo.VendorDetails> updatedDetails = new ArrayList<>();
                for (VendorOfftakePojo.VendorDetails vendorDetails : vendorDetailsArrayList) {
                    if (vendorDetails.isUpdated())
                        updatedDetails.add(vendorDetails);
                }
                Log.d("newList", updatedDetails.size() + " ");
                sendDataToServer(updatedDetails);
                break;
        }
    }

    /**
     * Dereferences selectedCenter, selectedPublication and selectedEdition, so all three must be
     * set when submit is pressed. The edited rows become a JSON array in the data parameter, one
     * object per row with offtake, unsold, vendor id and remarks, so two updated rows give a
     * two-element array.
     */
    private void sendDataToServer(ArrayList<VendorOfftakePojo.VendorDetails> updatedDetails) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("date", selectedDate);
        requestParams.put("main_center", selectedCenter.getId());
        requestParams.put("publication", selectedPublication.getPublication_id());
        requestParams.put("edition", selectedEdition.getId());
        ArrayList<VendorEditionPojo> dataList = new ArrayList<>();
        for (VendorOfftakePojo.VendorDetails vendorDetails : updatedDetails) {
            VendorEditionPojo newData = new VendorEditionPojo();
            // The edited values are sent, not the values originally fetched from the server.
            newData.setOfftake(vendorDetails.getData().getNewOffTake());
            newData.setUnsold(vendorDetails.getData().getNewUnsold());
            newData.setVendor_id(vendorDetails.getId());
            newData.setRemarks(vendorDetails.getData().getRemark());
            dataList.add(newData);
        }
        String jsonString = new Gson().toJson(dataList);
        requestParams.put("data", jsonString);
        Log.d("string", jsonString);
        MyJsonRequest jsonRequest = new MyJsonRequest(getActivity(), this);
        // The reply returns to the string overload of getJsonFromServer under this same tag.
        jsonRequest.postRequest("https://portal.example/vendor_offtake/api/post-offtake-data/", "https://portal.example/vendor_offtake/api/post-offtake-data/", true, requestParams, "");


    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the copy and sort items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.vendor_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Copy needs a selected center. With pending edits it asks first, and Ok reloads the
        // current center before opening the copy screen; otherwise the screen opens directly.
        if (item.getItemId() == R.id.menu_copy) {
            if (selectedCenter != null) {
                if (isSumbitButtonShown) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Are you sure you want to open copy? Any unsaved data will be lost , if you proceed.")
                            .setTitle("Copy Vendor")
                            .setCancelable(false)
                            .setNegativeButton("Back",
                                    new DialogInterface.OnClickListener() {
                                        // Back keeps the edits and re-checks the last accepted
                                        // publication button.
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            ((RadioButton) binding.rlRadioGroup.findViewById(lastCheckId)).setChecked(true);
                                        }
                                    })
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            selectTheMainCenter(selectedCenter);
                                            Intent intentMainCenters = new Intent(getActivity(), VendorCopyActivity.class);
                                            // The center travels as a Parcelable, so Main_center
                                            // must implement it or this cast throws.
                                            intentMainCenters.putExtra("mainCentre", (Parcelable) selectedCenter);
                                            intentMainCenters.putExtra("date", selectedDate);
                                            // Request code 1001 is matched in onActivityResult to
                                            // reload after a copy.
                                            startActivityForResult(intentMainCenters, 1001);
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    Intent intentMainCenters = new Intent(getActivity(), VendorCopyActivity.class);
                    intentMainCenters.putExtra("mainCentre", (Parcelable) selectedCenter);
                    intentMainCenters.putExtra("date", selectedDate);
                    startActivityForResult(intentMainCenters, 1001);
                }
            } else {
                // Without a center, the copy screen is not opened.
                Toast.makeText(getActivity(), "Please select main centre", Toast.LENGTH_LONG).show();

            }


            // The copy item is reported as handled.
            return true;
        } else if (item.getItemId() == R.id.menu_sort) {
            // The option order must match the indexes in sortDataAccordingToType.
            CharSequence[] listItemsSort = {"Vendor Name Ascending", "Vendor Name Descending", "Vendor ID Ascending", "Vendor ID Descending"};
            AlertDialog.Builder builderSort = new AlertDialog.Builder(getActivity());
            builderSort.setTitle("Sort");
            // Tapping an option only records its index. Apply runs the sort and Cancel leaves the
            // list as it is, while the recorded index is kept for the next time the dialog opens.
            builderSort.setSingleChoiceItems(listItemsSort, selectedItemForSort, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectedItemForSort = which;
                }
            });
            builderSort.setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sortDataAccordingToType(selectedItemForSort);
                }
            });
            builderSort.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builderSort.create().show();


        }
        // The sort item, like any other item, gets the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the screen to the publication step for the given center; it is used after a save, a
     * confirmed copy and an OK result from the copy screen.
     */
    private void selectTheMainCenter(GetAllowedMainCentersPojo.Main_center mainCenter) {
        // Sets the app bar behaviour's offset to 0 and passes a one-pixel nested pre-scroll
        // through it, when the bar has a behaviour.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar1.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setTopAndBottomOffset(0);
            behavior.onNestedPreScroll(binding.container, binding.appBar1, null, 0, 1, new int[2]);
        }
        binding.etCentre.setText(mainCenter.getName());
        binding.ll.setVisibility(View.GONE);
        binding.submit.setVisibility(View.GONE);
        binding.rvOfftake.setVisibility(View.GONE);
        vendorOfftakeAdapter.clear();
        // Detaching the adapter here is undone by the offtake reply, which attaches it again.
        binding.rvOfftake.setAdapter(null);
        selectedPublication = null;
        // Only RadioButton children are removed, by index; the anchor view stays.
        if (binding.rlRadioGroup.getChildCount() > 1) {
            for (int i = 0; i < binding.rlRadioGroup.getChildCount(); i++) {
                View view = binding.rlRadioGroup.getChildAt(i);
                if (view instanceof RadioButton) {
                    binding.rlRadioGroup.removeViewAt(i);
                }
            }
        }
        // Publications are requested before selectedCenter is assigned; the reply handler reads
        // selectedCenter only later, when a button is checked.
        getPublications(mainCenter.getId());
        isSumbitButtonShown = false;
        selectedCenter = mainCenter;
        if (!TextUtils.isEmpty(binding.etEdition.getText().toString()))
            binding.etEdition.setText("");
        selectedEdition = null;
        binding.etEdition.setVisibility(View.GONE);
        binding.tvEt.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the copy screen reloads the current center; any other result leaves
        // the screen as it is.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                selectTheMainCenter(selectedCenter);

            }
        }
    }

    @Override
    public void onUpdate(VendorOfftakePojo.VendorDetails data, int position) {
        binding.submit.setVisibility(View.VISIBLE);
        isSumbitButtonShown = true;
        calculateTotal(vendorOfftakeAdapter.getVendorDetails());
    }

    @Override
    public void onViewFocus(int pos) {
        selectedPosition = pos;

    }

    /**
     * Sums the edited offtake and unsold values into longs and skips rows with no data. NPS is
     * offtake minus unsold: offtakes 50 and 30 with unsold 5 and 2 show 80, 7 and 73.
     */
    private void calculateTotal(ArrayList<VendorOfftakePojo.VendorDetails> vendorDetailsArrayList) {
        long totalOfftake = 0, totalUnsold = 0;
        for (VendorOfftakePojo.VendorDetails vendorDetails : vendorDetailsArrayList) {
            if (vendorDetails.getData() != null) {
                totalOfftake = totalOfftake + (vendorDetails.getData().getNewOffTake());
                totalUnsold = totalUnsold + vendorDetails.getData().getNewUnsold();
            }
        }
        // A trailing space is appended to the offtake and unsold texts.
        totalOfftakeTV.setText(totalOfftake + " ");
        totalUnsoldTv.setText(totalUnsold + " ");
        totalNPSTv.setText("" + (totalOfftake - totalUnsold));

    }

    /**
     * Copies each row's server offtake and unsold into the editable values and sets its line NPS
     * from sub, unsold and offtake, then fills the totals the same way calculateTotal does. The
     * list is changed in place and returned.
     */
    private ArrayList<VendorOfftakePojo.VendorDetails> calculateTotalAlongWithUpdation(ArrayList<VendorOfftakePojo.VendorDetails> vendorDetailsArrayList) {
        long totalOfftake = 0, totalUnsold = 0;
        for (VendorOfftakePojo.VendorDetails vendorDetails : vendorDetailsArrayList) {
            if (vendorDetails.getData() != null) {
                // Starting the editable values from the server values means the first totals, and
                // any later edit, begin from the fetched figures.
                vendorDetails.getData().setNewOffTake(vendorDetails.getData().getOfftake());
                vendorDetails.getData().setNewUnsold(vendorDetails.getData().getUnsold());
                vendorDetails.getData().setLine_nps(vendorDetails.getData().getSub(), vendorDetails.getData().getUnsold(), vendorDetails.getData().getOfftake());
                totalOfftake = totalOfftake + (vendorDetails.getData().getNewOffTake());
                totalUnsold = totalUnsold + vendorDetails.getData().getNewUnsold();
            }
        }
        totalOfftakeTV.setText(totalOfftake + " ");
        totalUnsoldTv.setText(totalUnsold + " ");
        totalNPSTv.setText("" + (totalOfftake - totalUnsold));

        return vendorDetailsArrayList;

    }

    /**
     * The cases follow the order of the sort dialog's options; any other value does nothing.
     */
    private void sortDataAccordingToType(int selectedItemForSort) {
        switch (selectedItemForSort) {
            case 0:
                sortByNameAsc();
                break;
            case 1:
                sortByNameDes();
                break;
            case 2:
                sortByVendorId();
                break;
            case 3:
                sortByVendorIdDes();
                break;
        }

    }


    /**
     * Sorts every row, the header included, by case-sensitive name order. The header's empty name
     * places it first as long as no vendor name is empty. Upper case sorts before lower case, so
     * Zed comes before abc.
     */
    private void sortByNameAsc() {
        ArrayList<VendorOfftakePojo.VendorDetails> vendorDetailsList = vendorOfftakeAdapter.getVendorDetails();
        if (vendorDetailsList != null && vendorDetailsList.size() > 0) {
            Collections.sort(vendorDetailsList, new Comparator<VendorOfftakePojo.VendorDetails>() {
                @Override
                public int compare(VendorOfftakePojo.VendorDetails o1, VendorOfftakePojo.VendorDetails o2) {
                    return o1.getVendor_name().compareTo(o2.getVendor_name());
                }
            });
            // The sorted list is handed back to the adapter to be shown.
            vendorOfftakeAdapter.submitList(vendorDetailsList);
        }
    }

    /**
     * Descending order is the ascending sort reversed; the header is taken out first so the
     * reverse does not send it to the end.
     */
    private void sortByNameDes() {
        ArrayList<VendorOfftakePojo.VendorDetails> vendorDetailsList = vendorOfftakeAdapter.getVendorDetails();
        if (vendorDetailsList != null && vendorDetailsList.size() > 0) {
            // Keep the header row at the top while sorting the rest
            VendorOfftakePojo.VendorDetails vendorDetails=vendorDetailsList.get(0);
            // remove(Object) drops the first equal element, which is the header taken from index
            // 0.
            vendorDetailsList.remove(vendorDetails);
            Collections.sort(vendorDetailsList, new Comparator<VendorOfftakePojo.VendorDetails>() {
                @Override
                public int compare(VendorOfftakePojo.VendorDetails o1, VendorOfftakePojo.VendorDetails o2) {
                    return o1.getVendor_name().compareTo(o2.getVendor_name());
                }
            });
            Collections.reverse(vendorDetailsList);
            // The header goes back to index 0 after the reverse.
            vendorDetailsList.add(0,vendorDetails);
            vendorOfftakeAdapter.submitList(vendorDetailsList);
        }
    }

    /**
     * Reads the numeric vendor id from the second-to-last "/" segment of the code. split drops
     * trailing empty strings, so "a/42/b" gives "42". Returns null when the code is missing or has
     * fewer than two segments.
     */
    private Integer vendorIdFromCode(String code) {
        if (code == null)
            return null;
        String[] arr = code.split("/");
        // Integer.valueOf throws NumberFormatException when that segment is not numeric. With a
        // trailing slash, x/7/ splits into x and 7, so x is the segment read.
        return arr.length < 2 ? null : Integer.valueOf(arr[arr.length - 2]);
    }

    /**
     * Numeric order on the id taken from the code, so x/9/a comes before x/10/a, whereas a text
     * comparison would put 10 first. The header is held out and put back at index 0.
     */
    private void sortByVendorId()
    {
        ArrayList<VendorOfftakePojo.VendorDetails> vendorDetailsList = vendorOfftakeAdapter.getVendorDetails();
        if (vendorDetailsList != null && vendorDetailsList.size() > 0) {
            VendorOfftakePojo.VendorDetails vendorDetails=vendorDetailsList.get(0);
            vendorDetailsList.remove(vendorDetails);
            Collections.sort(vendorDetailsList, new Comparator<VendorOfftakePojo.VendorDetails>() {
                @Override
                public int compare(VendorOfftakePojo.VendorDetails o1, VendorOfftakePojo.VendorDetails o2) {
                    // The numeric vendor id is the second-to-last segment of the code
                    Integer value=vendorIdFromCode(o1.getCode());
                    Integer value2=vendorIdFromCode(o2.getCode());
                    // Rows without a readable id are placed after those with one.
                    if(value==null || value2==null)
                        return value==null ? (value2==null ? 0 : 1) : -1;
                    // Both ids are present here, so Integer order decides.
                    return value.compareTo(value2);

                }
            });
            // The header returns to the top after the sort.
            vendorDetailsList.add(0,vendorDetails);

            vendorOfftakeAdapter.submitList(vendorDetailsList);
        }
    }

    /**
     * Sorts ascending with rows that lack an id last, then reverses. In the result those rows come
     * first, right after the header, followed by ids from highest to lowest.
     */
    private void sortByVendorIdDes() {
        ArrayList<VendorOfftakePojo.VendorDetails> vendorDetailsList = vendorOfftakeAdapter.getVendorDetails();
        if (vendorDetailsList != null && vendorDetailsList.size() > 0) {
            VendorOfftakePojo.VendorDetails vendorDetails=vendorDetailsList.get(0);
            vendorDetailsList.remove(vendorDetails);
            Collections.sort(vendorDetailsList, new Comparator<VendorOfftakePojo.VendorDetails>() {
                @Override
                public int compare(VendorOfftakePojo.VendorDetails o1, VendorOfftakePojo.VendorDetails o2) {
                    Integer value=vendorIdFromCode(o1.getCode());
                    Integer value2=vendorIdFromCode(o2.getCode());
                    if(value==null || value2==null)
                        return value==null ? (value2==null ? 0 : 1) : -1;
                    return value.compareTo(value2);
                }
            });
            // Reversing the ascending order gives highest ids first; the header was removed
            // beforehand so it is not moved.
            Collections.reverse(vendorDetailsList);
            vendorDetailsList.add(0,vendorDetails);
            vendorOfftakeAdapter.submitList(vendorDetailsList);
        }
    }
}
