/*
 * Full-screen dialog that shows a license agreement as HTML in a WebView below a toolbar with a
 * back arrow. onCreateView inflates the layout first, because every later step looks up views in
 * it. It then starts LicenseHelper's asynchronous load into the WebView, styles the toolbar, and
 * starts a second asynchronous load of user_agreement.html into the same WebView. Both loads
 * deliver on the main thread, in whatever order their reads finish.
 */
package com.zenrorio.smarthome.common.common

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.zenrorio.smarthome.common.R
import com.zenrorio.smarthome.common.ui.FullScreenDialogFragmentKtln
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.FileHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 *     @property layout ConstraintLayout - общий контейнер для всех слоев фрагмента
 *     @property toolbar Toolbar? - возвращает шапку фрагмента
 */
class DialogLicense : FullScreenDialogFragmentKtln() {
    lateinit var layout: ConstraintLayout
    var toolbar: Toolbar? = null

    /**
     * Holds the subscription that initialiseUI creates for the asset read.
     */
    private  var loadDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.layout_license_toolbar)

        LicenseHelper.showLicense(context, layout.findViewById(R.id.webViewLicense))
        initialiseToolbar()
        initialiseUI()
        return layout
    }


    private fun initialiseToolbar() {
         toolbar =
            layout.findViewById<Toolbar>(R.id.vToolBarView)?.apply {
                findViewById<TextView>(R.id.tvTitleToolbarSpinner)?.text = getString(R.string.dialog_license_toolbar)
                findViewById<ImageView>(R.id.ivSpinnerSelector).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.clTitleToolbarSpinnerContainer)?.visibility = View.VISIBLE
                setNavigationIcon(R.drawable.ic_arrow_back_white)
                // Tapping the navigation arrow closes the dialog.
                setNavigationOnClickListener { dismiss() }

                val typedValue = TypedValue()
                try {
                    // typedValue is newly created, so typedValue.data is 0 and is passed as the
                    // style resource. colorAccent is then read from the result, with transparent
                    // as the default.
                    val a = this@DialogLicense.context?.obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.colorAccent))
                    if (a != null){
                        setBackgroundColor(a.getColor(0, Color.TRANSPARENT))
                        // The TypedArray is recycled only after its colour has been read; any
                        // exception is logged and leaves the background unchanged.
                        a.recycle()
                    }
                }catch (e : Exception){
                    Log.e( "Error", "{${e}.message}")
                }
            }

    }

    private fun initialiseUI() {

        // fromCallable runs the file read on a computation thread, and the result is posted to the
        // main thread, where WebView has to be used. A read error goes to the error callback, and
        // the WebView keeps its current content.
        loadDisposable =  Observable.fromCallable {
            FileHelper.getStringFromAssetFile(context, "user_agreement.html")
        }
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
            layout.findViewById<WebView>(R.id.webViewLicense).loadDataWithBaseURL(null, response, "text/html", "UTF-8", null)
        }, {e ->
            Log.e("Test", "load license error: ${e.stackTrace}")
        })

    }


}
