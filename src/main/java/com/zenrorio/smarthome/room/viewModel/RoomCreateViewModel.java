/*
 * Backs the room-create screen: lazily builds the list of localized room-type names, loads saved
 * rooms on an IO thread into a shared list, and publishes that list and the background-image
 * choices through LiveData. The current room and its path are kept together, and the selected
 * photo index resets to -1 when backgrounds are cleared. Name helpers treat type 13 as user-named
 * and generate names for the other types. getBackgroundList must be called before loadImages,
 * which posts into the holder directly.
 */
package com.zenrorio.smarthome.room.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.room.adapter.RoomBackgroundAdapter;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.dto.RoomBackgroundItem;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.room.view.IDisplayRcBackgroundRoom;
import com.zenrorio.smarthome.utils.LocalizationSwap;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomCreateViewModel extends ViewModel {
  public static final String TAG = "RoomCreateConfig";
  private MutableLiveData<List<RoomBackgroundItem>> arrayListImages;
  private MutableLiveData<List<ModelRoom>> mutableLiveDataModelRoom = new MutableLiveData<>();
  private List<ModelRoom> arrayListModelRoom = new ArrayList<ModelRoom>();
  private List<String> roomNames = new ArrayList<>();
  private ModelRoom curModelRoom;

  private String curPath = null;
  private int iClickPhoto = -1;

  /**
   * Filled once on first call with types 1 to 13, so list index is type minus one; for example,
   * type 4 reads get(3).
   */
  public List<String> getRoomNames() {
    if (roomNames.isEmpty()) {
      roomNames.add(LocalizationSwap.getValueForRoom(1));
      roomNames.add(LocalizationSwap.getValueForRoom(2));
      roomNames.add(LocalizationSwap.getValueForRoom(3));
      roomNames.add(LocalizationSwap.getValueForRoom(4));

      roomNames.add(LocalizationSwap.getValueForRoom(5));
      roomNames.add(LocalizationSwap.getValueForRoom(6));
      roomNames.add(LocalizationSwap.getValueForRoom(7));
      roomNames.add(LocalizationSwap.getValueForRoom(8));

      roomNames.add(LocalizationSwap.getValueForRoom(9));
      roomNames.add(LocalizationSwap.getValueForRoom(10));
      roomNames.add(LocalizationSwap.getValueForRoom(11));
      roomNames.add(LocalizationSwap.getValueForRoom(12));

      roomNames.add(LocalizationSwap.getValueForRoom(13));
    }
    return roomNames;
  }

  /**
   * Creates the holder only if the field is null and posts an empty list, so observers never
   * receive a null list.
   */
  public MutableLiveData<List<ModelRoom>> getMutableLiveDataModelRoom() {
    if (mutableLiveDataModelRoom == null) {
      mutableLiveDataModelRoom = new MutableLiveData<>();
      if (mutableLiveDataModelRoom.getValue() == null) {
        mutableLiveDataModelRoom.postValue(new ArrayList<>());
      }
    }
    return mutableLiveDataModelRoom;
  }

  public MutableLiveData<List<RoomBackgroundItem>> getBackgroundList() {
    if(arrayListImages == null){
      arrayListImages = new MutableLiveData<>();
      if(arrayListImages.getValue() == null) arrayListImages.postValue(new ArrayList<>());
    }
    return arrayListImages;
  }

  public List<ModelRoom> getArrayListModelRoom() {
    return arrayListModelRoom;
  }

  /**
   * Copies into the same list instance, so references already returned by getArrayListModelRoom
   * stay current.
   */
  public void setArrayListModelRoom(List<ModelRoom> arrayListModelRoom) {
    this.arrayListModelRoom.clear();
    this.arrayListModelRoom.addAll(arrayListModelRoom);
  }

  public ModelRoom getCurModelRoom() {
    return curModelRoom;
  }

  public void setCurModelRoom(ModelRoom curModelRoom) {
    this.curModelRoom = curModelRoom;
    // Keeps curPath matched to the room; a null room clears it.
    this.curPath = (curModelRoom != null) ? curModelRoom.getPath() : null;
  }

  public String getCurPath() {
    return curPath;
  }

  public void setCurPath(String curPath) {
    this.curPath = curPath;
  }

  /**
   * -1 means no photo is chosen; the empty list is posted only if the holder already exists.
   */
  public void clearBackgroundItems() {
    iClickPhoto = -1;
    if (arrayListImages != null) {
      arrayListImages.postValue(new ArrayList<>());
    }
  }

  public int getiClickPhoto() {
    return iClickPhoto;
  }

  public void setiClickPhoto(int iClickPhoto) {
    this.iClickPhoto = iClickPhoto;
  }

  public void loadImages() {
    List<RoomBackgroundItem> roomList = IModelRoom.getDefaultBackgroundList(curPath);
    arrayListImages.postValue(roomList);
  }


  /**
   * Default rooms are dropped, and the rest are sorted with SimpleReverseIdComparator. On error
   * only a log line is written and the LiveData keeps its old value.
   */
  public void loadRoomList() {
    Observable.fromCallable(IModelRoom::readRoomList)
      .subscribeOn(Schedulers.io())
      .flatMap(Observable::fromIterable)
      .filter(room -> !IModelRoom.checkDefaultRoom(room.getRoomType(), room.getName()))
      .toList()
      .toObservable()
      .doOnNext(
        modelRooms -> Collections.sort(modelRooms, new SimpleReverseIdComparator())
      )
      .subscribe(modelRooms -> {
          setArrayListModelRoom(modelRooms);
          // postValue is used because the subscriber runs on an IO thread, not the main thread.
          getMutableLiveDataModelRoom().postValue(getArrayListModelRoom());
        },
        t -> Log.e(TAG, "room list. read data error: " + t));
  }

  public String getRoomName(Integer typeIndex, String name) {
    return getRoomName(typeIndex, name, null);
  }

  /**
   * @param name    entered name
   * @param oldName name before editing
   * @return name for a custom room or an unchanged edit, otherwise a generated name for the type
   */
  public String getRoomName(Integer typeIndex, String name, String oldName) {
    if (typeIndex == 13) return name;

    if (oldName != null && oldName.equals(name)) {
      return name;
    } else return IModelRoom.generateRoomName(getArrayListModelRoom(), getRoomNames().get(typeIndex - 1));
  }

  /**
   * Passes "" as oldName, so the name is checked against every existing room.
   */
  public boolean checkRoomName(Integer typeIndex, String name) {
    return checkRoomName(typeIndex, name, "");
  }

  public boolean checkRoomName(Integer typeIndex, String newName, String oldName) {
    // A name matching a default room is refused for every type.
    if (IModelRoom.checkDefaultRoomName(newName)) return false;

    if (typeIndex == 13) return IModelRoom.checkRoomName(getArrayListModelRoom(), newName, oldName);

    // Other types need no uniqueness check here because getRoomName generates their names.
    return true;
  }

  public boolean isValidRoom(String name, Integer roomType) {
    // roomType is required, and type 13 also needs a non-empty name, which must not be null.
    // Examples: ("", 13) is false and ("", 2) is true.
    return (roomType != null && (roomType != 13 || !name.isEmpty()));
  }

  public static RoomBackgroundAdapter initRecycle(IDisplayRcBackgroundRoom fragmentRoom, RecyclerView rcImages) {
    RoomBackgroundAdapter adapter = new RoomBackgroundAdapter(fragmentRoom, new ArrayList<>());
    // The grid has 4 columns. Positions 0 and 1 take 2 each and share the first row, and later
    // items take 1 each, so positions 2 to 5 fill the second row.
    GridLayoutManager manager = new GridLayoutManager(fragmentRoom.getCurrentContext(), 4);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if (position == 0 || position == 1) return 2;
        else return 1;
      }
    });
    rcImages.setLayoutManager(manager);
    rcImages.setAdapter(adapter);
    return adapter;
  }
}
