/*
 * Custom view that paints an arc seek bar from parts supplied from outside. onSizeChanged keeps
 * the width and height and runs the Init operation with them; that operation is expected to call
 * the setters here. onDraw clears to white, then draws trench, filler, slider and text, skipping
 * any not yet set. Touches reach TouchableAreaDecider through handleClick, and every constructor
 * switches the view to a hardware layer.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenrorio.smarthome.device.control.picker.brightness.AreaController.TouchableAreaDecider;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Filler;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Slider;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Text;
import com.zenrorio.smarthome.device.control.picker.brightness.Drawable.Trench;
import com.zenrorio.smarthome.device.control.picker.brightness.Utils.ParamHolder;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.Init;

public class SeekProgressBarView extends View {
    public static final String TAG = "ProgressBarView";
    /**
     * Package-private, unlike the other parts, which are only reached through setters and getters.
     */
    ParamHolder paramHolder;
    TouchableAreaDecider areaDecider;
    private int height, width;
    private Trench trench;
    private Slider slider;
    private Filler filler;
    private Text text;

    /**
     * No-op default so a size change before setInitOperation does nothing.
     */
    private Init initOperation = (a, b) -> {
    };

    public SeekProgressBarView(Context context) {
        super(context);
        setAccelerationType();
    }

    public SeekProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAccelerationType();
    }

    public SeekProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAccelerationType();

    }

    public SeekProgressBarView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setAccelerationType();
    }

    private void setAccelerationType() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawObjects(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.w("OnSizeChanged", "Called from seekbar");
        width = w;
        height = h;
        // Running on every size change rebuilds all parts with the new center and radius.
        initOperation.init(width, height);
    }

    public void drawObjects(Canvas canvas) {
        if (canvas == null)
            return;

        // Filling white clears the last frame; each later part draws over the earlier ones, so
        // text lies on top.
        canvas.drawColor(Color.WHITE);

        if (trench != null)
            trench.draw(canvas);

        if (filler != null)
            filler.draw(canvas);

        if (slider != null)
            slider.draw(canvas);

        if (text != null)
            text.draw(canvas);
    }

    /**
     * Does not run the operation; it runs on the next size change or initObjects call.
     */
    public SeekProgressBarView setInitOperation(Init initOperation) {
        this.initOperation = initOperation;
        return this;
    }

    public ParamHolder getParamHolder() {
        return paramHolder;
    }

    public SeekProgressBarView setParamHolder(ParamHolder paramHolder) {
        this.paramHolder = paramHolder;
        return this;
    }

    /**
     * The touch listener calls this only once a ParamHolder is set, which the init operation sets
     * together with the area decider; true means the view should redraw.
     */
    public boolean handleClick(int xPositionClicked, int yPositionClicked) {
        return getAreaDecider().handleCoordinates(xPositionClicked, yPositionClicked);
    }

    public TouchableAreaDecider getAreaDecider() {
        return areaDecider;
    }

    public SeekProgressBarView setAreaDecider(TouchableAreaDecider areaDecider) {
        this.areaDecider = areaDecider;
        return this;
    }

    public SeekProgressBarView setTrench(Trench trench) {
        this.trench = trench;
        return this;
    }

    public SeekProgressBarView setFiller(Filler filler) {
        this.filler = filler;
        return this;
    }

    public SeekProgressBarView setSlider(Slider slider) {
        this.slider = slider;
        return this;
    }

    public SeekProgressBarView setText(Text text) {
        this.text = text;
        return this;
    }

    public Slider getSlider() {
        return slider;
    }

    /**
     * Uses the last stored size, which is 0 by 0 before the first onSizeChanged.
     */
    public void initObjects() {
        if (initOperation != null)
            initOperation.init(width, height);
    }
}
