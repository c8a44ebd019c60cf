/*
 * Shows a screen for choosing whether spending statistics cover a month or a year, and which month
 * or year. State is read from SpendingViewModel and TariffViewModel, both obtained through
 * ViewModelProvider(requireActivity()), so the same instances are shared with other fragments of
 * that activity. Tapping the span row opens a bottom dialog whose callbacks swap curState between
 * the month and year state objects, refresh both rows, then call dateChangeEvent. Tapping the date
 * row opens a picker that matches the current state type, writes the chosen values back and fires
 * dateChangeEvent. onCreateView must assign every lateinit field before initialiseUI and
 * initialiseToolbar read them.
 */
package com.zenrorio.smarthome.statistic.spendings.speindingPeriod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmStateMonth
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmStateYear
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmTimePeriodState
import com.zenrorio.smarthome.statistic.spendings.tar.view.dialog.InvokerBottomDialog
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithChevronKtln
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.InvokerDoubleSpinners
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel
import com.zenrorio.smarthome.views.SmhFragment

class FragmentSpendingPeriod: SmhFragment() {


    lateinit var layout: ConstraintLayout
    /**
     * Row whose subtitle shows the span text from the current VmTimePeriodState.
     */
    lateinit var elementSpan:TwoLineWithChevronKtln
    /**
     * Row titled with the span text and subtitled with the state's date value.
     */
    lateinit var elementMonthYear:TwoLineWithChevronKtln
    /**
     * The same instance is reached by other fragments of this activity, so curState changes made
     * here are visible to them.
     */
    lateinit var viewModelSpending:SpendingViewModel
    lateinit var viewModelTariffs: TariffViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = UIHelper.inflateLayout(inflater,container, R.layout.fragment_spendings_period)

        elementSpan = layout.findViewById(R.id.elementPeriod) as TwoLineWithChevronKtln
        elementMonthYear = layout.findViewById(R.id.elementMonth) as TwoLineWithChevronKtln

        // Views and view models are assigned here, before the init calls below, because those
        // calls dereference these lateinit fields.
        viewModelSpending = ViewModelProvider(requireActivity()).get(SpendingViewModel::class.java)
        viewModelTariffs = ViewModelProvider(requireActivity()).get(TariffViewModel::class.java)


        initialiseUI()
        initialiseToolbar()


        return layout
    }


    override fun onBackPressed(): Boolean {
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }



    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(context,getIToolbar(), R.string.fragment_spending_period_title)
        // Without this flag onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops menu items added by the activity or earlier fragments, so only the
        // empty menu remains.
        menu.clear()
        inflater.inflate(R.menu.menu_empty, menu)
    }




    override fun initialiseUI() {
        with(elementSpan){
            setTitle(getString(R.string.fragment_spendings_time_span))
            // The nullable cast turns a null state into empty text. A non-null value of another
            // type would throw here.
            setSubtitle((viewModelSpending.curState.getValue() as VmTimePeriodState?)?.spendingSpan?:"")
        }
        // Both rows show the span text, which is why setSubtitleAndTitleTimeSpan updates these two
        // places together.
        elementMonthYear.setTitle((viewModelSpending.curState.getValue() as VmTimePeriodState?)?.spendingSpan?:"")
        elementMonthYear.setSubtitle((viewModelSpending.curState.getValue() as VmTimePeriodState?)?.date?.value?:"")

        layout.findViewById<TwoLineWithChevronKtln>(R.id.elementPeriod).setOnClickListener {
            // Each callback sets curState first, so the reads that follow pick up the newly chosen
            // state. dateChangeEvent runs last, after both rows are refreshed.
            InvokerBottomDialog.showDialogMonthYear(
                context,
                (viewModelSpending.curState.getValue() as VmTimePeriodState?)?.spendingSpan ?: "",
                callBackMonth =
                {
                    viewModelSpending.curState.setValue(
                        viewModelSpending.vmStateHandler.stateMonth
                    )

                    setSubtitleAndTitleTimeSpan(
                        (viewModelSpending.curState.getValue() as VmTimePeriodState?)?.spendingSpan
                            ?: ""
                    )

                    elementMonthYear.setSubtitle(
                        (viewModelSpending.curState.getValue() as VmTimePeriodState?)?.date?.value
                            ?: ""
                    )

                    viewModelSpending.vmStateHandler.stateMonth.dateChangeEvent()

                },
                callBackYear = {
                    viewModelSpending.curState.setValue(
                        viewModelSpending.vmStateHandler.stateYear
                    )

                    setSubtitleAndTitleTimeSpan(
                        (viewModelSpending.curState.getValue() as VmTimePeriodState?)?.spendingSpan
                            ?: ""
                    )

                    elementMonthYear.setSubtitle(
                        (viewModelSpending.curState.getValue() as VmTimePeriodState?)?.date?.value
                            ?: ""
                    )

                    viewModelSpending.vmStateHandler.stateYear.dateChangeEvent()
                }

            )
        }

        layout.findViewById<TwoLineWithChevronKtln>(R.id.elementMonth).setOnClickListener {
            // The picker depends on the state type: a month state gets month and year spinners, a
            // year state gets a year-only picker. Any other value makes the tap do nothing.
            if (viewModelSpending.curState.getValue() is VmStateMonth) {

                InvokerDoubleSpinners.invokeFragmentMonthYear(
                    requireActivity(),
                    viewModelSpending.vmStateHandler.stateMonth.month,
                    viewModelSpending.vmStateHandler.stateMonth.year
                ) { month, year ->
                    viewModelSpending.vmStateHandler.stateMonth.month = month
                    // Month and year are stored before dateChangeEvent is called, so the event
                    // sees the newly picked values.
                    viewModelSpending.vmStateHandler.stateMonth.year = year

                    viewModelSpending.vmStateHandler.stateMonth.dateChangeEvent()
                }
            } else if (viewModelSpending.curState.getValue() is VmStateYear) {

                InvokerDoubleSpinners.invokeFragmentYears(
                    requireActivity(),
                    viewModelSpending.vmStateHandler.stateYear.year,
                    Application.getContext().getString(R.string.fragment_choosing_month_title)
                ) { year ->
                    viewModelSpending.vmStateHandler.stateYear.year = year
                    // Only stateYear is changed here, and curState is not reassigned by this
                    // callback.
                    viewModelSpending.vmStateHandler.stateYear.dateChangeEvent()
                }
            }
        }

    }

    /**
     * Keeps the two places that show the span text in step, e.g. after switching to the year state
     * both show that state's spendingSpan.
     */
    private fun setSubtitleAndTitleTimeSpan(string: String) {
        elementMonthYear.setTitle(string)
        elementSpan.setSubtitle(string)
    }
}
