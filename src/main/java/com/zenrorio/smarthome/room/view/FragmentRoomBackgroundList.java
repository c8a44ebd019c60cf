/*
 * Shows room backgrounds in a list and writes the chosen one back to the activity-scoped
 * RoomCreateViewModel it shares with the room creation screen. The view model's background list is
 * observed and pushed into the adapter, while the current pick waits in roomBackground until the
 * done menu item copies it to the view model's current path and goes back. Choosing gallery or
 * camera records the source as 2 or 1, both here and in the view model, and asks RoomPhotoUtils to
 * act on it; a path later arriving through setUserPhotoPath lands in adapter slot 0 or 1.
 */
package com.zenrorio.smarthome.room.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.room.adapter.RoomBackgroundAdapter;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.viewModel.RoomCreateViewModel;
import com.zenrorio.smarthome.utils.image.RoomPhotoUtils;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentRoomBackgroundList extends SmhFragment implements IDisplayRcBackgroundRoom, IEditRoomView {

    public static final String TAG = "RoomChooseBackground";

    private RoomCreateViewModel viewModel;
    private RoomBackgroundAdapter adapterRc;
    private RecyclerView recyclerView;
    private ConstraintLayout layout;
    private RoomPhotoUtils roomPhotoUtils;
    /**
     * Last photo source chosen here, 1 for camera and 2 for gallery, -1 before either; reused when
     * a permission grant retries the action.
     */
    private int iClickPhoto = -1;
    /**
     * Pending pick, seeded from the view model's current path so done with no change writes the
     * same value back.
     */
    private String roomBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called and the done item to appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_room_background_list);
        recyclerView = layout.findViewById(R.id.rcRoomBackgroundList);
        initialiseToolbar();
        // The adapter is created here, before onViewCreated registers the observer that fills it.
        initialiseUI();
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomPhotoUtils = new RoomPhotoUtils();
        // Scoped to the activity rather than the fragment, so this screen sees the room and path
        // set by the screen that opened it.
        viewModel = new ViewModelProvider(requireActivity()).get(RoomCreateViewModel.class);
        roomBackground = viewModel.getCurPath();
        viewModel.getBackgroundList().observe(getViewLifecycleOwner(), list -> {
            Log.d(TAG, "Size of input array : " + list.size());
            // An empty list is ignored, leaving the adapter's current items in place.
            if(list.size()!=0){
                if(adapterRc!=null){
                    adapterRc.setListData(list);
                }
            }
        });
        // Runs after the observer is registered, so the loaded list reaches it.
        viewModel.loadImages();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);

    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem actionDone = menu.findItem(R.id.action_create_done);
        ModelRoom model = viewModel.getCurModelRoom();
        // Without a current room the item keeps its inflated state; otherwise it is enabled only
        // while the room's name and type pass isValidRoom.
        if (model != null) {
            UIHelper.changeMenuItemEnableState(actionDone, viewModel.isValidRoom(model.getName(), model.getRoomType()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            done();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 168) {
            // One denied permission cancels the retry; an empty result array passes the loop and
            // still retries with the stored source.
            for (Integer oResult : grantResults) {
                if (oResult == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
            roomPhotoUtils.checkAction(this, iClickPhoto);
        }
    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        roomPhotoUtils.onActivityResult(requestCode, resultCode, dataIntent, this);
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.fragment_create_room_toolbar_title);
    }

    @Override
    protected void initialiseUI() {
        adapterRc = RoomCreateViewModel.initRecycle(this, recyclerView);
    }

    @Override
    public void checkActionButtonState() {

    }

    @Override
    public void setRoomBackground(String background) {
        // Only the local pick changes; nothing reaches the view model until done.
        roomBackground = background;
    }

    @Override
    public void enableActionButton(boolean enable) {

    }

    @Override
    public ImageView getPhotoPreviewView() {
        return null;
    }

    @Override
    public void setPhotoBitmap(Bitmap photoBitmap) {

    }


    @Override
    public void getPhotoFromGallery() {
        this.iClickPhoto = 2;
        // Also stored in the view model, where setUserPhotoPath reads it back to choose the
        // adapter slot.
        viewModel.setiClickPhoto(iClickPhoto);
        roomPhotoUtils.checkAction(this, iClickPhoto);
    }

    @Override
    public void getPhotoFromCamera() {
        this.iClickPhoto = 1;
        viewModel.setiClickPhoto(iClickPhoto);
        roomPhotoUtils.checkAction(this, iClickPhoto);
    }

    public void done() {
        // Writes the pending pick before going back so the previous screen finds it in the shared
        // view model.
        viewModel.setCurPath(roomBackground);
        this.onBackPressed();

    }

    @Override
    public void setUserPhotoPath(String path) {
        // Gallery photos go to slot 0 and camera photos to slot 1; any other stored value drops
        // the path.
        if (viewModel.getiClickPhoto() == 2) {
            adapterRc.setUserPhoto(path, 0);
        } else if (viewModel.getiClickPhoto() == 1) {
            adapterRc.setUserPhoto(path, 1);
        }
    }

    @Override
    public void showPhotoLoadProgress(boolean isVisible) {

    }

    @Override
    public void showPhotoPreview(boolean isVisible) {

    }
}
