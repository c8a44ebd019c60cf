/*
 * Lists room background choices in a RecyclerView and picks a holder for each item type: user
 * photo slots, gradients and standard images. Each RoomBackgroundItem holds its own selected
 * state. While binding, the adapter records the last selected item and its position, so a new pick
 * can clear the old check mark and refresh that row. Every selection change goes to the parent
 * view through setRoomBackground. Photo slots ask the parent to open the gallery or the camera,
 * and the resulting photo comes back through setUserPhoto.
 */
package com.zenrorio.smarthome.room.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.room.dto.RoomBackgroundItem;
import com.zenrorio.smarthome.room.model.RoomImageHelper;
import com.zenrorio.smarthome.room.view.IDisplayRcBackgroundRoom;

import java.io.File;
import java.util.List;

public class RoomBackgroundAdapter extends RecyclerView.Adapter<RoomBackgroundAdapter.ViewHolder> {

    private final IDisplayRcBackgroundRoom parentFragment;
    private RoomBackgroundItem prevPickedElement;
    /**
     * These are filled during binding, so they describe the selected item bound most recently.
     */
    private int prevPickedElementPosition;
    /**
     * The same list object handed to the constructor; setListData changes it in place.
     */
    private List<RoomBackgroundItem> data;

    public RoomBackgroundAdapter(IDisplayRcBackgroundRoom parentFragment, List<RoomBackgroundItem> inputList) {
        this.parentFragment = parentFragment;
        data = inputList;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the holder in onCreateViewHolder: 1 is a photo slot, 2 a
        // gradient, and any other value a standard image.
        return data.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater _inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) { // user photo
            View v = _inflater.inflate(R.layout.item_background_room_import, parent, false);
            return new GalleryElement(v);
        } else if (viewType == 2) { // gradient
            View v = _inflater.inflate(R.layout.item_background_room_standard, parent, false);
            return new GradientElement(v);
        } else {
            View v = _inflater.inflate(R.layout.item_background_room_standard, parent, false);
            return new StandardElement(v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindType(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListData(List<RoomBackgroundItem> inputList) {
        // Clears and refills the held list instead of swapping the reference, then redraws every
        // row.
        data.clear();
        data.addAll(inputList);
        notifyDataSetChanged();
    }

    /**
     * Called with a photo path for the slot at storePosition; the slot is marked selected and
     * becomes the room background.
     */
    public void setUserPhoto(String path, int storePosition) {
        RoomBackgroundItem element = data.get(storePosition);
        element.setPath(path);
        element.setSelected(true);
        parentFragment.setRoomBackground(path);
        // clear selection on prev picked item
        if(prevPickedElement != null && storePosition != prevPickedElementPosition) {
           prevPickedElement.setSelected(false);
           notifyItemChanged(prevPickedElementPosition);
        }
        notifyItemChanged(storePosition);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        protected View container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
        }

        public abstract void bindType(RoomBackgroundItem element, int position);
    }

    abstract class DefaultElement extends ViewHolder {
        protected MaterialCardView cvRoomBackground;
        protected ImageView ivRoomBackground;
        protected View checkContainer;

        public DefaultElement(View itemView) {
            super(itemView);
            cvRoomBackground = itemView.findViewById(R.id.cvRoomBackground);
            ivRoomBackground = itemView.findViewById(R.id.ivRoomBackground);
            checkContainer = itemView.findViewById(R.id.vgRoomBackgroundCheck);
        }

        @Override
        public void bindType(RoomBackgroundItem element, int position) {
            // set item selected or unselected
            if(element.isSelected() == true) {
                // Remembering this item lets a later click or setUserPhoto uncheck it.
                prevPickedElement = element;
                prevPickedElementPosition = position;
                checkContainer.setVisibility(View.VISIBLE);
            } else {
                checkContainer.setVisibility(View.GONE);
            }

            // set click listener
            container.setOnClickListener(v -> {
                // Tapping an item that is already checked unselects it and sends null as the
                // background.
                if(element.isSelected() == true) { // remove selection
                    element.setSelected(false);
                    parentFragment.setRoomBackground(null);
                } else {
                    parentFragment.setRoomBackground(element.getPath());
                    element.setSelected(true);
                    // Items are compared by path, so a previous item with the same path is not
                    // unselected.
                    if(prevPickedElement != null && !element.getPath().equals(prevPickedElement.getPath())) {
                        prevPickedElement.setSelected(false);
                        notifyItemChanged(prevPickedElementPosition);
                    }
                }
                // The position was captured at bind time, and that row is the one refreshed here.
                notifyItemChanged(position);
            });
        }
    }

    class StandardElement extends DefaultElement {
        public StandardElement(View itemView) {
            super(itemView);
        }

        @Override
        public void bindType(RoomBackgroundItem element, int position) {
            super.bindType(element, position);
            // The gray placeholder shows until Glide finishes, and again if the load fails.
            ivRoomBackground.setImageResource(R.color.colorLightGrayBackground);
            int imageResource = RoomImageHelper.parseBackgroundDefaultImageResource(element.getPath());

            Glide.with(ivRoomBackground.getContext())
                    .load(imageResource)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.color.colorLightGrayBackground))
                    .into(ivRoomBackground);
        }
    }

    class GradientElement extends DefaultElement {
        public GradientElement(View itemView) {
            super(itemView);
        }

        @Override
        public void bindType(RoomBackgroundItem element, int position) {
            super.bindType(element, position);
            Drawable bgGradient = RoomImageHelper.getBackgroundGradient(element.getPath(), container.getContext());
            // The drawable is cleared so that the gradient set as the background is visible.
            ivRoomBackground.setImageDrawable(null);
            ivRoomBackground.setBackground(bgGradient);
            ivRoomBackground.setVisibility(View.VISIBLE);
        }
    }

    class GalleryElement extends ViewHolder {
        protected ImageView ivIcon, ivPhoto;

        public GalleryElement(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivSelectPhotoIcon);
            ivPhoto = itemView.findViewById(R.id.ivSelectPhoto);
        }

        @Override
        public void bindType(RoomBackgroundItem element, int position) {
            // A selected slot loads its stored path as a file and is recorded as the previous
            // pick; an unselected slot shows an empty photo with the gallery or camera icon.
            if(element.isSelected()) {
                Glide.with(ivPhoto.getContext())
                        .load(new File(element.getPath()))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .error(R.color.colorLightGrayBackground))
                        .into(ivPhoto);
                prevPickedElement = element;
                prevPickedElementPosition = position;
            } else {
                ivPhoto.setImageDrawable(null);
                if(position == 0) {
                    ivIcon.setImageResource(R.drawable.ic_background_gallery);
                } else {
                    ivIcon.setImageResource(R.drawable.ic_background_camera);
                }
            }
            // Position 0 is the gallery slot, and any other photo-slot position opens the camera.
            if(position == 0) { // pick photo from gallery
                container.setOnClickListener(view -> parentFragment.getPhotoFromGallery());
            } else {
                container.setOnClickListener(view -> parentFragment.getPhotoFromCamera());
            }
        }
    }

}
