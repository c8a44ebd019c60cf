/*
 * Full-screen dialog that lists the devices a script needs and links to the shop. onCreateView
 * inflates the binding, then initUi builds the clickable subtitle, the later button and an
 * AdapterBuy on a three-column grid. initVm then reads the script from oBundle, gathers its device
 * ids and asks the activity-scoped BuyDeviceViewModel to load them. Each deviceList emission
 * replaces the adapter's rows, so initUi must run first, or the null-safe adapter call skips them.
 */
package com.zenrorio.smarthome.scripts.buy.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.FullScreenDialogFragmentKtln
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.IBackPress
import com.zenrorio.smarthome.databinding.LayoutFragmentDeviceBuyBinding
import com.zenrorio.smarthome.scripts.buy.BuyDeviceViewModel
import com.zenrorio.smarthome.scripts.buy.adapter.AdapterBuy
import com.zenrorio.smarthome.scripts.buy.helpers.LinkHelper
import com.zenrorio.smarthome.scripts.buy.interfaces.ScriptTemplDeviceWrapper
import com.zenrorio.smarthome.scripts.dto.IScript

class FragmentDialogBuy(oBundle: Bundle? = null) : FullScreenDialogFragmentKtln(), IBackPress {

    var viewBinding: LayoutFragmentDeviceBuyBinding? = null
    var viewModel: BuyDeviceViewModel? = null
    var adapter: AdapterBuy? = null
    /**
     * Comes in through the constructor rather than fragment arguments, and is handed on unchanged
     * to the script editor by the later button.
     */
    var oBundle: Bundle? = oBundle


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewBinding = LayoutFragmentDeviceBuyBinding.inflate(inflater, container, false)

        initUi()
        initVm()

        return viewBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is scoped to the activity, so it outlives this fragment; it is cleared
        // and the binding is dropped here.
        viewModel?.clear()
        viewBinding = null
    }

    override fun onBackPressed(): Boolean {
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }


    private fun initVm() {
        viewModel = ViewModelProvider(requireActivity())[BuyDeviceViewModel::class.java]

        // Without a bundle, or without a script under KEY_ID_SCRIPT, nothing is observed or loaded
        // and the grid stays empty.
        if (oBundle==null){
            return
        }

        oBundle?.apply {

            val script = getParcelable<IScript>("KEY_ID_SCRIPT")

            if ( script==null){
                return
            }

            // Collects ids from actions first, then from condition sensors. It keeps only ids of
            // zero or below and drops repeats, so action devices [5, -3, -3, 0] and a sensor id of
            // -7 give [-3, 0, -7].
            val listIds = ArrayList<Long>()

            val actions = script.actionList
            actions?.let {
                for (action in actions) {
                    for (deviceId in action.devices) {
                        if (deviceId > 0) continue
                        if (!listIds.contains(deviceId.toLong())) {
                            listIds.add(deviceId.toLong())
                        }
                    }
                }
            }

            val conditions = script.conditionSensorList
            conditions?.let {
                for (sensor in conditions) {
                    if (sensor.devDevId > 0) continue
                    if (!listIds.contains(sensor.devDevId.toLong())) {
                        listIds.add(sensor.devDevId.toLong())
                    }
                }
            }

            // Tied to viewLifecycleOwner, so updates stop once the view is gone; each list
            // replaces the adapter contents through its setter.
            viewModel?.deviceList?.observe(viewLifecycleOwner) { list ->

                adapter?.dataSet = list as ArrayList<ScriptTemplDeviceWrapper>

            }

            viewModel?.loadData(listIds)
        }
    }

    private fun initUi() {

        val strFromXml = context?.getString(R.string.fragment_buy_device_subtitle) ?: ""
        val strForShop = context?.getString(R.string.fragment_buy_in_shop_string_ending) ?: ""

        // If either string is empty, including when there is no context, the subtitle keeps its
        // layout text.
        if (strFromXml.isNotEmpty() && strForShop.isNotEmpty()) {

            val clickableLink = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LinkHelper.openBrowserLinkShop(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

            val caption = "$strFromXml $strForShop";

            // A 10-character subtitle and 7-character shop text give an 18-character caption, with
            // the span running from 11 up to 18.
            val spannable = SpannableString(caption)

            // The link covers only the shop text after the separating space
            spannable.setSpan(
                clickableLink,
                strFromXml.length + 1,
                strFromXml.length + 1 + strForShop.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            viewBinding?.tvAuthWelcomeSubTitle?.text = spannable
            // LinkMovementMethod lets the ClickableSpan receive taps; the transparent highlight
            // hides the selection colour while tapping.
            viewBinding?.tvAuthWelcomeSubTitle?.movementMethod = LinkMovementMethod.getInstance()
            viewBinding?.tvAuthWelcomeSubTitle?.highlightColor = Color.TRANSPARENT
        }

        viewBinding?.tvAuthWelcomeTitle?.text = getString(R.string.fragment_buy_device_title)

        viewBinding?.vActionButtonSecondary?.btnBottomActionButton?.text =
            getString(R.string.fragment_buy_device_button_later)

        viewBinding?.vActionButtonSecondary?.btnBottomActionButton?.setOnClickListener {
            // Hands the same bundle to the script editor, if a router is available, and then
            // closes this dialog.
            iSmhRouterActivity?.getiScriptRouter()?.viewScriptEditCommon(oBundle, false)
            dismiss()
        }

        adapter = AdapterBuy(this)

        viewBinding?.rcDevices?.apply {
            layoutManager = GridLayoutManager(this@FragmentDialogBuy.context, 3)
            // The qualified name is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@FragmentDialogBuy.adapter
        }


    }
}
