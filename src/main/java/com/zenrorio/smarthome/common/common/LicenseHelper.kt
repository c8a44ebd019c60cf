/*
 * Loads the license agreement HTML for the current build from assets and shows it in a given
 * WebView. The file name comes from a string resource and is read off the main thread together
 * with the file contents. The result is delivered on the main thread.
 */
package com.zenrorio.smarthome.common.common

import android.content.Context
import android.util.Log
import android.webkit.WebView

import com.zenrorio.smarthome.common.R
import com.zenrorio.smarthome.common.util.FileHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LicenseHelper {

    companion object{

        fun showLicense(context: Context?, webView: WebView?) {
            // With a null context nothing is loaded. With a null WebView the read still runs, but
            // its result is discarded.
            context?.let { cntx ->
                Observable.fromCallable {
                    FileHelper.getStringFromAssetFile(
                        cntx,
                        getFileForCurrentBuildType(cntx)
                    )
                }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        webView?.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null)
                    }, { e ->
                        Log.e("Error", "Err : ${e.stackTrace}")
                    })
            }
       }

        // Falls back to the default agreement when no file name is configured
        private fun getFileForCurrentBuildType(context: Context?) : String{
            // An empty resource value yields "", which selects the fixed default name below.
            val filename = context?.getString(R.string.user_agreement_file_name) ?: ""
            return if (filename == ""){
                "user_agreement_tricolor_ru.html"
            }else{
                filename
            }
        }
    }
}
