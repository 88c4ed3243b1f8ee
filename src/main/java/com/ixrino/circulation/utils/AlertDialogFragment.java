/*
 * Shows an alert dialog as a DialogFragment whose whole setup lives in its arguments Bundle, so
 * the framework can rebuild it from that Bundle alone. Callers call builder(activity) first, then
 * chain setters that write keys into args, then call show(), which attaches the bundle with
 * setArguments and adds the fragment. When the dialog is created, setDialogDefaults reads the same
 * keys back to set the title, message, view, buttons and items. Button clicks and dismissal look
 * up their listeners, stored as ResultReceiver subclasses, in that same bundle.
 */
package com.ixrino.circulation.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

public class AlertDialogFragment extends DialogFragment {
    /**
     * Set by builder() while the dialog is being configured, then set again from getActivity() and
     * getArguments() once the fragment is running.
     */
    protected FragmentActivity activity;
    protected Bundle args;
    /**
     * Used as the fragment manager tag in show(); it defaults to the simple class name unless
     * setTag replaces it.
     */
    protected String tag = AlertDialogFragment.class.getSimpleName();

    /**
     * Default DialogFragment constructor so the fragment can be reconstructed automatically on orientation changes
     */
    public AlertDialogFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the fragment is recreated, builder() has not run, so the fields are refilled from
        // the restored arguments.
        activity = getActivity();
        args = getArguments();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder = setDialogDefaults(builder);
        final AlertDialog dialog = builder.create();
        // The gravity key is only present when setGravity was called; its value replaces the
        // window's layout gravity before the dialog is shown.
        if (args.containsKey("gravity"))
            dialog.getWindow().getAttributes().gravity = args.getInt("gravity");
        // Gives the message TextView a LinkMovementMethod so links in the message can be tapped;
        // the null check skips this when the dialog has no message view.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                if (dialog != null && dialog.findViewById(android.R.id.message) != null)


                    ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Only a stored ParcelableOnDismissListener is called; a missing key, a null value or any
        // other Parcelable type is ignored.
        if (args.containsKey("onDismissListener")) {
            Parcelable parcelable = args.getParcelable("onDismissListener");
            if (parcelable != null && parcelable instanceof ParcelableOnDismissListener)
                ((ParcelableOnDismissListener) parcelable).onDismiss(this);
        }
    }

    protected AlertDialog.Builder setDialogDefaults(AlertDialog.Builder builder) {
        // Read again here because this can run on a recreated fragment whose fields were never set
        // by builder().
        args = getArguments();
        activity = getActivity();
        if (args.containsKey("title"))
            builder.setTitle(args.getCharSequence("title"));
        if (args.containsKey("message"))
            builder.setMessage(args.getCharSequence("message"));
        if (args.containsKey("viewId")) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // The layout is inflated with no parent and handed to the builder as the dialog's
            // custom content.
            builder.setView(inflater.inflate(args.getInt("viewId"), null));
        }
        // Each button passes the bundle key of its listener, not the listener itself, so
        // onButtonClicked fetches the listener from the arguments at click time.
        if (args.containsKey("positiveButtonText")) {
            builder.setPositiveButton(args.getCharSequence("positiveButtonText"),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onButtonClicked("positiveButtonListener", which);
                        }
                    });
        }
        if (args.containsKey("negativeButtonText")) {
            builder.setNegativeButton(args.getCharSequence("negativeButtonText"),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onButtonClicked("negativeButtonListener", which);
                        }
                    });
        }

        if (args.containsKey("neutralButtonText")) {
            builder.setNeutralButton(args.getCharSequence("neutralButtonText"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onButtonClicked("neutralButtonListener", which);
                }
            });
        }

        if (args.containsKey("items")) {
            // For items, which is the index of the tapped entry; for example, tapping the second
            // string passes 1 to the listener.
            builder.setItems(args.getStringArray("items"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onButtonClicked("itemClickListener", which);
                }

            });
        }

        // onButtonClicked casts these values to ParcelableOnClickListener. If any listener key
        // holds some other Parcelable, the fragment is dismissed. ResultReceiver.CREATOR rebuilds
        // a plain ResultReceiver from a parcel, so a listener that has been through a parcel fails
        // this check.
        if ((args.getParcelable("positiveButtonListener") != null && !(args.getParcelable("positiveButtonListener") instanceof ParcelableOnClickListener))
                || (args.getParcelable("negativeButtonListener") != null && !(args.getParcelable("negativeButtonListener") instanceof ParcelableOnClickListener))
                || (args.getParcelable("neutralButtonListener") != null && !(args.getParcelable("neutralButtonListener") instanceof ParcelableOnClickListener))
                || (args.getParcelable("itemClickListener") != null && !(args.getParcelable("itemClickListener") instanceof ParcelableOnClickListener))) {
            // If dismissing throws NullPointerException or IllegalStateException, the exception is
            // swallowed and the builder is still returned.
            try {
                dismissAllowingStateLoss();
            } catch (NullPointerException | IllegalStateException npe) {
                // In case the activity was not saved and now it's trying to dismiss or null activity
                // we don't do anything, the dialog fragment is already dismissed or in the process of being destroyed.
                return builder;
            }
        }

        return builder;
    }

    // Passes buttons click events to the parcelable listeners
    protected void onButtonClicked(String listener, int which) {
        Bundle args = getArguments();
        // The value is null when the button was set with a null listener, because
        // createParcelableOnClickListener returns null for one; the click is then not forwarded.
        ParcelableOnClickListener parcelable = (ParcelableOnClickListener) args.getParcelable(listener);
        if (parcelable != null)
            parcelable.onClick(this, which);
    }

    public interface OnDismissListener {
        void onDismiss(AlertDialogFragment fragment);
    }

    public interface OnClickListener {
        void onClick(AlertDialogFragment fragment, int which);
    }

    /**
     * Extending ResultReceiver lets a listener be stored in a Bundle as a Parcelable. super(null)
     * gives it no Handler, and the package-private constructor limits subclasses to this package.
     */
    public static abstract class ParcelableOnDismissListener extends ResultReceiver implements OnDismissListener {
        public static final Parcelable.Creator<ResultReceiver> CREATOR = ResultReceiver.CREATOR;

        ParcelableOnDismissListener() {
            super(null);
        }

        @Override
        public abstract void onDismiss(AlertDialogFragment fragment);
    }

    /**
     * Same approach as ParcelableOnDismissListener, used for button and item clicks; which is the
     * button or item index passed through from the dialog.
     */
    public static abstract class ParcelableOnClickListener extends ResultReceiver implements OnClickListener {
        public static final Parcelable.Creator<ResultReceiver> CREATOR = ResultReceiver.CREATOR;

        ParcelableOnClickListener() {
            super(null);
        }

        @Override
        public abstract void onClick(AlertDialogFragment fragment, int which);
    }

    /**
     * Builder API
     */

    public AlertDialogFragment builder(FragmentActivity activity) {
        // Must be called before any setter, because it creates the bundle the setters write into;
        // calling it again throws away everything set before.
        this.activity = activity;
        args = new Bundle();
        return this;
    }

    public AlertDialogFragment addArguments(Bundle args) {
        // Copies the given keys into the current bundle, overwriting any existing key with the
        // same name.
        this.args.putAll(args);
        return this;
    }

    public AlertDialogFragment setTitle(int title) {
        // The int overloads look up string resources through the activity passed to builder().
        return setTitle(activity.getString(title));
    }

    public AlertDialogFragment setTitle(CharSequence title) {
        args.putCharSequence("title", title);
        return this;
    }

    public AlertDialogFragment setMessage(int message) {
        return setMessage(activity.getString(message));
    }

    public AlertDialogFragment setMessage(CharSequence message) {
        args.putCharSequence("message", message);
        return this;
    }

    public AlertDialogFragment setPositiveButton(CharSequence text, final OnClickListener listener) {
        args.putCharSequence("positiveButtonText", text);
        // A null listener is stored as a null value, so the button still appears but its clicks
        // are not forwarded.
        args.putParcelable("positiveButtonListener", createParcelableOnClickListener(listener));
        return this;
    }

    public AlertDialogFragment setNegativeButton(int text, OnClickListener listener) {
        return setNegativeButton(activity.getString(text), listener);
    }

    public AlertDialogFragment setNegativeButton(CharSequence text, final OnClickListener listener) {
        args.putCharSequence("negativeButtonText", text);
        args.putParcelable("negativeButtonListener", createParcelableOnClickListener(listener));
        return this;
    }

    public AlertDialogFragment setNeutralButton(int text, OnClickListener listener) {
        return setNeutralButton(activity.getString(text), listener);
    }

    public AlertDialogFragment setNeutralButton(CharSequence text, final OnClickListener listener) {
        args.putCharSequence("neutralButtonText", text);
        args.putParcelable("neutralButtonListener", createParcelableOnClickListener(listener));
        return this;
    }

    public AlertDialogFragment setOnDismissListener(OnDismissListener listener) {
        // A null listener returns early and leaves any earlier dismiss listener in the bundle.
        if (listener == null) {
            return this;
        }
        final OnDismissListener finalListener = listener;
        ParcelableOnDismissListener parcelable = new ParcelableOnDismissListener() {
            @Override
            public void onDismiss(AlertDialogFragment fragment) {
                finalListener.onDismiss(fragment);
            }
        };
        args.putParcelable("onDismissListener", parcelable);
        return this;
    }

    public AlertDialogFragment setItems(String[] items, final OnClickListener listener) {
        args.putStringArray("items", items);
        args.putParcelable("itemClickListener", createParcelableOnClickListener(listener));
        return this;
    }

    public AlertDialogFragment setView(int id) {
        args.putInt("viewId", id);
        return this;
    }

    public AlertDialogFragment setGravity(int id) {
        args.putInt("gravity", id);
        return this;
    }

    public AlertDialogFragment setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AlertDialogFragment create() {
        // Copies the collected bundle into the fragment's arguments, which are what the framework
        // keeps across recreation.
        setArguments(args);
        return this;
    }

    public AlertDialogFragment show() {
        create();

        try {
            // Calls the superclass show directly, because this class's own show(FragmentManager,
            // String) override throws.
            super.show(activity.getSupportFragmentManager(), tag);
        } catch (IllegalStateException e) {
            try {
                // When the state is already saved and show throws IllegalStateException,
                // reflection sets DialogFragment's internal mShownByMe and mDismissed flags, as a
                // normal show would, before adding the fragment. A reflection failure is only
                // logged, and the transaction below is still committed.
                Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMe.setAccessible(true);
                shownByMe.set(this, true);
                Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
                dismissed.setAccessible(true);
                dismissed.set(this, false);
            } catch (Exception exception) {
                Log.d("TAG", "error while showing dialog");
            }
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.add(this, tag);
            // Commits even if the activity's state has already been saved, so the dialog can still
            // be added in that case.
            ft.commitAllowingStateLoss();
        }

        return this;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Both public show overloads throw, so callers must use show(), which runs create() first
        // and attaches the arguments.
        throw new NoSuchMethodError("Please use AlertDialogFragment.show()!");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        throw new NoSuchMethodError("Please use AlertDialogFragment.show()!");
    }

    /**
     * Wraps a plain OnClickListener in a parcelable subclass that forwards onClick to it. A null
     * listener returns null, so no listener is stored for that button or item list.
     */
    protected ParcelableOnClickListener createParcelableOnClickListener(final OnClickListener listener) {
        if (listener == null) {
            return null;
        }
        final OnClickListener finalListener = listener;
        return new ParcelableOnClickListener() {
            @Override
            public void onClick(AlertDialogFragment fragment, int which) {
                finalListener.onClick(fragment, which);
            }
        };
    }

}
