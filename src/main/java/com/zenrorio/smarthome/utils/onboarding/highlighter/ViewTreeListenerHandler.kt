/*
 * Finds where a toolbar menu item sits relative to its toolbar once layout has settled, and passes
 * that rectangle to a caller-supplied callback. setListenerMenu first moves onto the main thread
 * through a short RxJava timer. It then checks whether the screen's root layout is laid out,
 * waiting for the root's next layout pass if not. On either path it reads the toolbar's window
 * position, waits another 10 ms and looks up the menu view through the activity. If that view is
 * not laid out yet, it waits for the view's layout as well.
 */
package com.zenrorio.smarthome.utils.onboarding.highlighter

import android.util.Log
import android.view.View

import androidx.core.view.ViewCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Keeps no state; each setListenerMenu call builds its own timers and listeners.
 */
class ViewTreeListenerHandler {
    // Reports the menu item's position relative to the toolbar once the views are laid out
    fun setListenerMenu(
        parent: FragmentWithToolbar,
        idMenu: Int,
        idMenu2: Int? = null,
        action: (
            x: Int,
            y: Int,
            circleWidth: Int,
            circleHeight : Int
        ) -> Unit
    ) {

        // The 1 ms timer observed on the main thread takes the check out of the caller's current
        // call and runs it on the UI thread, where views may be read.
        Observable.timer(1, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({


                // Without a root layout the request is dropped and action is never called.
                with(parent.parentLayout ?: return@subscribe) {
                    // Positions are read only when the root has finished a layout and none is
                    // pending; otherwise the else branch waits for the root's next layout.
                    if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                        val location = IntArray(2)
                        // The toolbar's window position is the origin for the reported x and y;
                        // with a null toolbar the array stays at 0,0 and action receives plain
                        // window coordinates.
                        parent.myToolbar?.getLocationInWindow(location)
                        val xToolbar = location[0]
                        val yToolbar = location[1]
                        Observable.timer(10, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The lookup goes through the activity, so idMenu must exist in
                                // its hierarchy; a null activity or a missing view ends the
                                // request silently.
                                val anchorView =
                                    parent.activity?.findViewById<View>(idMenu)
                                        ?: return@subscribe
                                if (ViewCompat.isLaidOut(anchorView) && !anchorView.isLayoutRequested) {
                                    // Single-view example: toolbar at window (0, 72) and anchor at
                                    // (980, 84), sized 120 by 120, gives action(980, 12, 120,
                                    // 120).
                                    val cord = getLocationWnd(anchorView)
                                    // With a second id, x and y come from the second view, the
                                    // width is both widths added and the height is the anchor's.
                                    // For example, toolbar (0, 72), second view at (860, 84) with
                                    // width 96 and anchor width 120 gives action(860, 12, 216,
                                    // 120). If the second view is not found, action is not called.
                                    if (idMenu2 != null) {
                                        parent.activity?.findViewById<View>(idMenu2)?.let {
                                            val cord2 = getLocationWnd(it)
                                            action(
                                                cord2[0] - xToolbar,
                                                cord2[1] - yToolbar,
                                                anchorView.width + it.width,
                                                anchorView.height
                                            )
                                        }
                                    } else
                                        action(
                                            cord[0] - xToolbar,
                                            cord[1] - yToolbar,
                                            anchorView.width,
                                            anchorView.height
                                        )
                                } else {

                                    // The anchor exists but is not laid out yet, so its position
                                    // is read after its next layout; the toolbar offsets captured
                                    // above are reused, not read again.
                                    anchorView.addOnLayoutChangeListener(object :
                                        View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            view: View,
                                            left: Int, top: Int,
                                            right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int,
                                            oldRight: Int, oldBottom: Int
                                        ) {

                                            // Removing the listener first makes it one-shot, so
                                            // later relayouts of the anchor do not call action
                                            // again.
                                            view.removeOnLayoutChangeListener(this)
                                            val cord = getLocationWnd(anchorView)
                                            if (idMenu2 != null) {
                                                parent.activity?.findViewById<View>(idMenu2)?.let {

                                                    val cord2 = getLocationWnd(it)
                                                    action(
                                                        cord2[0] - xToolbar,
                                                        cord2[1] - yToolbar,
                                                        anchorView.width + it.width,
                                                        anchorView.height
                                                    )
                                                }
                                            } else
                                                action(
                                                    cord[0] - xToolbar,
                                                    cord[1] - yToolbar,
                                                    anchorView.width,
                                                    anchorView.height
                                                )
                                        }
                                    })
                                }

                            }, {
                                // A failure in the delayed lookup is only logged, and action is
                                // not called.
                                Log.e("Test", it.toString())
                            })
                    } else
                        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            // Root not laid out yet: this fires on the root's next layout and then
                            // repeats the toolbar read, delay and anchor lookup of the branch
                            // above.
                            override fun onLayoutChange(
                                view: View,
                                left: Int, top: Int,
                                right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int,
                                oldRight: Int, oldBottom: Int
                            ) {

                                // One-shot, so the sequence below runs once per call even if the
                                // root lays out again.
                                view.removeOnLayoutChangeListener(this)

                                // The toolbar offset is read only after the root's layout, so it
                                // is taken from the laid-out toolbar.
                                val location = IntArray(2)
                                parent.myToolbar?.getLocationInWindow(location)
                                val xToolbar = location[0]
                                val yToolbar = location[1]
                                Observable.timer(10, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        {
                                            val anchorView =
                                                parent.activity?.findViewById<View>(idMenu)
                                                    ?: return@subscribe
                                            // Same readiness check as the first path; an anchor
                                            // still awaiting layout gets its own one-shot listener
                                            // below.
                                            if (ViewCompat.isLaidOut(anchorView) && !anchorView.isLayoutRequested) {
                                                val cord = getLocationWnd(anchorView)
                                                if (idMenu2 != null) {
                                                    parent.activity?.findViewById<View>(idMenu2)
                                                        ?.let {
                                                            val cord2 = getLocationWnd(it)
                                                            action(
                                                                cord2[0] - xToolbar,
                                                                cord2[1] - yToolbar,
                                                                anchorView.width + it.width,
                                                                anchorView.height
                                                            )
                                                        }
                                                } else
                                                    action(
                                                        cord[0] - xToolbar,
                                                        cord[1] - yToolbar,
                                                        anchorView.width,
                                                        anchorView.height
                                                    )
                                            } else {
                                                // Third level of waiting: the root is laid out but
                                                // the menu view is not, so its layout is awaited.
                                                anchorView.addOnLayoutChangeListener(object :
                                                    View.OnLayoutChangeListener {
                                                    override fun onLayoutChange(
                                                        view: View,
                                                        left: Int, top: Int,
                                                        right: Int, bottom: Int,
                                                        oldLeft: Int, oldTop: Int,
                                                        oldRight: Int, oldBottom: Int
                                                    ) {

                                                        // Removed before use so that this listener calls
                                                        // action at most once.
                                                        view.removeOnLayoutChangeListener(this)
                                                        val cord = getLocationWnd(anchorView)
                                                        if (idMenu2 != null) {
                                                            parent.activity?.findViewById<View>(
                                                                idMenu2
                                                            )?.let {

                                                                // Same combined rule: position of the second view,
                                                                // width of both views, height of the anchor.
                                                                val cord2 = getLocationWnd(it)
                                                                action(
                                                                    cord2[0] - xToolbar,
                                                                    cord2[1] - yToolbar,
                                                                    anchorView.width + it.width,
                                                                    anchorView.height
                                                                )
                                                            }
                                                        } else
                                                            action(
                                                                cord[0] - xToolbar,
                                                                cord[1] - yToolbar,
                                                                anchorView.width,
                                                                anchorView.height
                                                            )
                                                    }
                                                })
                                            }

                                        }, {
                                            // Errors from this inner timer are logged and
                                            // otherwise dropped.
                                            Log.e("Test", it.toString())
                                        })


                            }

                        })
                }
            }, {
                // Errors from the outer 1 ms step are only logged.
                Log.e("Test", it.toString())
            })


    }

    /**
     * Returns a new two-element array [x, y] with the view's position in window coordinates;
     * subtracting the toolbar's pair gives the toolbar-relative values passed to action.
     */
    fun getLocationWnd(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }
}
