/*
 * Custom view that draws a white background, an outer circle, an inner circle and a slider, each
 * only when set. It also holds the calculators that touch handling reads. Its parts are supplied
 * through chaining setters and can come from an Init strategy. The view runs that strategy with
 * its new size on every size change and again on initObjects. Each constructor requests hardware
 * layering. setInitPosition moves the slider to a circle fraction and schedules a redraw.
 */
package com.zenrorio.smarthome.device.control.picker.circle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.zenrorio.smarthome.device.control.picker.circle.calculator.AngleCalculator;
import com.zenrorio.smarthome.device.control.picker.circle.calculator.PercentageByValueCalculator;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.Slider;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.AbstractCircleDrawable;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.Init;

public class MySurface extends View {
  public static final String TAG = "CircleColorTemperature";

  private Init initOperation;

  private AbstractCircleDrawable circleOutside;
  private AbstractCircleDrawable circleInner;

  private Slider slider;
  private int width;
  private int height;
  private AngleCalculator angleCalculator;
  private PercentageByValueCalculator percentageByValueCalculator;

  public MySurface(Context context) {
    super(context);
    setAccelerationType();
  }

  public MySurface(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAccelerationType();
  }

  public MySurface(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setAccelerationType();
  }

  public MySurface(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setAccelerationType();
  }

  /**
   * Requests a hardware layer, so the view's drawing is cached in a GPU-backed layer.
   */
  private void setAccelerationType() {
    this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The size is kept so initObjects can rebuild later with the last measured width and height;
    // before the first size change both are zero.
    width = w;
    height = h;
    // The null check lets a size change arrive before a strategy is set; initObjects has no such
    // check and needs one set.
    if (initOperation != null) initOperation.init(w, h);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawObjects(canvas);
  }

  public void drawObjects(Canvas canvas) {
    if (canvas == null) {
      return;
    }
    // Filling white first clears the previous frame, and the drawing order puts the slider on top
    // of both circles.
    canvas.drawColor(Color.WHITE);
    if (circleOutside != null) circleOutside.draw(canvas);
    if (circleInner != null) circleInner.draw(canvas);
    if (slider != null) slider.draw(canvas);
  }

  public void initObjects() {
    initOperation.init(width, height);
  }


  public MySurface setInitOperation(Init initOperation) {
    this.initOperation = initOperation;
    return this;
  }

  public MySurface setCircleOutside(AbstractCircleDrawable circleOutside) {
    this.circleOutside = circleOutside;
    return this;
  }

  public MySurface setCircleInner(AbstractCircleDrawable circleInner) {
    this.circleInner = circleInner;
    return this;
  }

  public MySurface setSlider(Slider slider) {
    this.slider = slider;
    return this;
  }

  public MySurface setAngleCalculator(AngleCalculator angleCalculator) {
    this.angleCalculator = angleCalculator;
    return this;
  }

  public AbstractCircleDrawable getCircleOutside() {
    return circleOutside;
  }

  public AngleCalculator getAngleCalculator() {
    return angleCalculator;
  }

  public Slider getSlider() {
    return slider;
  }

  public void setPercentageByValueCalculator(PercentageByValueCalculator percentageCalculatorHue) {
    this.percentageByValueCalculator = percentageCalculatorHue;
  }

  public PercentageByValueCalculator getPercentageByValueCalculator() {
    return percentageByValueCalculator;
  }

  /**
   * The slider must already be set, so this only works after the Init strategy has run.
   */
  public void setInitPosition(float perCircle) {
    getSlider().setInitPosition(perCircle);
    invalidate();
  }

  public AbstractCircleDrawable getCircleInner() {
    return circleInner;
  }
}
