package com.ixrino.circulation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixrino.circulation.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows one image at full width; a tap closes it. The argument "data" is an image URL when
 * "fromProfile" is true (a user's photo), else the path of a file on the device.
 */
public class ImageDialogFragment extends DialogFragment {

    public static ImageDialogFragment newInstance() {
        return new ImageDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = (ImageView) inflater.inflate(R.layout.image_dialog_layout, container, false);
        Bundle args = getArguments();
        String data = args == null ? null : args.getString("data");
        if (data != null && !data.isEmpty()) {
            if (args.getBoolean("fromProfile")) {
                Picasso.with(getActivity()).load(data).into(imageView);
            } else {
                Picasso.with(getActivity()).load(new File(data)).into(imageView);
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return imageView;
    }
}
