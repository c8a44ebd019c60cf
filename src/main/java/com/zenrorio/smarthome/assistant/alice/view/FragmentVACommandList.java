/*
 * Fragment that shows the voice assistant command list as HTML in a WebView and acts as the view
 * for VACommandListModel. The model is created in onCreate, the toolbar and WebView are set up in
 * onCreateView, and onViewCreated asks the model to load data, which comes back through setData.
 * Back presses are passed on to the model's back method.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.model.VACommandListModel;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentVACommandList extends SmhFragment implements IVACommandListView, IBackPress {
    private final String TAG = "Test";
    private WebView wvVACommandList;
    private VACommandListModel vaCreateDoneModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vaCreateDoneModel = new VACommandListModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_va_command_list, null);

        wvVACommandList = (WebView) view.findViewById(R.id.wvVACommandList);

        initialiseToolbar();
        initialiseUI();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vaCreateDoneModel.loadData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    private void backButtonEvent() {
        vaCreateDoneModel.back();
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        IToolbar toolbar = getIToolbar();

        ToolBarHelper.setToolBar(getContext(),
                toolbar,
                R.string.va_command_list_title);
    }

    @Override
    protected void initialiseUI() {
        // On phones the command list text is shrunk; on tablets the WebView keeps its default
        // zoom.
        if (!Utils.isTablet()) {
            deCreaseFont();
        }
    }

    @Override
    public void setData(String data) {
        if (wvVACommandList != null) {
            // The HTML string is loaded with a null base URL and no history URL, and its text is
            // read as UTF-8.
            wvVACommandList.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    public void deCreaseFont(){
        if (wvVACommandList != null) {
            // Text zoom is a percentage, and a newly inflated WebView starts at 100, so this sets
            // it to 70. Each onCreateView inflates a new WebView, so the reduction does not build
            // up when the view is recreated.
            int fontSize = wvVACommandList.getSettings().getTextZoom();
            fontSize -= 30;
            wvVACommandList.getSettings().setTextZoom(fontSize);
        }
    }
}
