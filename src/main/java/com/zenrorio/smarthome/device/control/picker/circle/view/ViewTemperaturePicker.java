/*
 * Wires a circular colour-temperature picker onto a surface view and tracks its current kelvin and
 * colour. The constructor stores the listeners, gives the surface an init callback, and registers
 * a release callback. The init callback builds the circles, slider, angle calculator and touch
 * listener from the width and height it receives. Touch positions pass through the angle
 * calculator to a kelvin receiver and a gradient receiver, which update this object's state, the
 * inner circle and the optional listeners. On release, every callback added through
 * addActionUpCallback receives the latest kelvin and colour.
 */
package com.zenrorio.smarthome.device.control.picker.circle.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;
import com.zenrorio.smarthome.device.control.picker.circle.calculator.AngleCalculator;
import com.zenrorio.smarthome.device.control.picker.circle.calculator.PercentageByKelvinCalculator;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.Slider;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.CircleInsideTemperature;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.CircleOutsideTemperature;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.CallbackTemperature;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;
import com.zenrorio.smarthome.device.control.picker.circle.listener.CirclePickerOnTouchListener;
import com.zenrorio.smarthome.device.control.picker.circle.receiver.GradientCalculatorTemperature;
import com.zenrorio.smarthome.device.control.picker.circle.receiver.KelvinCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ViewTemperaturePicker {
    /**
     * Optional listeners: the first gets each kelvin the picker produces and the second each
     * colour; both are null-checked before every call.
     */
    private ResultListenerInt resultListenerInt;

    private ResultListenerInt resultListenerColor;

    private ActionUp<ViewTemperaturePicker> pickerActionUp;
    private MySurface surfaceView;
private int currentKelvin;

    /**
     * Filled by addActionUpCallback and read only by the release callback registered in the
     * constructor.
     */
    private List<CallbackTemperature<Integer>> callBacksBothValues = new ArrayList<>();
    private int curColor;

    public  ViewTemperaturePicker (
            MySurface surfaceView,
            Integer initKelvin,
            ResultListenerInt resultListenerInt,
                        ResultListenerInt resultListenerColor

            ){

        this.surfaceView=surfaceView;
         this.resultListenerInt=resultListenerInt;
         this.resultListenerColor=resultListenerColor;
         // A null initial value falls back to 2700 kelvin, and the same value is passed to init.
         currentKelvin=  initKelvin==null ? 2700 : initKelvin;
         init(currentKelvin );
         pickerActionUp =new ActionUp<>(this);
         pickerActionUp.addCallbackActionUp(
                 picker->{
                     // Callbacks run in the order they were added, and each gets the kelvin and
                     // colour last stored by the receivers set up in init.
                     List<CallbackTemperature<Integer>> rcOnTh= callBacksBothValues;
                   for(     CallbackTemperature<Integer> callb:rcOnTh) {
callb.receiveTemperature(picker.getCurrentKelvin(),getCurColor());
                 }


                 });

    }

    private void init(Integer initKelvin) {
        Bitmap coloredSlider = BitmapFactory.decodeResource(Application.getContext().getResources(), R.mipmap.color_switch);
        surfaceView.setInitOperation((width, height) -> {
            // All geometry is centred on the surface: for a 600-pixel width the inner circle has
            // radius 150, while the outer circle, slider track and angle calculator share radius
            // 200.
            final CircleInsideTemperature circleInner=new CircleInsideTemperature(width / 4, width / 2, height / 2);
            KelvinCalculator  receiver=  new KelvinCalculator();
            receiver.setResultListener((kelvin)->{
                        setCurrentKelvin(kelvin);
                        circleInner.setKelvin(kelvin);
                        if(resultListenerInt!=null){
                            resultListenerInt.accept(kelvin);
                        }

                    });

            AngleCalculator calcBasedOnPosition = new AngleCalculator(width / 2, height / 2, width / 3);

            calcBasedOnPosition.addReceiver(receiver);

            calcBasedOnPosition.addReceiver(new GradientCalculatorTemperature(color -> {
                  circleInner.setCurrentColor(color);
           setCurrentColor(color);
                if(resultListenerColor!=null){
                    resultListenerColor.accept(color);
                }
                // Redraws after every colour change so the inner circle shows the new colour.
                surfaceView.invalidate();
            }));

            surfaceView
                    .setCircleOutside(new CircleOutsideTemperature(width / 3, width / 2, height / 2))
                    .setCircleInner(circleInner)
                    .setSlider(new Slider(coloredSlider, width / 2, height / 2, width / 3, width / 6))
                    .setAngleCalculator(calcBasedOnPosition)
                    .setPercentageByValueCalculator(new PercentageByKelvinCalculator());

              // Must stay after the chained setters, because setKelvinWithCallbacks returns early
              // while no percentage calculator is set; it drives both receivers, so the initial
              // kelvin and colour reach the listeners.
              setKelvinWithCallbacks(initKelvin);



            surfaceView.setOnTouchListener(new CirclePickerOnTouchListener<>(surfaceView,pickerActionUp ));

        });
    }

    private void setCurrentColor(int color) {
        this.curColor=color;
    }

    public int getCurColor() {
        return curColor;
    }

    public void setKelvinWithCallbacks(Integer initKelvin) {
        // Before the init callback has run, the surface has no percentage calculator, so the call
        // does nothing.
        if(Objects.isNull(surfaceView)||Objects.isNull(surfaceView.getPercentageByValueCalculator())){
            return;
        }
       double position = surfaceView.getPercentageByValueCalculator().calculatePercentage(initKelvin);
       surfaceView.setInitPosition (
               surfaceView.getPercentageByValueCalculator().calculatePercentage(initKelvin)
       );

       // Notifying the angle calculator's receivers with this position updates kelvin and colour
       // as if the slider had been dragged there.
       surfaceView.getAngleCalculator().notifyListeners(position);
    }

    public int getCurrentKelvin() {
        return currentKelvin;
    }

    private void setCurrentKelvin(int kelvin) {
        this.currentKelvin = kelvin;
    }

    /**
     * Callbacks are invoked from the ActionUp callback set up in the constructor, not on every
     * value change.
     */
    public void addActionUpCallback(CallbackTemperature<Integer> c) {
    callBacksBothValues.add(c);
    }

  public void invalidateView(){
        surfaceView.initObjects();
        surfaceView.invalidate();
    }
}
