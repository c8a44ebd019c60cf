/*
 * Edits a single tariff held in the activity-scoped TariffViewModel.currentTariff. The screen
 * shows up to three price rows, a meter-type row and a month row, and each value picked in a
 * dialog is written straight back into currentTariff. onCreateView inflates the layout and fetches
 * both view models before wiring the UI. initTariffs then shows the rows that match
 * currentTariff.type, and the meter-type dialog switches layouts through showTariff1, showTariff2
 * and showTariff3. Back press restores the remembered form, and the confirm menu item creates or
 * updates the tariff unless SpendingViewModel reports demo mode.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper.inflateLayout
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.statistic.spendings.tar.view.dialog.InvokerBottomDialog
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithChevronKtln
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.views.SmhFragment

class FragmentTariff : SmhFragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance and its currentTariff
     * are shared with other fragments of that activity.
     */
    lateinit var viewModel: TariffViewModel
    lateinit var viewModelSpendings: SpendingViewModel
    lateinit var layout: ConstraintLayout
    private lateinit var tariff1: TwoLineWithChevronKtln
    private lateinit var tariff2: TwoLineWithChevronKtln
    private lateinit var tariff3: TwoLineWithChevronKtln
    private lateinit var elementCounter: TwoLineWithChevronKtln
    /**
     * Internal rather than private, so code elsewhere in the module can reach this row.
     */
    internal lateinit var elementMonth: TwoLineWithChevronKtln
    private lateinit var inDelete: LinearLayout
    private lateinit var btnDelete: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: initialiseUI looks views up in layout and reads viewModel.currentTariff,
        // so both must be set before it runs.
        layout = inflateLayout(inflater, container, R.layout.layout_tariff_edit)
        viewModel = ViewModelProvider(requireActivity()).get(TariffViewModel::class.java)
        viewModelSpendings = ViewModelProvider(requireActivity()).get(SpendingViewModel::class.java)
        initialiseUI()
        initialiseToolbar()
        return layout
    }

    override fun onBackPressed(): Boolean {
        // The remembered form is restored only when dataList has a value. After that the fragment
        // delegates to BackButtonHelper and returns false.
        if (viewModel.dataList.value != null) {
            // revert changes
            viewModel.currentTariff.reinstantiateRemeberedForm(viewModel.initialTariffForm)
        }
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(iToolbar, viewModel.currentTariff.date)
        // Without this call, onCreateOptionsMenu is not invoked and the confirm action never
        // appears.
        setHasOptionsMenu(true)
    }

    /**
     * We initialise bottom two items, the first one of which is month and year,
     * and another is counter of a tariff
     */
    override fun initialiseUI() {
        elementCounter = layout.findViewById(R.id.elementCounter)
        inDelete = layout.findViewById(R.id.inDelete)
        btnDelete = inDelete.findViewById(R.id.tvDeleteBtn)
        elementMonth = layout.findViewById(R.id.elementMonth)
        // Must follow the lookup of inDelete, because the helper changes that view's visibility.
        handleDeleteButtonVisibility()

        initTariffs()

        // handle delete button
        btnDelete.setText(getString(R.string.title_remove_tariff))
        // handle delete button clicks
        btnDelete.setOnClickListener {
            // Passes this fragment along with the tariff, so the view model can act on the screen
            // after deleting.
            viewModel.deleteTariff(this, viewModel.currentTariff)
        }
        // handle changing a counter
        elementCounter.setTitle(getString(R.string.fragment_tariff_counter))
        elementCounter.setTypeTwoLines()
        // handle changing a date
        elementMonth.setTitleAndSubtitle(
            getString(R.string.calendar_single_month),
            viewModel.currentTariff.date
        )
        elementMonth.setTypeTwoLines()

        // set handler for the two items
        // set on clickListener for choosing counter
        elementCounter.setOnClickListener {
            // The trimmed subtitle tells the dialog which type is currently chosen. Picking a type
            // calls one of the three show functions, and each of those rewrites the visible rows
            // and currentTariff.type.
            InvokerBottomDialog.showTariffDialog(
                context,
                elementCounter.tvSubtitle.text.trim().toString(),
                ::showTariff1,
                ::showTariff2,
                ::showTariff3
            )

        }

        // set OnClickListener for changing month and year
        elementMonth.setOnClickListener {
            // Opens a month/year picker seeded with the tariff's current month and year; the
            // result handler is built around this fragment.
            InvokerDoubleSpinners.invokeFragmentMonthYear(
                requireActivity(),
                viewModel.currentTariff.month,
                viewModel.currentTariff.year,
                FragmentTariffMonthYearPicked(this)
            )

        }
    }

    /**
     * Hides the inDelete container when the arguments contain "deleteButtonHide"
     */
    private fun handleDeleteButtonVisibility() {
        // Only the presence of the key matters, not its value. Null arguments leave the delete
        // container visible.
        if (arguments?.containsKey("deleteButtonHide") == true) {
            inDelete.visibility = View.GONE
        }
    }

    private fun initTariffs() {
        // Everything here runs only while a context is attached. The final when reapplies the
        // layout for the stored type, which also writes that type back to currentTariff.
        context?.let {
            tariff1 = layout.findViewById(R.id.firstElement)
            tariff2 = layout.findViewById(R.id.secondElement)
            tariff3 = layout.findViewById(R.id.thirdElement)
            initTariff1()
            initTariff2With(tariff2)
            initTariff3With(tariff3)
            setOnClickListenerTariff1()
            when (viewModel.currentTariff.type) {
                TariffType.SINGLE -> showTariff1()
                TariffType.TWO -> showTariff2()
                TariffType.THREE -> showTariff3()
            }

        }
    }

    /**
     * Re-runs initTariff1 before overriding its title with the single-tariff name. It also rebinds
     * the click listener so the picker starts from the latest priceSingle.
     */
    private fun showTariff1() {
        tariff2.visibility = View.GONE
        tariff3.visibility = View.GONE
        elementCounter.setSubtitle(getString(R.string.type_tariff_single))
        viewModel.currentTariff.type = TariffType.SINGLE
        initTariff1()
        tariff1.setTitle(getString(R.string.fragment_tariff_name_single))
        setOnClickListenerTariff1()
    }

    /**
     * Two-rate layout: tariff1 becomes the day row and tariff3 gets a night-price listener, while
     * tariff2 is hidden.
     */
    private fun showTariff2() {
        tariff2.visibility = View.GONE
        tariff3.visibility = View.VISIBLE
        setOnClickListenerTariffNight(tariff3)
        setOnClickListenerTariff1()
        initTariff3With(tariff2)
        tariff1.setTitle(getString(R.string.calendar_single_day))
        elementCounter.setSubtitle(getString(R.string.type_tariff_second_type))
        viewModel.currentTariff.type = TariffType.TWO
    }

    /**
     * default third tariff is that tariff2 is a half-capacity,
     * tariff3 is a night
     */
    private fun showTariff3() {
        // Three-rate layout: tariff1 is the day row, tariff2 is the half-peak row and tariff3 is
        // the night row, each re-initialised and re-bound to its own price field.
        tariff2.visibility = View.VISIBLE
        tariff3.visibility = View.VISIBLE
        initTariff2With(tariff2)
        initTariff3With(tariff3)
        setOnClickListenerTariff1()
        setOnClickListenerTariffNight(tariff3)
        setOnClickListenerTariffHalfCap(tariff2)
        tariff1.setTitle(getString(R.string.calendar_single_day))
        elementCounter.setSubtitle(getString(R.string.type_tariff_third_type))
        viewModel.currentTariff.type = TariffType.THREE
    }

    /**
     * sets on click listeners for tariff by simply reusing them
     */
    private fun setOnClickListenerTariff(
        tar: TwoLineWithChevronKtln,
        price: Int,
        function: (String, String) -> Unit
    ) {
        // price is read once, when the listener is set, so the picker opens at the value current
        // at binding time. This is why the show functions call the setters again after prices may
        // have changed.
        tar.setOnClickListener {
            InvokerDoubleSpinners.invokeFragmentRublesCents(
                requireActivity(),
                TariffViewModel.getRubles(price),
                TariffViewModel.getCents(price),
                function
            )
        }
    }

    private fun setOnClickListenerTariff1() {
        // The callback receives the picked rubles and cents strings. The log keeps only digits, so
        // "12" and "50" are logged as "1200 + 50".
        setOnClickListenerTariff(
            tariff1,
            viewModel.currentTariff.priceSingle
        ) { rubles, cents ->
            Log.w(
                "MyTag",
                "${rubles.filter { it.isDigit() }.toInt() * 100} + ${cents.filter { it.isDigit() }.toInt()}"
            )
            // Only this assignment changes state; the stored price is whatever calculatePrice
            // derives from the two strings.
            viewModel.currentTariff.priceSingle = TariffViewModel.calculatePrice(rubles, cents)
        }
    }

    private fun setOnClickListenerTariffNight(tarif: TwoLineWithChevronKtln) {
        // Same pattern as tariff1, but it reads and writes priceNight. The row it applies to is
        // passed in by the caller.
        setOnClickListenerTariff(tarif, viewModel.currentTariff.priceNight)
        { rubles, cents -> viewModel.currentTariff.priceNight = TariffViewModel.calculatePrice(rubles, cents) }
    }

    private fun setOnClickListenerTariffHalfCap(tarif: TwoLineWithChevronKtln) {
        // Same pattern, reading and writing priceHalfCap for the given row.
        setOnClickListenerTariff(tarif, viewModel.currentTariff.priceHalfCap)
        { rubles, cents -> viewModel.currentTariff.priceHalfCap = TariffViewModel.calculatePrice(rubles, cents) }
    }

    private fun initTariff1() {
        context?.let {
            // The subtitle is the formatted priceSingle. The colour must be resolved through a
            // context, so nothing is drawn while detached.
            initTariff(
                tariff1,
                ContextCompat.getColor(it, R.color.colorPrimary),
                getString(R.string.calendar_single_day),
                TariffViewModel.convertCentsToRublesAndCents(viewModel.currentTariff.priceSingle)
            )
        }
    }

    private fun initTariff2With(tarif: TwoLineWithChevronKtln) {
        context?.let {
            initTariff(
                tarif,
                ContextCompat.getColor(it, R.color.yellowIcon),
                getString(R.string.part_peak_value),
                TariffViewModel.convertCentsToRublesAndCents(viewModel.currentTariff.priceHalfCap)
            )
        }
    }

    /**
     * Third Tariff is Night Tariff
     */
    private fun initTariff3With(tarif: TwoLineWithChevronKtln) {

        context?.let {
            initTariff(
                tarif,
                ContextCompat.getColor(it, R.color.mainBlack),
                getString(R.string.fragment_tariff_name_night),
                TariffViewModel.convertCentsToRublesAndCents(viewModel.currentTariff.priceNight)
            )
        }
    }

    /**
     * Initialisation of the tariff,
     * sets a corresponding circle for tariff,
     * sets the title of it,
     * and the price as subtitle
     */
    fun initTariff(
        el: TwoLineWithChevronKtln,
        color: Int,
        title: String,
        subtitle: String
    ) {
        val fs = FloatArray(3)
        // colorToHSV fills the three slots with hue, saturation and value. That array is what the
        // row uses to tint its circle.
        Color.colorToHSV(color, fs)
        el.setTypeTwoLinesWithCircle(fs)
        el.setTitleAndSubtitle(title, subtitle)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from an earlier inflation out of this menu, so the confirm
        // action appears once.
        menu.clear()
        inflater.inflate(R.menu.menu_for_confirm, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the done action is handled. The method returns false for every item, so other
        // handlers still get the event.
        if (item.itemId == R.id.action_create_done) {
            // add a tariff based on data from the screen.
            if (!viewModelSpendings.isDemo()) {
                    // Nothing is saved when dataList has no value. Membership is decided by
                    // contains on the loaded list: an absent tariff is created on the backend,
                    // while a present one is updated.
                    viewModel.dataList.value?.let {
                    if (!it.contains(viewModel.currentTariff)) {
                        viewModel.createTariffBackend(this, viewModel.currentTariff)
                    } else {
                        viewModel.updateTariff(this, viewModel.currentTariff)
                    }
                }
            } else {
                // In demo mode, no create or update call is made; only this short message is
                // shown.
                Toast.makeText(
                    Application.getContext(),
                    Application.getContext().getString(R.string.demo_error_not_supported),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return false
    }

    /**
     * it is necessary to update a list of tariffs in fragmentSpendings.
     */
    fun findAndUpdateInVmSpendings() {
        // Does nothing when curState holds no value, so the spendings list is refreshed only once
        // that state has been loaded.
        viewModelSpendings.curState.value?.updateTariff()

    }
}
