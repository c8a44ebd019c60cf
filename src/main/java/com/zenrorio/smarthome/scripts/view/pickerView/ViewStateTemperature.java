/*
 * White-temperature page of the script color picker: it shows a kelvin picker on the parent's
 * color view, starting at 2700 or at an action's stored value. It writes the kelvin value back in
 * backend units, followed by 1.
 */
package com.zenrorio.smarthome.scripts.view.pickerView;

import com.zenrorio.smarthome.device.control.picker.circleNew.initializers.TemperaturePickerInitializer;
import com.zenrorio.smarthome.device.converters.ConverterValueBackend;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionColorPicker;

import java.util.List;

public class ViewStateTemperature extends ViewStatePicker {
    TemperaturePickerInitializer initializer;
    public ViewStateTemperature(FragmentScriptActionColorPicker parent) {
        super(parent);
    }
    @Override
    public void initialiseInitalues(IAction oeiAction){
        // Param 0 must be an Integer in backend units; it is converted to kelvins before the
        // picker is built.
        this.initWithVal(ConverterValueBackend.getKelvinsFromBackend((Integer) oeiAction.getParams().get(0)));
    }
    @Override
    public void init(){
        initializer = new TemperaturePickerInitializer(parent.getColorControllerView(), 2700, curTemperature -> {
        });
        initializer.invalidateView();
    }

    @Override
    public List<Integer> fillList(List<Integer> oParamList) {
        // initializer must first be set by init or initialiseInitalues; values are appended to the
        // given list, which is returned.
        oParamList.add(ConverterValueBackend.getKelvinsToBackend(initializer.getCurrentKelvin()));
        oParamList.add(1);
        return oParamList;
    }
    public void initWithVal(int kel){
        initializer = new TemperaturePickerInitializer(parent.getColorControllerView(), kel, curTemperature -> {
        });
    }
}
