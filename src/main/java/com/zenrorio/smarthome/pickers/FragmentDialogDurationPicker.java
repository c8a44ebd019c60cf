/*
 * Dialog fragment for picking a duration of up to 59:59. onCreate reads the starting total in
 * seconds from the arguments. onCreateDialog inflates two NumberPickers, splits that total into
 * minutes and seconds for them, and builds OK/Cancel buttons. OK adds the two columns back into
 * seconds, turns a zero result into 1, and passes the value to the listener set through
 * setiDurationSelected. Cancel only closes the dialog.
 */
package com.zenrorio.smarthome.pickers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenrorio.smarthome.R;

public class FragmentDialogDurationPicker extends DialogFragment {

    private String TAG = "Test";
    /**
     * Can be null; in that case OK closes the dialog without reporting anything.
     */
    private IDurationSelected iDurationSelected;

    private final int MIN_VALUE = 0;
    private final int MAX_MINUTES = 59;
    private final int MAX_SECUNDES = 59;

    /**
     * Total in seconds, not minutes; it is used only to place the pickers at their starting
     * values.
     */
    private int selectedValue;

    private NumberPicker npMinutes;
    private NumberPicker npSeconds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so selectedValue is ready when initialiseUI reads it.
        initialiseData();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BrandedProgressDialog);
        View contentView = getDialogContentView();
        // Must come after getDialogContentView, which assigns the two pickers that this method
        // configures.
        initialiseUI();
        builder.setView(contentView)
                .setPositiveButton(R.string.dialog_action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (iDurationSelected != null) {
                            // The value is read when OK is pressed, so it reflects the pickers as
                            // they are then.
                            iDurationSelected.onDurationSelected(getSelectedTimeInSeconds());
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_action_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only cancels the dialog; the listener is not called.
                        dialog.cancel();
                    }
                });
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes the superclass result straight through, so all content comes from onCreateDialog.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        return v;
    }

    private void initialiseData(){
        selectedValue = 0;
        Bundle b = getArguments();
        if(b!=null) {
            // Without arguments or this key the value stays 0, and both pickers start at 0.
            selectedValue = b.getInt("KEY_ID_DURATION_VALUE", 0);
        }
        Log.v(TAG, "init time: " + selectedValue);
    }

    private View getDialogContentView(){
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_duration_picker, null);
        npMinutes = view.findViewById(R.id.npMinutes);
        npSeconds = view.findViewById(R.id.npSeconds);
        return view;
    }

    private void initialiseUI(){
        if(npMinutes != null){
            npMinutes.setMinValue(MIN_VALUE);
            npMinutes.setMaxValue(MAX_MINUTES);
            // Example: 125 seconds gives 125 / 60 = 2 minutes here and 125 % 60 = 5 seconds below.
            npMinutes.setValue(selectedValue / 60);
        }else{
            Log.e(TAG, "minutes picker is NULL");
        }
        if(npSeconds != null){
            npSeconds.setMinValue(MIN_VALUE);
            // A starting value above 3599 seconds would need more than 59 minutes, which this
            // range cannot show.
            npSeconds.setMaxValue(MAX_SECUNDES);
            npSeconds.setValue(selectedValue % 60);
        }else{
            Log.e(TAG, "seconds picker is NULL");
        }
    }

    /**
     * Treats a missing picker as 0 so the sum can still be calculated.
     */
    private int getSelectedTimeInSeconds(){
        int minutes = 0;
        if(npMinutes != null){
            minutes = npMinutes.getValue();
        }
        int seconds = 0;
        if(npSeconds != null){
            seconds = npSeconds.getValue();
        }
        // Example: 2 minutes and 5 seconds give 2 * 60 + 5 = 125.
        int selectedTimeInSeconds = minutes * 60 + seconds;
        Log.d(TAG, String.format("selected duration: %d:%d (or %d seconds)", minutes, seconds, selectedTimeInSeconds));

        // 0:00 is reported as 1 second, so the listener never receives zero.
        if(selectedTimeInSeconds == 0) {
            selectedTimeInSeconds = 1;
            Log.d(TAG, "selected 0 duration, changed to 1");
        }
        return selectedTimeInSeconds;
    }

    /**
     * Set this before the user presses OK; otherwise the selection is not reported.
     */
    public void setiDurationSelected(IDurationSelected iDurationSelected) {
        this.iDurationSelected = iDurationSelected;
    }
}
