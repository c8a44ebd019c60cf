/*
 * Shows an invite id as a QR code on screen. onCreateView binds the image view, sets up the
 * toolbar, then calls initialiseUI, which reads the invite id and period label from the fragment
 * arguments and hands the id to showQrCode. showQrCode uses ZXing's MultiFormatWriter to turn the
 * id into a BitMatrix, and BarcodeEncoder turns that matrix into a Bitmap for the image view. The
 * close menu item and the back button both leave through BackButtonHelper, but close passes a
 * count of 2.
 */
package com.jalbenia.authorization.horizont.invite.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Show QR code (Invite content).
 */

public class FragmentInvite extends SmhAuthFragment {
    private ImageView ivQrCode;
    private String domainId;
    private String periodTime;
    private TextView tvTimePeriod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called, so the close item would never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_invite, container, false);
        // Must be bound before initialiseUI runs, because showQrCode writes the bitmap straight
        // into this view.
        ivQrCode = root.findViewById(R.id.ivQrCode);
        initialiseToolbar();
        initialiseUI();

        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items other fragments or the host put in the shared menu, so only
        // the close item is left.
        menu.clear();
        inflater.inflate(R.menu.menu_close_white, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            returnToDomainWithControllersList();
        }
        // Returns false even after handling close, so the click is not marked as consumed.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.showToolBarTitle(true);
        toolbar.toolBarSpinnerVisible(false);
        toolbar.setToolBarTitleText(getString(R.string.authorization_invite_create_invite_title));
    }

    @Override
    protected void initialiseUI() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to an empty string. With no arguments at all, both fields
            // keep their default null.
            domainId = arguments.getString("KEY_ID_INVITE", "");
            periodTime = arguments.getString("KEY_PERIOD_TIME", "");
        }
        showQrCode();
    }

    // FUNCTIONALITY

    /**
     * Encode the invite id as a QR code and show it.
     */
    private void showQrCode() {
        final MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Asks for a 200 by 200 QR matrix of the id. The writer scales the code to fill that
            // size.
            final BitMatrix bitMatrix = multiFormatWriter.encode(domainId, BarcodeFormat.QR_CODE, 200, 200);
            final BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            final Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ivQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the error is only logged and the image view is left without a
            // bitmap.
            Log.e("auth", "show invite QR code error: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Return to current list of Domain/Controllers.
     */
    private void returnToDomainWithControllersList() {
        // Passes 2 to the helper, where a plain back press passes no count.
        BackButtonHelper.backButtonPress(getParentFragmentManager(), 2);
    }
}
