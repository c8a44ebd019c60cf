/*
 * Custom Android view that holds the drawables and calculators of a circular picker and paints
 * them. It builds nothing itself: onSizeChanged saves the size and passes it to the Init
 * operation, which is expected to create the parts and hand them back through the chained setters.
 * Each draw clears the view to white, then paints the outer circle and then the slider. The inner
 * circle and the calculators are only stored and returned for other code to use. setInitPosition
 * relies on a slider being set first.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenrorio.smarthome.device.control.picker.circle.drawable.AbstractCirclePickerDrawable;
import com.zenrorio.smarthome.device.control.picker.circle.drawable.circle.AbstractCircleDrawable;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.Init;
import com.zenrorio.smarthome.device.control.picker.circleNew.calculator.CalculatorBasedOnPosition;
import com.zenrorio.smarthome.device.control.picker.circleNew.calculator.PositionByValueCalculator;
import com.zenrorio.smarthome.device.control.picker.circleNew.drawables.Slider;

public class MySurface extends View {

    private AbstractCircleDrawable circleOutside;
    private AbstractCirclePickerDrawable circleInner;
    private CalculatorBasedOnPosition angleCalculator;
    private PositionByValueCalculator positionByValueCalculator;
    /**
     * Run on every size change and by initObjects; it stays null until setInitOperation is called.
     */
    Init initOperation;
    private int width;
    private int height;
    private Slider slider;

    public static final String TAG = "CircleColorTemperature";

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

    private void setAccelerationType() {
        // Renders the view into a hardware layer; a null Paint adds no extra layer paint.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.w("OnSizeChanged"," CAlled");
        this.width = w;
        this.height = h;
        // Even without an init operation the size is still saved, so initObjects can use it later.
        if (initOperation != null) {
            initOperation.init(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawObjects(canvas);
    }


    public void drawObjects(Canvas canvas) {
        if (canvas == null) return;
        // Painting the whole canvas white each frame keeps earlier slider positions from staying
        // visible.
        canvas.drawColor(Color.WHITE);

        if (circleOutside != null) {
            circleOutside.draw(canvas);
        }

        // The slider is drawn last so it sits on top of the outer circle.
        if (slider != null) {
            slider.draw(canvas);
        }

    }

    public void initObjects() {
        // Skipped until onSizeChanged has recorded a non-zero size, so this path never passes a 0
        // width or height to the init operation.
        if(initOperation!=null&&width!=0&&height!=0){
            initOperation.init(width,height);
        }
    }

    /**
     * The setters return this so the init operation can chain them; setPositionByValueCalculator
     * is the one exception and returns nothing.
     */
    public MySurface setInitOperation(Init initOperation) {
        this.initOperation = initOperation;
        return this;
    }

    public MySurface setCircleOutside(AbstractCircleDrawable circleOutside) {
        this.circleOutside = circleOutside;
        return this;
    }

    public MySurface setCircleInner(AbstractCirclePickerDrawable circleInner) {
        this.circleInner = circleInner;
        return this;
    }

    public MySurface setSlider(Slider slider) {
        this.slider = slider;
        return this;
    }

    public MySurface setCalcBasesOnPosition(CalculatorBasedOnPosition calcBasedOnPosition) {
        this.angleCalculator = calcBasedOnPosition;
        return this;
    }

    public AbstractCircleDrawable getCircleOutside() {
        return circleOutside;
    }

    public CalculatorBasedOnPosition getAngleCalculator() {
        return angleCalculator;
    }

    public Slider getSlider() {
        return slider;
    }

    public void setPositionByValueCalculator(PositionByValueCalculator percentageCalculatorHue) {
        this.positionByValueCalculator = percentageCalculatorHue;
    }

    public PositionByValueCalculator getPositionByValueCalculator() {
        return positionByValueCalculator;
    }

    public void setInitPosition(float position, float saturation) {
        // Requires a slider to be set already; invalidate then schedules a redraw at the new
        // position.
        getSlider().setInitPosition(position, saturation);
        invalidate();
    }
}
