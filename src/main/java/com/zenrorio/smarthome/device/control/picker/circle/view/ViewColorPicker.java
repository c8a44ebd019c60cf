package com.zenrorio.smarthome.device.control.picker.circle.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.circle.actionup.ActionUp;
import com.zenrorio.smarthome.device.control.picker.circle.calculator.AngleCalculator;
import com.zenrorio.smarthome.device.control.picker.circle.calculator.PercentageByColorCalculatorHue;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.Slider;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.CircleOutside;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.CircleShadowLayer;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.CallbackColorAndHue;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListener;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListenerInt;
import com.zenrorio.smarthome.device.control.picker.circle.listener.CirclePickerOnTouchListener;
import com.zenrorio.smarthome.device.control.picker.circle.listener.NumberPickerOnTouchListeners;
import com.zenrorio.smarthome.device.control.picker.circle.receiver.GradientCalculatorColors;
import com.zenrorio.smarthome.device.control.picker.circle.util.ColorsGradient;

import java.util.ArrayList;
import java.util.List;

/**
 * Links the hue circle, the inner colour circle and a saturation NumberPicker. Most setup waits
 * until the surface reports its size.
 */
public class ViewColorPicker {

  private MySurface surfaceView;
  private CircleShadowLayer circleInner;
  private NumberPicker numberPicker;
  private ResultListenerInt resultListenerInt;
  private List<CallbackColorAndHue<Integer, Integer>> callBacksBothValues = new ArrayList<>();
  private Integer curColor; //Текущий цвет
  private Float curSaturation; //Текущая насыщенность

  private ActionUp<ViewColorPicker> actionUp;

  private ResultListener<Float> resultListenerSaturation;

  public ViewColorPicker(MySurface surfaceView,
                         NumberPicker numberPicker,
                         Integer initColor,
                         Float initStatusValueSaturation,
                         ResultListenerInt resultListenerInt, ResultListener<Float> resultListener) {
    this.surfaceView = surfaceView;
    this.numberPicker = numberPicker;
    this.resultListenerInt = resultListenerInt;

    // Null inputs fall back to red and saturation 0.
    curColor = (initColor == null) ? Color.RED : initColor;
    curSaturation = (initStatusValueSaturation == null) ? 0.0f : initStatusValueSaturation;

    // This only registers the strategy. The inner circle and the calculators stay null until
    // onSizeChanged, so earlier setColor and setSaturation calls return without effect.
    init(curColor, curSaturation);
    // Saturation 0..1 maps to picker steps 0..10 with rounding here, so 0.37 gives 4.
    // setSaturation truncates, so there 0.37 gives 3.
    numberPicker.setValue(Math.round(curSaturation * 10));

    // Assigned after init, but read only inside the Init lambda, which runs later during layout.
    actionUp = new ActionUp<>(this);
    this.resultListenerSaturation = resultListener;

    /**
     * Подписка на события отпускания пальца от экрана от NumberPicker и ColorPicker
     */
    actionUp.addCallbackActionUp((ViewColorPicker picker) -> {
      // Each callback gets the hue rounded to whole degrees and the saturation step, both read
      // from the current state at release.
      for (CallbackColorAndHue<Integer, Integer> callback : callBacksBothValues) {
        float[] hsvColor = new float[3];
        Color.colorToHSV(picker.getCurColor(), hsvColor);
        callback.receiveCurColor(Math.round(hsvColor[0]), Math.round(picker.getCurSaturation() * 10));
      }
    });
  }

  private void init(Integer initColor, Float initSaturation) {
    // Eleven labels give picker values 0..10, one per 10 % step. The wheel does not wrap past the
    // ends.
    String[] numberValues = {"0%", "10%", "20%", "30%", "40%", "50%", "60%", "70%", "80%", "90%", "100%"};
    numberPicker.setMinValue(0);
    numberPicker.setMaxValue(numberValues.length - 1);
    numberPicker.setDisplayedValues(numberValues);
    numberPicker.setWrapSelectorWheel(false);

    numberPicker.setVisibility(View.VISIBLE);
    numberPicker.invalidate();

    Bitmap BMP_Slider = BitmapFactory.decodeResource(Application.getContext().getResources(), R.mipmap.color_switch); //Загрузка картинки по умолчанию

    /* Инициализация Surface Holder, передача инструкций для создания полотна */
    surfaceView.setInitOperation((width, height) -> {/*Паттерн стратегия, передача функции для инициализации.
            Выполнится после того как объект будет инстанциирован и позволит создать нам данный объект*/

      /*Редактor Surface, здесь следует инициализировать все объекты и задавать значение для них. Паттерн стратегия*/
        /* Делаем отложенную инициализацию, после чего получаем доступ к размерам Surface*/
      int wCircleSmall = width / 4; //Радиус внутреннего круга
      int xCenter = width / 2;    //Центр круга
      int yCenter = height / 2;

      /* Внутренний круг - круг который расположен в самом центре экрана*/
      circleInner = new CircleShadowLayer(wCircleSmall,
          xCenter,
          yCenter);
      /* Вычисляем цвет для внутреннего круга */
      GradientCalculatorColors gradientCalculator = new GradientCalculatorColors(ColorsGradient.getInstance().getColors()); /*Передаем значения цветового круга*/

      /*Передаем обработчик результата,
      * который принимает цвет в результате работы GradientCalculatorColors и задает цвет внутреннему кругу
      * */
      gradientCalculator.setResultListener((int colorForColorChangeCircle) -> {
        circleInner.setCurrentColor(colorForColorChangeCircle); /*Задаем цвет внутреннему кругу*/
        // curColor follows every gradient result, even mid-drag. resultListenerInt gets it at
        // once; release callbacks run only later.
        setCurColor(colorForColorChangeCircle);         /*Задаем текущий цвет*/
        surfaceView.invalidate(); //Очищаем Surface;
        if (resultListenerInt != null) {
          resultListenerInt.accept(colorForColorChangeCircle);
        }
      });

      // For a width of 900: inner radius 225, outer radius 300, centre x 450.
      int wCircle = width / 3;  //Радиус круга
      /*Calculator Angle*/
      AngleCalculator angleCalculator = new AngleCalculator(xCenter, yCenter, wCircle);

      /**
       * Передаем Слушателя внутреннего круга,
       * при этом Calculator Gradient знает как с поступившими данными расчитать до конца ивестные нам значения
       * со всеми коэффициентами
       */
      angleCalculator.addReceiver(gradientCalculator);

      // Recreated on every size change, which replaces the earlier drawables, calculators and
      // listeners.
      surfaceView.setCircleOutside(new CircleOutside(wCircle, xCenter, yCenter))
          .setCircleInner(circleInner)
          .setSlider(new Slider(BMP_Slider,
              xCenter,
              yCenter,
              wCircle,
              wCircle / 2))
          .setAngleCalculator(angleCalculator)
          .setPercentageByValueCalculator(new PercentageByColorCalculatorHue());


      /*Прикрепление слушателя изменения значения к NumberPicker*/
      numberPicker.setOnValueChangedListener((frameNumberPicker, oldVal, newVal) -> {
        // Saturation is read back from the inner circle rather than taken from newVal.
        circleInner.setValueNumberPicker(newVal); /*Задаем стандартное значение для внутреннего круга*/
        setCurSaturation(circleInner.getCurrentSaturation());
        if (resultListenerSaturation != null) {
          resultListenerSaturation.accept(getCurSaturation());
        }
        surfaceView.invalidate(); //Очищаем Surface;
      });

      /*Задаем стандартное значение для ColorPicker*/
      /*Задаем стандартное значение для NumberPicker и внутреннего круга*/
      setColor(initColor);
      // These use the constructor's values, so each resize or invalidateView resets the colour and
      // saturation to them.
      setSaturation(initSaturation);

      /*Прикрепление слушателя отпускания пальца к Surface*/
      surfaceView.setOnTouchListener(new CirclePickerOnTouchListener<>(surfaceView, actionUp));
      /*Прикрепление слушателя отпускания пальца к NumberPicker*/
      numberPicker.setOnScrollListener(new NumberPickerOnTouchListeners(actionUp));
    });
  }


  public void setColor(Integer initValueColor) {
    // Both are created in the Init strategy, so before the first layout this returns without doing
    // anything.
    if (surfaceView.getPercentageByValueCalculator() == null || surfaceView.getAngleCalculator() == null) {
      return;
    }

    double percentage = surfaceView.getPercentageByValueCalculator().calculatePercentage(initValueColor);
    surfaceView.setInitPosition(surfaceView.getPercentageByValueCalculator().calculatePercentage(initValueColor));
    setCurColor(initValueColor);
    // Receivers of the angle calculator, the gradient calculator among them, may overwrite the
    // curColor set just above with an interpolated palette colour.
    surfaceView.getAngleCalculator().notifyListeners(percentage);
  }

  public Integer getCurColor() {
    return curColor;
  }

  public Float getCurSaturation() {
    return curSaturation;
  }

  private void setCurColor(Integer color) {
    curColor = color;
  }

  private void setCurSaturation(float saturation) {
    curSaturation = saturation;
  }

  public void setSaturation(float initSatInput) {

    if (circleInner == null) {
      return;
    }
      /*устанавливаем Насыщенность*/
    numberPicker.setValue((int) (initSatInput * 10));
    // Truncates: 0.99 becomes step 9.
    circleInner.setValueNumberPicker((int) (initSatInput * 10)); /*Задаем стандартное значение для внутреннего круга*/
    setCurSaturation(circleInner.getCurrentSaturation());
  }

  public void setSaturationBeforeDrawing(float initSat) {
    // Only stores the value. The picker and the inner circle are left unchanged.
    this.curSaturation = initSat;
  }

  public void addActionUpCallback(CallbackColorAndHue<Integer, Integer> callback) {
    callBacksBothValues.add(callback);
  }

  public int getCurrentHue() {
    float[] hsvColor = new float[3];
    Color.colorToHSV(getCurColor(), hsvColor);
    return Math.round(hsvColor[0]);
  }

  /**
   * Changes only curColor, at full saturation and value. The slider and the inner circle are not
   * moved.
   */
  public void setHue(int curHue) {
    float[] hsvColor = new float[3];
    hsvColor[1] = 1;
    hsvColor[2] = 1; //Значение Value на полной яркости
    hsvColor[0] = curHue; //Значение Hue
    curColor = Color.HSVToColor(hsvColor);
  }

  public void invalidateView() {
    // Reruns the Init strategy with the stored size. This rebuilds the drawables and restores the
    // constructor's colour and saturation.
    surfaceView.initObjects();
    surfaceView.invalidate();
  }
}
