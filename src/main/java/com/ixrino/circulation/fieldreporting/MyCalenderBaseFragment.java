package com.ixrino.circulation.fieldreporting;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixrino.circulation.fragments.BaseFragment;
import com.ixrino.circulation.interfaces.OnLocationUpdate;

import java.util.HashMap;

/**
 * Added by MyCalenderActivity under the tag "calender", where each MyCalenderFragment looks it up.
 * It takes the location again when the check-in's "try again" asks for it, then loads today's tab
 * afresh, which asks for the check-in once more with the new address.
 */
public class MyCalenderBaseFragment extends BaseFragment implements OnLocationUpdate {

    private boolean isDialogAlreadyShown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnLocationUpdate(this);
    }

    public void setDialogAlreadyShown(boolean isDialogAlreadyShown) {
        this.isDialogAlreadyShown = isDialogAlreadyShown;
    }

    @Override
    public void getUpdatedLocation(HashMap<String, String> current) {
        if (!isDialogAlreadyShown) {
            return;
        }
        isDialogAlreadyShown = false;
        // Today's tab is the page at position 3; its view is made again, which reloads its tasks.
        for (Fragment page : getFragmentManager().getFragments()) {
            if (page instanceof MyCalenderFragment && page.getArguments().getInt("position") == 3) {
                getFragmentManager().beginTransaction().detach(page).attach(page).commit();
            }
        }
    }

    @Override
    public void getAddress(String address) {
    }

    @Override
    public void onError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }
}
