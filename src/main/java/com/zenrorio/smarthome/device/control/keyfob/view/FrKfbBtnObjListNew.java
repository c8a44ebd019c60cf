/*
 * Shows the list of objects a keyfob button can be bound to, or an empty-state panel when there
 * are none. KfbBtnObjListModelNew drives the data: it is built in onCreate with this fragment as
 * its view, started by loadData in onViewCreated, and reports back through setAdapterData,
 * updateAdapter and updateListOnLoadFinished. The order matters, because onCreateView passes the
 * model to the adapter and asks it whether it is in modes mode, so the model must already exist.
 * ViewModelControlPeripheral is taken from the activity scope, so it is shared with other
 * fragments hosted by the same activity.
 */
package com.zenrorio.smarthome.device.control.keyfob.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.device.control.keyfob.adapter.KfbBtnObjListAdapterNew;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonObjectItem;
import com.zenrorio.smarthome.device.control.keyfob.model.KfbBtnObjListModelNew;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.ArrayList;
import java.util.List;

public class FrKfbBtnObjListNew
    extends SmhFragment
    implements IFrKfbBtnObjListViewNew
{

    private final String TAG = "Test";
    private ViewModelControlPeripheral viewModel;
    private KfbBtnObjListModelNew model;
    private View vListContainer;
    private View vEmptyList;
    private TextView tvEmptyHeader;
    private TextView tvEmptyText;

    /**
     * Packs the button list, the button id and the mode into the arguments under three fixed
     * string keys; any reader of these arguments must use the same keys.
     */
    public static Fragment newInstance(ArrayList<IKeyfobButtonSetupDTO> buttonsSetupItemsList, 
                                                  int keyfobButtonId,int mode)
    {

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("KEY_ID_KEYFOB_BUTTON_LIST", buttonsSetupItemsList);
        bundle.putInt("KEY_ID_KEYFOB_BUTTON_SETUP_ID", keyfobButtonId);
        bundle.putInt("TAG_KEYFOB_BUTTON_SETUP_MODE", mode);
        Fragment fragment = new FrKfbBtnObjListNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the same instance survives this
        // fragment and is seen by sibling fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelControlPeripheral.class);
        // Created here, before onCreateView, because initialiseList and initialiseUI both
        // dereference the model.
        model = new KfbBtnObjListModelNew(this);
    }

    @Override
    public void initialiseToolbar()
    {

    }

    private RecyclerView rvKeyfobButtonObjectList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_keyfob_button_object_list, null);

        // Every view is looked up before the initialise calls below, since initialiseList and
        // initialiseUI use these fields.
        rvKeyfobButtonObjectList = root.findViewById(R.id.rvKfbBtnObjectList);
        vListContainer = root.findViewById(R.id.rvContainer);
        vEmptyList = root.findViewById(R.id.prEmptyList);
        tvEmptyHeader = root.findViewById(R.id.tvEmptyStatisticListHeader);
        tvEmptyText = root.findViewById(R.id.tvEmptyStatisticListText);

        initialiseToolbar();
        initialiseList();
        initialiseUI();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, so the model's callbacks find the adapter and
        // the empty/list panels already set.
        model.loadData();
    }

    @Override
    public boolean onBackPressed()
    {
        //return *true* - to stop propagation of event
        //return *false* - to let back event propagate farther
        Fragment parent = getParentFragment();
        // Whatever the parent does, the method still returns false below, so the back event keeps
        // propagating after being forwarded.
        if (parent instanceof IBackPress)
        {
            ((IBackPress) parent).onBackPressed();
        }
        return false;
    }

    @Override
    public void initialiseUI()
    {
        if (tvEmptyHeader != null)
        {
            // The model's mode picks between the mode texts and the script texts for both the
            // empty-state title and message.
            tvEmptyHeader.setText(model.isModesMode() ? R.string.keyfob_mode_object_list_mode_empty_title :
                R.string.keyfob_mode_object_list_script_empty_title);
        }
        if (tvEmptyText != null)
        {
            tvEmptyText.setText(model.isModesMode() ? R.string.keyfob_mode_object_list_mode_empty_message :
                R.string.keyfob_mode_object_list_script_empty_message);
        }
    }

    /**
     * Kept across view re-creation, so a new RecyclerView gets the same adapter and its current
     * data.
     */
    private KfbBtnObjListAdapterNew adapter;

    private void initialiseList()
    {
        // The adapter is created only once, but a new layout manager and divider are attached to
        // each newly inflated RecyclerView.
        if (adapter == null)
            adapter = new KfbBtnObjListAdapterNew(model);
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        RecyclerView.ItemDecoration itemDecoration =
            new DividerItemDecoration(getContext(), llManager.getOrientation());
        rvKeyfobButtonObjectList.addItemDecoration(itemDecoration);
        rvKeyfobButtonObjectList.setLayoutManager(llManager);
        rvKeyfobButtonObjectList.setAdapter(adapter);
    }

    @Override
    public ViewModelControlPeripheral getViewModel()
    {
        return viewModel;
    }

    @Override
    public void setAdapterData(List<KeyfobButtonObjectItem> newDataList)
    {
        // Before onCreateView has run there is no adapter, so data pushed that early is dropped
        // rather than failing.
        if (adapter == null)
            return;
        adapter.setDataList(newDataList);
    }

    @Override
    public void updateAdapter()
    {
        if (adapter == null)
            return;
        // Rebinds every row, since nothing here reports which items changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateListOnLoadFinished(boolean isListEmpty)
    {
        // Exactly one of the two panels is visible at a time; both fields are set in onCreateView,
        // so this must not be called before it.
        if (!isListEmpty)
        {
            vEmptyList.setVisibility(View.GONE);
            vListContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            vListContainer.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        }
    }
    
}
