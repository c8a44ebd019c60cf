/*
 * Maps stored room background strings and room type codes to Android resources. A background is
 * one string whose form decides its kind: getBackgroundType sorts it into none, photo, gradient,
 * default picture or demo picture, and each kind has its own switch that turns the key into a
 * resource id. The two list builders return exactly the keys the gradient and default-picture
 * switches match, so a new entry must be added to both its list and its switch.
 * parseBackgroundPath and parseBackgroundDemoPath build keys from a numeric choice. Room type
 * codes from RoomConstants map to icons the same way.
 */
package com.zenrorio.smarthome.room.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.room.util.RoomConstants;

import java.util.ArrayList;
import java.util.List;

public class RoomImageHelper {
    /**
     * Returns a new list on each call, so callers may change it. Index i holds
     * "default-gradient_(i+1)", the same string parseBackgroundPath(i) builds for i from 0 to 7.
     */
    public static List<String> getBackgroundGradientPathList(){
        List<String> gradientList = new ArrayList<>();

        gradientList.add("default-gradient_1");
        gradientList.add("default-gradient_2");
        gradientList.add("default-gradient_3");
        gradientList.add("default-gradient_4");
        gradientList.add("default-gradient_5");
        gradientList.add("default-gradient_6");
        gradientList.add("default-gradient_7");
        gradientList.add("default-gradient_8");
        return gradientList;
    }

    /**
     * Builds the 26 default picture keys, two per room kind and four for living room; each is a
     * case in parseBackgroundDefaultImageResource, so the two must change together.
     */
    public static List<String> getBackgroundDefaultPathList(){
        List<String> defaultList = new ArrayList<>();

        defaultList.add("default-backyard_1");
        defaultList.add("default-backyard_2");
        defaultList.add("default-balcony_1");
        defaultList.add("default-balcony_2");
        defaultList.add("default-bathroom_1");
        defaultList.add("default-bathroom_2");
        defaultList.add("default-bedroom_1");
        defaultList.add("default-bedroom_2");
        defaultList.add("default-corridor_1");
        defaultList.add("default-corridor_2");
        defaultList.add("default-foyer_1");
        defaultList.add("default-foyer_2");
        defaultList.add("default-garage_1");
        defaultList.add("default-garage_2");
        defaultList.add("default-kidsroom_1");
        defaultList.add("default-kidsroom_2");
        defaultList.add("default-kitchen_1");
        defaultList.add("default-kitchen_2");
        defaultList.add("default-living_room_1");
        defaultList.add("default-living_room_2");
        defaultList.add("default-living_room_3");
        defaultList.add("default-living_room_4");
        defaultList.add("default-storage_1");
        defaultList.add("default-storage_2");
        defaultList.add("default-toilet_1");
        defaultList.add("default-toilet_2");

        return defaultList;
    }

    // 0 - none, 1 - photo, 2 - gradient, 3 - default image, 4 - demo image
    public static int getBackgroundType(String backgroundPath){
        if(backgroundPath == null || backgroundPath.isEmpty()) {
            return 0;
        }
        // This test must run before the "default" one because every gradient key also contains
        // "default": "default-gradient_3" gives 2 here, while "default-kitchen_1" fails it and
        // gives 3 below.
        if(backgroundPath.contains("gradient")){
            return 2;
        }
        else if(backgroundPath.contains("default")){
            return 3;
        }
        else if(backgroundPath.contains("demo")){
            return 4;
        }
        else {
            // Any other non-empty string is a user photo, while "demo_hall" matches the demo test
            // and gives 4.
            return 1;
        }
    }

    /**
     * Values 0 to 7 pick a gradient key shifted by one, so 0 gives "default-gradient_1" and 7
     * gives "default-gradient_8"; any other value is appended as is, so 9 gives "default-9".
     */
    public static String parseBackgroundPath(int iClickPhoto) {
        if(iClickPhoto>=0 && iClickPhoto<=7){
            return "default-" + "gradient_" + (iClickPhoto + 1);
        }else {
            return "default-" + iClickPhoto;
        }
    }

    /**
     * Returns null for any path that is not one of the eight gradient keys. Otherwise the style
     * for the key becomes the theme of a wrapper around ctx, and the shared gradient drawable is
     * resolved against that theme, so theme attributes it refers to come from the chosen
     * RoomBackground style.
     */
    public static Drawable getBackgroundGradient(String backgroundPath, Context ctx) {
        Integer color = parseBackgroundGradientColor(backgroundPath);
        if(color == null){
            return null;
        }
        ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, color);
        return ResourcesCompat.getDrawable(ctw.getResources(), R.drawable.item_background_room_gradient, ctw.getTheme());

    }

    /**
     * Returns a style resource id, not a colour. The path must not be null, since a switch on a
     * null String throws NullPointerException; default picture and demo keys give null.
     */
    public static Integer parseBackgroundGradientColor(String backgroundPath) {
        switch (backgroundPath){
            case "default-gradient_1":
                return R.style.RoomBackground1;
            case "default-gradient_6":
                return R.style.RoomBackground6;
            case "default-gradient_7":
                return R.style.RoomBackground7;
            case "default-gradient_5":
                return R.style.RoomBackground5;
            case "default-gradient_4":
                return R.style.RoomBackground4;
            case "default-gradient_2":
                return R.style.RoomBackground2;
            case "default-gradient_8":
                return R.style.RoomBackground8;
            case "default-gradient_3":
                return R.style.RoomBackground3;
            default:
                return null;
        }
    }

    /**
     * Resolves only the 26 keys from getBackgroundDefaultPathList; gradient, demo and other
     * strings give null, and a null path throws NullPointerException.
     */
    public static Integer parseBackgroundDefaultImageResource(String backgroundPath){
        switch (backgroundPath){
            case "default-backyard_1":
                return R.mipmap.backyard_1;
            case "default-backyard_2":
                return R.mipmap.backyard_2;
            case "default-balcony_1":
                return R.mipmap.balcony_1;
            case "default-balcony_2":
                return R.mipmap.balcony_2;
            case "default-bathroom_1":
                return R.mipmap.bathroom_1;
            case "default-bathroom_2":
                return R.mipmap.bathroom_2;
            case "default-bedroom_1":
                return R.mipmap.bedroom_1;
            case "default-bedroom_2":
                return R.mipmap.bedroom_2;
            case "default-corridor_1":
                return R.mipmap.corridor_1;
            case "default-corridor_2":
                return R.mipmap.corridor_2;
            case "default-foyer_1":
                return R.mipmap.foyer_1;
            case "default-foyer_2":
                return R.mipmap.foyer_2;
            case "default-garage_1":
                return R.mipmap.garage_1;
            case "default-garage_2":
                return R.mipmap.garage_2;
            case "default-kidsroom_1":
                return R.mipmap.kidsroom_1;
            case "default-kidsroom_2":
                return R.mipmap.kidsroom_2;
            case "default-kitchen_1":
                return R.mipmap.kitchen_1;
            case "default-kitchen_2":
                return R.mipmap.kitchen_2;
            case "default-living_room_1":
                return R.mipmap.living_room_1;
            case "default-living_room_2":
                return R.mipmap.living_room_2;
            case "default-living_room_3":
                return R.mipmap.living_room_3;
            case "default-living_room_4":
                return R.mipmap.living_room_4;
            case "default-storage_1":
                return R.mipmap.storage_1;
            case "default-storage_2":
                return R.mipmap.storage_2;
            case "default-toilet_1":
                return R.mipmap.toilet_1;
            case "default-toilet_2":
                return R.mipmap.toilet_2;
            default:
                return null;

        }
    }

    /**
     * Matches only the three strings parseBackgroundDemoPath can return; its empty string for
     * other choices falls to the default case and gives null.
     */
    public static Integer parseBackgroundDemoImageResource(String backgroundPath){
        switch (backgroundPath){
            case "demo_kitchen":
                return R.drawable.kitchen;
            case "demo_hall":
                return R.drawable.hall;
            case "demo_living_room":
                return R.drawable.living_room;
            default:
                return null;
        }
    }

    /**
     * Each case is a RoomConstants code; TYPE_OTHER and any unlisted number give null.
     */
    public static Integer getIconRoomResource(int roomType){
        switch (roomType) {
            case RoomConstants.TYPE_BATHROOM:
                return R.drawable.ic_room_type_bathroom;
            case RoomConstants.TYPE_BEDROOM:
                return R.drawable.ic_room_type_bedroom;
            case RoomConstants.TYPE_CLOSET:
                return R.drawable.ic_room_type_storage;
            case RoomConstants.TYPE_GARAGE:
                return R.drawable.ic_room_type_garage;
            case RoomConstants.TYPE_HALLWAY:
                return R.drawable.ic_room_type_cloakroom;
            case RoomConstants.TYPE_CORRIDOR:
                return R.drawable.ic_room_type_corridor;
            case RoomConstants.TYPE_KIDS_ROOM:
                return R.drawable.ic_room_type_kidsroom;
            case RoomConstants.TYPE_KITCHEN:
                return R.drawable.ic_room_type_kitchen;
            case RoomConstants.TYPE_LIVING_ROOM:
                return R.drawable.ic_room_type_living_room;
            case RoomConstants.TYPE_LOGGIA:
                return R.drawable.ic_room_type_lodgia;
            case RoomConstants.TYPE_WC:
                return R.drawable.ic_room_type_wc;
            case RoomConstants.TYPE_YARD:
                return R.drawable.ic_room_type_backyard;
            default:
                return null;
        }
    }


    public static Drawable getIconRoom(Context ctx, int roomType) {
        // Null when the type has no icon; otherwise the id is looked up a second time and turned
        // into a drawable by UIHelper.
        return getIconRoomResource(roomType) == null ? null :  UIHelper.getDrawableByResource(ctx,getIconRoomResource(roomType));
    }

    public static void setIcon(ImageView ivIcon, Integer iconName, boolean isDefaultRoom) {
        // Shortcut for the unselected state.
        setIcon(ivIcon, iconName, false, isDefaultRoom);
    }

        public static void setIcon(ImageView ivIcon, Integer iconName, boolean isSelected, boolean isDefaultRoom) {
            // The cast keeps the conditional typed Integer; typed int, a null from
            // getIconRoomResource, as for TYPE_OTHER, would throw on unboxing. A default room
            // shows ic_all whatever iconName holds; otherwise iconName is unboxed and must not be
            // null.
            Integer resIcon = isDefaultRoom ? (Integer) R.drawable.ic_all : getIconRoomResource(iconName);
            UIHelper.changeIconState(ivIcon, resIcon, isSelected);

        }

    /**
     * Choices 1 to 3 give the keys getBackgroundType classifies as 4; any other value gives an
     * empty string, which it classifies as 0.
     */
    public static String parseBackgroundDemoPath(int clickType) {
        switch (clickType){
            case 1:
                return "demo_kitchen";
            case 2:
                return "demo_hall";
            case 3:
                return "demo_living_room";
            default:
                return "";
        }
    }




}
