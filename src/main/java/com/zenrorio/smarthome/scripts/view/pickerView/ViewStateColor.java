/*
 * Color page of the script color picker: it restores hue and saturation from an action's
 * parameters onto the parent's color view, or starts at red. It writes the picked color back as
 * hue, saturation and a trailing 1.
 */
package com.zenrorio.smarthome.scripts.view.pickerView;

import android.graphics.Color;

import com.zenrorio.smarthome.device.control.peripheralControl.util.ColorTransformer;
import com.zenrorio.smarthome.device.control.picker.circleNew.initializers.ColorPickerInitializer;
import com.zenrorio.smarthome.device.converters.ConverterValueBackend;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionColorPicker;

import java.util.List;

public class ViewStateColor extends ViewStatePicker {
    ColorPickerInitializer colorPickerInitializer;
    public ViewStateColor(FragmentScriptActionColorPicker parent) {
        super(parent);
    }
    @Override
    public void initialiseInitalues(IAction oeiAction){
        // Expects params 0 and 1 to be Integers in backend units; ConverterValueBackend converts
        // them before they are passed to initWithVal.
        this.initWithVal(ConverterValueBackend.getHueFromBackendValue((Integer) oeiAction.getParams().get(0)),ConverterValueBackend.getSaturationFromBackend(((Integer) oeiAction.getParams().get(1)).intValue()));
    }
    @Override
    public void init(){
        // Starts at red with saturation 0. The change callbacks are empty because fillList reads
        // the color on demand.
        colorPickerInitializer = new ColorPickerInitializer(parent.getColorControllerView(),
                Color.RED, 0.0f, curColor -> {
        });
        colorPickerInitializer.invalidateView();
    }

    @Override
    public List<Integer> fillList(List<Integer> oParamList) {
        int toSetHue = ConverterValueBackend.getHueToBackendValue(ColorTransformer.getHue(colorPickerInitializer.getCurColor()));
        int toSetSat = ConverterValueBackend.getSaturationToBackend(colorPickerInitializer.getCurSaturation());
        // A converted saturation below 1, such as 0, is sent as 1.
        toSetSat = toSetSat < 1 ? 1 : toSetSat;

        oParamList.add(toSetHue);
        oParamList.add(toSetSat);
        oParamList.add(1);

        return oParamList;
    }
    public void initWithVal(int hueVal, float satVal){
        colorPickerInitializer=new ColorPickerInitializer(parent.getColorControllerView(),
                Color.HSVToColor(new float[]{hueVal,satVal,1f}),satVal, curColor -> {
        });
    }
}
