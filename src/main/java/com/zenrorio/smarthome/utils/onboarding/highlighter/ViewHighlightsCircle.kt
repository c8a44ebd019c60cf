/*
 * Dims its whole area with translucent black and clears one rectangle out of that dimming, as a
 * circle or a rounded rectangle chosen by type. setParams stores the rectangle, makes the view
 * visible and redraws it. onDraw then fills the overlay and erases the shape with a CLEAR paint.
 * Each size change hands the new width and height to initOperation if one is set.
 */
package com.zenrorio.smarthome.utils.onboarding.highlighter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.zenrorio.smarthome.device.control.picker.circle.interfaces.Init

class ViewHighlightsCircle : View {


    constructor(context: Context?) : super(context) {
        init()

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    private val p = Paint()
    private var myX = 0f;
    private  var myY = 0f;
    private  var myWidth = 0f;
    private  var myHeight = 0f;
    public var type = HighlightType.CIRCLE

    private fun init() {
        pTransparent.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
        pTransparent.color = resources.getColor(android.R.color.transparent)
        pTransparent.isAntiAlias = true
        // CLEAR erases what it covers, and the hardware layer gives the view its own buffer, so
        // only this view's dim fill is removed over the highlighted shape.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Property initializers run before any constructor body, so init() can set up this paint even
     * though it is declared below.
     */
    private val pTransparent = Paint()

    var initOperation : Init? = null
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.w("OnSizeChanged", " CAlled")
        initOperation?.init(width, height)

    }
    override fun onDraw(canv: Canvas?) {

        if (canv == null) return
        // Alpha 180 of 255 gives about 70 percent black over everything before the cutout is
        // cleared.
        canv.drawColor(Color.argb(180, 0, 0, 0))
        Log.w("TagCheck", " myX : ${myX} myY : ${myY} myWidth : ${myWidth}  mYheight : ${myHeight}")
        // Clear the highlighted area out of the dimmed overlay
        if (type == HighlightType.CIRCLE)
            // The circle is centred in the rectangle with radius half its width, so height only
            // shifts the centre: x=10, y=20, width 40, height 60 gives centre (30, 50) and radius
            // 20.
            canv.drawCircle(myX+myWidth/2, myY+myHeight/2, myWidth/2,pTransparent)
        else if (type == HighlightType.OVAL)
                canv.drawRoundRect((myX),  (myY), (myWidth + myX), (myY + myHeight), 35f,35f, pTransparent)


    }

    fun setParams(x : Int, y : Int, width : Int, height : Int, type : HighlightType = HighlightType.CIRCLE){
        myX =x.toFloat()
        myY = y.toFloat()
        myWidth =  width.toFloat()
        myHeight = height.toFloat()
        this.type = type
            setVisibility(View.VISIBLE)

            invalidate()
    }

    fun setCircleInvisible(){
        // A zero rectangle clears a circle of radius 0, so the view stays visible and fully dimmed
        // with no cutout.
        setParams(0,0,0,0)
    }







}
