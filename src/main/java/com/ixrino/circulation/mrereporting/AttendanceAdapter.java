/*
 * Renders an attendance dashboard response as a single RecyclerView row, since getItemCount is
 * fixed at 1. On a successful response, a selectedPeriod of "ftd" fills the summary, BU and
 * location cards with rows from one shared layout. It also builds a two-tab pager whose pages are
 * AttendanceDashBoardFtdFragment instances hosted by the owning fragment's child FragmentManager.
 * Any other period hides those cards and stacks a header per detailed result, followed by its user
 * rows, into the llMtd container. Each container is emptied before rows are added, so a rebind
 * replaces rows rather than appending, and a static counter gives each pager adapter its own block
 * of page ids.
 */
package com.ixrino.circulation.mrereporting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrino.circulation.R;
import com.ixrino.circulation.pojo.AttendanceDashBoardPojo;

import java.util.ArrayList;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    /**
     * Response being drawn; getResult() is read only after isSuccess() returns true.
     */
    AttendanceDashBoardPojo attendanceDashBoardPojo;
    private LayoutInflater inflater;
    /**
     * May be null: the inflater is then never obtained, and the ftd row loops skip building rows.
     */
    Context context;
    /**
     * Compared to "ftd" ignoring case to choose the layout, so it must be non-null; every other
     * value takes the llMtd path.
     */
    private String selectedPeriod;

    /**
     * Owner whose child FragmentManager hosts the pager pages, so those pages follow this
     * fragment's lifecycle.
     */
    AttendanceDashBoardFragment fragment;

    public AttendanceAdapter(Context context, AttendanceDashBoardPojo attendanceDashBoardPojo, String selectedPeriod,
                             AttendanceDashBoardFragment fragment) {
        this.attendanceDashBoardPojo = attendanceDashBoardPojo;
        this.context = context;
        this.fragment = fragment;
        this.selectedPeriod = selectedPeriod;
        if (context != null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebuilt on each ftd bind that has present or absent rows; the previous instance is simply
     * replaced.
     */
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Shared by every adapter instance in the process; each ViewPagerAdapter construction
     * increments it once to claim a fresh block of page ids.
     */
    private static long pagerGeneration;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_attendance_summary_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // When the response is not a success, nothing here touches the views.
        if (attendanceDashBoardPojo.isSuccess()) {

            if (selectedPeriod.equalsIgnoreCase("ftd")) {
                //Show Expandable List
                //Show The Tab View
                viewHolder.llMtd.setVisibility(View.GONE);

                // The summary card shows only when rows exist; old rows are removed first so a
                // second bind doesn't append duplicates.
                if (attendanceDashBoardPojo.getResult().getSummary_result().size() > 0) {
                    viewHolder.cvSummary.setVisibility(View.VISIBLE);
                    if (viewHolder.llSummary.getChildCount() > 0)
                        viewHolder.llSummary.removeAllViews();
                    for (int i = 0; i < attendanceDashBoardPojo.getResult().getSummary_result().size(); i++) {
                        // With a null context the card stays visible but receives no rows.
                        if (context != null)
                            setUi(attendanceDashBoardPojo.getResult().getSummary_result(), i, viewHolder);
                    }
                } else {
                    viewHolder.cvSummary.setVisibility(View.GONE);
                }
                // Both lists must be non-null before either size is checked; a pager is built if
                // at least one has rows, so one tab can be empty. If both are empty, any
                // previously set pager adapter stays attached.
                if (attendanceDashBoardPojo.getResult().getDetailed_result() != null
                        && attendanceDashBoardPojo.getResult().getOthers_result() != null) {
                    if (attendanceDashBoardPojo.getResult().getDetailed_result().size() > 0
                            || attendanceDashBoardPojo.getResult().getOthers_result().size() > 0) {
                        viewPagerAdapter = new ViewPagerAdapter(fragment.getChildFragmentManager(),
                                attendanceDashBoardPojo.getResult().getDetailed_result(),
                                attendanceDashBoardPojo.getResult().getOthers_result());
                        viewHolder.viewPager.setAdapter(viewPagerAdapter);
                        // Tab labels come from ViewPagerAdapter.getPageTitle, so the two tabs take
                        // the present and absent string resources.
                        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager);
                    }
                }

                //Add BU Data
                if (attendanceDashBoardPojo.getResult().getBu() != null && attendanceDashBoardPojo.getResult().getBu().size() > 0) {
                    viewHolder.cvBu.setVisibility(View.VISIBLE);
                    if (viewHolder.llBu.getChildCount() > 0)
                        viewHolder.llBu.removeAllViews();
                    for (int i = 0; i < attendanceDashBoardPojo.getResult().getBu().size(); i++) {
                        if (context != null)
                            setBuUi(attendanceDashBoardPojo.getResult().getBu(), i, 1, viewHolder);
                    }
                } else {
                    viewHolder.cvBu.setVisibility(View.GONE);
                }

                //Add Location Data
                if (attendanceDashBoardPojo.getResult().getLocation() != null && attendanceDashBoardPojo.getResult().getLocation().size() > 0) {
                    viewHolder.cvLocation.setVisibility(View.VISIBLE);
                    if (viewHolder.llLocation.getChildCount() > 0)
                        viewHolder.llLocation.removeAllViews();
                    for (int i = 0; i < attendanceDashBoardPojo.getResult().getLocation().size(); i++) {
                        if (context != null)
                            setBuUi(attendanceDashBoardPojo.getResult().getLocation(), i, 2, viewHolder);
                    }
                } else {
                    viewHolder.cvLocation.setVisibility(View.GONE);
                }
            } else {
                // Any period other than ftd hides the three cards; the pager and tabs are not
                // changed here.
                viewHolder.cvSummary.setVisibility(View.GONE);
                viewHolder.cvLocation.setVisibility(View.GONE);
                viewHolder.cvBu.setVisibility(View.GONE);

                viewHolder.llMtd.setVisibility(View.VISIBLE);
                // Each detailed result becomes a header card followed by its user rows; when the
                // list is null or empty the container is left as it was.
                if (attendanceDashBoardPojo.getResult().getDetailed_result() != null
                        && attendanceDashBoardPojo.getResult().getDetailed_result().size() > 0) {
                    if (viewHolder.llMtd.getChildCount() > 0)
                        viewHolder.llMtd.removeAllViews();
                    for (int i = 0; i < attendanceDashBoardPojo.getResult().getDetailed_result().size(); i++) {
                        addCardView(attendanceDashBoardPojo.getResult().getDetailed_result(), i, viewHolder);
                    }
                }
            }

        }

    }

    /**
     * Two-page adapter over the same two lists: page 0 builds a type 1 fragment titled present,
     * page 1 a type 2 fragment titled absent, and both receive both lists.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the page most recently built by getItem until setPrimaryItem replaces it with the
         * page on screen; getItemPosition compares against it.
         */
        Fragment fragment = null;
        /**
         * Page count, 2 unless setCount changes it; declared before idBase so idBase is computed
         * with 2.
         */
        int count = 2;
        /**
         * Set once per instance from the static counter times the initial count: the first adapter
         * gets 2 (ids 2 and 3), the second 4 (ids 4 and 5).
         */
        private final long idBase = ++pagerGeneration * count;

        public ArrayList<AttendanceDashBoardPojo.Detailed_result> detailed_result = new ArrayList<>();
        public ArrayList<AttendanceDashBoardPojo.Others_result> others_result = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, ArrayList<AttendanceDashBoardPojo.Detailed_result> detailed_result, ArrayList<AttendanceDashBoardPojo.Others_result> others_result) {
            super(fm);

            this.detailed_result = detailed_result;
            this.others_result = others_result;

        }

        /**
         * FragmentPagerAdapter tags pages with the container id and getItemId's value, and calls
         * this only when no fragment with that tag already exists in the manager. Positions beyond
         * 1 return whatever page the field last held.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0)
                fragment = AttendanceDashBoardFtdFragment.newInstance(1, detailed_result, others_result);
            else if (position == 1)
                fragment = AttendanceDashBoardFtdFragment.newInstance(2, detailed_result, others_result);
            return fragment;
        }

        @Override
        public long getItemId(int position) {
            // Each adapter instance uses its own ids so its pages are built from its own lists.
            return idBase + position;
        }

        /**
         * Records the page the pager currently shows so getItemPosition can keep it.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            fragment = (Fragment) object;
        }

        /**
         * After notifyDataSetChanged only the recorded page keeps its place; every other page
         * reports POSITION_NONE, so the pager destroys it and asks for it again.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object == fragment)
                return POSITION_UNCHANGED;
            else
                return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * Notifies only on a real change; idBase keeps the value computed at construction.
         */
        public void setCount(int count) {
            if (this.count != count) {
                this.count = count;
                notifyDataSetChanged();
            }
        }


        /**
         * Uses the enclosing adapter's context; positions other than 0 and 1 get no title.
         */
        @Override
        public CharSequence getPageTitle(int position) {

            if (position == 0) {
                return context.getString(R.string.present);
            }
            if (position == 1) {
                return context.getString(R.string.absent);
            }
            return null;

        }


    }

    /**
     * The whole dashboard is drawn as one row, so onBindViewHolder never uses its position.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Looks up the dashboard layout's views once by id, so each bind only changes visibility and
     * children.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cvSummary;
        private CardView cvBu;
        private CardView cvLocation;
        private RelativeLayout rlBuTitle;
        private LinearLayout llSummary;
        private LinearLayout llBu;
        private LinearLayout llLocation;
        private LinearLayout llMtd;
        private ViewPager viewPager;
        private TabLayout tabLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cvSummary = itemView.findViewById(R.id.card_summary);
            cvBu = itemView.findViewById(R.id.card_bu);
            cvLocation = itemView.findViewById(R.id.card_location);
            rlBuTitle = itemView.findViewById(R.id.rl_bu_title);
            llSummary = itemView.findViewById(R.id.ll_summary);
            llBu = itemView.findViewById(R.id.ll_bu);
            llLocation = itemView.findViewById(R.id.ll_location);
            llMtd = itemView.findViewById(R.id.ll_mtd);
            viewPager = itemView.findViewById(R.id.viewPager);
            tabLayout = itemView.findViewById(R.id.tabs);
        }
    }

    /**
     * Inflates one summary row for entry i and appends it to the summary container; the caller
     * loops i over the list after clearing the container.
     */
    private void setUi(ArrayList<AttendanceDashBoardPojo.Summary_result> summaryList, int i, AttendanceAdapter.ViewHolder viewHolder) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_summary_attendance_detail, null, false);
        TextView tvUserType = view.findViewById(R.id.tv_user_type);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView tvFourThirty = view.findViewById(R.id.tv_fourThirty_value);
        TextView tvFourThirtyToFive = view.findViewById(R.id.tv_fourThirtyToFive_value);
        TextView tvFiveToFiveThirty = view.findViewById(R.id.tv_fiveToFiveThirty_value);
        TextView tvFiveToThirtyToSix = view.findViewById(R.id.tv_fiveToThirtyToSix_value);
        TextView tvSix = view.findViewById(R.id.tv_six_value);

        tvUserType.setText(summaryList.get(i).getDisplay_name());
        // present_summary is formatted with total present first, then total users.
        tvCount.setText(context.getString(R.string.present_summary, summaryList.get(i).getTotal_present(), summaryList.get(i).getTotal_users()));
        tvFourThirty.setText(summaryList.get(i).getPeriod_1());
        tvFourThirtyToFive.setText(summaryList.get(i).getPeriod_2());
        tvFiveToFiveThirty.setText(summaryList.get(i).getPeriod_3());
        tvFiveToThirtyToSix.setText(summaryList.get(i).getPeriod_4());
        tvSix.setText(summaryList.get(i).getPeriod_5());

        viewHolder.llSummary.addView(view);


    }

    /**
     * Same row layout as setUi but filled from a User_detail; type 1 appends to the BU list and
     * any other value to the location list.
     */
    private void setBuUi(ArrayList<AttendanceDashBoardPojo.User_detail> buList, int i, int type, AttendanceAdapter.ViewHolder viewHolder) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_summary_attendance_detail, null, false);
        TextView tvUserType = view.findViewById(R.id.tv_user_type);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView tvFourThirty = view.findViewById(R.id.tv_fourThirty_value);
        TextView tvFourThirtyToFive = view.findViewById(R.id.tv_fourThirtyToFive_value);
        TextView tvFiveToFiveThirty = view.findViewById(R.id.tv_fiveToFiveThirty_value);
        TextView tvFiveToThirtyToSix = view.findViewById(R.id.tv_fiveToThirtyToSix_value);
        TextView tvSix = view.findViewById(R.id.tv_six_value);

        tvUserType.setText(buList.get(i).getName());
        tvCount.setText(context.getString(R.string.present_summary, buList.get(i).getTotal_present(), buList.get(i).getTotal_users()));
        tvFourThirty.setText(buList.get(i).getPeriod_1());
        tvFourThirtyToFive.setText(buList.get(i).getPeriod_2());
        tvFiveToFiveThirty.setText(buList.get(i).getPeriod_3());
        tvFiveToThirtyToSix.setText(buList.get(i).getPeriod_4());
        tvSix.setText(buList.get(i).getPeriod_5());

        if (type == 1)
            viewHolder.llBu.addView(view);
        else
            viewHolder.llLocation.addView(view);


    }

    /**
     * Builds one user row in the mtd layout and appends it straight to llMtd, right after the
     * header that addCardView just added.
     */
    private void setUiMtd(ArrayList<AttendanceDashBoardPojo.User_detail> buList, int i, AttendanceAdapter.ViewHolder viewHolder) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mtd_layout, null, false);
        TextView tvUserType = view.findViewById(R.id.tv_user_type);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView tvFourThirty = view.findViewById(R.id.tv_fourThirty_value);
        TextView tvFourThirtyToFive = view.findViewById(R.id.tv_fourThirtyToFive_value);
        TextView tvFiveToFiveThirty = view.findViewById(R.id.tv_fiveToFiveThirty_value);
        TextView tvFiveToThirtyToSix = view.findViewById(R.id.tv_fiveToThirtyToSix_value);
        TextView tvSix = view.findViewById(R.id.tv_six_value);

        tvUserType.setText(buList.get(i).getName());
        // Concatenated without spaces: 12 present days and 4 weekly off days show as "12Present |
        // 4Weekly Off".
        tvCount.setText(buList.get(i).getPresent_days() + "Present | " + buList.get(i).getTotal_weekly_off_days() + "Weekly Off");
        tvFourThirty.setText(buList.get(i).getPeriod_1());
        tvFourThirtyToFive.setText(buList.get(i).getPeriod_2());
        tvFiveToFiveThirty.setText(buList.get(i).getPeriod_3());
        tvFiveToThirtyToSix.setText(buList.get(i).getPeriod_4());
        tvSix.setText(buList.get(i).getPeriod_5());


        viewHolder.llMtd.addView(view);


    }

    /**
     * Adds a header card holding only the display name, then one sibling row per user detail, so
     * llMtd reads header, its users, then the next header.
     */
    private void addCardView(ArrayList<AttendanceDashBoardPojo.Detailed_result> buList, int i, ViewHolder viewHolder) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mtd_card_layout, null, false);

        TextView cardName = view.findViewById(R.id.cardmtdName);
        cardName.setText(buList.get(i).getDisplay_name());
        viewHolder.llMtd.addView(view);
        for (int j = 0; j < buList.get(i).getUser_details().size(); j++)
            setUiMtd(buList.get(i).getUser_details(), j, viewHolder);
    }


}
