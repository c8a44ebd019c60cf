/*
 * Lets the user pick a kind of voice assistant from a three-column grid. onCreate makes the
 * AssistantTypeListModel with this fragment as its view and has it read the arguments.
 * onCreateView binds the layout, sets the toolbar and the adapter, and then asks the model to
 * load. Data reaches the grid through setAdapterData and is redrawn by updateAdapter, and each
 * item's width in columns comes from the adapter.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.adapter.AssistantTypeListAdapter;
import com.zenrorio.smarthome.assistant.alice.dto.AssistantTypeItem;
import com.zenrorio.smarthome.assistant.alice.model.AssistantTypeListModel;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.databinding.FrAssistantTypeListBinding;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

/** Which kind of voice assistant to link: a grid of the known kinds. */
public class FrAssistantTypeList extends SmhFragment implements IAssistantTypeListView {

    private FrAssistantTypeListBinding binding;
    private AssistantTypeListModel model;
    private AssistantTypeListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new AssistantTypeListModel(this);
        // Runs once per fragment instance, ahead of the loadData call in onCreateView.
        model.readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FrAssistantTypeListBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        // The load comes after initialiseUI because setAdapterData and updateAdapter use the
        // adapter created there.
        model.loadData();
        return binding.getRoot();
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiVARouter().viewAssistantList();
        }
        // Routes to the assistant list when a router activity exists and does nothing otherwise;
        // either way it returns false.
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        ToolBarHelper.setToolBar(getIToolbar(), getString(R.string.va_type_list_title));
    }

    @Override
    protected void initialiseUI() {
        binding.tvAssistantTypeListTitle.setText(R.string.va_type_list_subtitle);
        adapter = new AssistantTypeListAdapter(model);
        // 3 is the column count: an item with span 1 takes a third of a row, and an item with span
        // 3 fills the row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field at layout time; it is assigned above, before the manager
                // is attached to the list.
                return adapter.getSpanSize(position);
            }
        });
        binding.rcAssistantTypeList.setLayoutManager(gridLayoutManager);
        binding.rcAssistantTypeList.setAdapter(adapter);
    }

    @Override
    public void setAdapterData(List<AssistantTypeItem> data) {
        adapter.setDataList(data);
    }

    @Override
    public void updateAdapter() {
        adapter.notifyDataSetChanged();
    }
}
