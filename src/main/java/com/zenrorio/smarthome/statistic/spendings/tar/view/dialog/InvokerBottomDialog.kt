/*
 * Builds and shows bottom-sheet pickers: the tariff type, month or year, and the room to move
 * devices into. Each function turns its options into a list of ElementBottomDialog entries (label,
 * picked flag, icon, click callback) and passes that list to DialogBottomRecycleShower.showDialog.
 * A null context shows nothing and runs no callback. The tariff and month/year pickers mark an
 * entry as picked by comparing pickedVal with that entry's localized label.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.dialog

import android.content.Context
import android.util.Log

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.list.model.DeviceListModel
import com.zenrorio.smarthome.device.list.model.ViewModelRoomList
import com.zenrorio.smarthome.device.list.view.IDeviceListView
import com.zenrorio.smarthome.room.dto.ModelRoom
import com.zenrorio.smarthome.room.model.RoomImageHelper
import com.zenrorio.smarthome.services.ConnectionService

class InvokerBottomDialog {

    companion object {
        /**
         * Offers three tariff types, each wired to its own callback. When pickedVal is left out,
         * it defaults to the single-tariff label, so the first entry shows as picked. A pickedVal
         * that matches no label leaves every entry unpicked.
         */
        fun showTariffDialog(
            context: Context?,
            pickedVal: String = context?.getString(R.string.type_tariff_single) ?: "",
            callbackButton1: () -> Unit,
            callbackButton2: () -> Unit,
            callbackButton3: () -> Unit
        ) {
            context?.let {
                val arList = arrayListOf(
                    ElementBottomDialog(
                        context.getString(R.string.type_tariff_single),
                        pickedVal == context.getString(R.string.type_tariff_single),
                        R.drawable.ic_one_tariff,
                        onClickFunc = callbackButton1
                    ), ElementBottomDialog(
                        context.getString(R.string.type_tariff_second_type),
                        pickedVal == context.getString(R.string.type_tariff_second_type),
                        R.drawable.ic_two_tariff,
                        onClickFunc = callbackButton2
                    ), ElementBottomDialog(
                        context.getString(R.string.type_tariff_third_type),
                        pickedVal == context.getString(R.string.type_tariff_third_type),
                        R.drawable.ic_three_tariff,
                        onClickFunc = callbackButton3
                    )
                )
                DialogBottomRecycleShower.showDialog(it, arList)
            }
        }

        /**
         * Same pattern as the tariff picker, with two entries. For example, passing the year label
         * marks the second entry as picked and the first as not.
         */
        fun showDialogMonthYear(
            context: Context?,
            pickedVal: String = context?.getString(R.string.calendar_single_month) ?: "",
            callBackMonth: () -> Unit,
            callBackYear: () -> Unit
        ) {
            context?.let {
                val arrayList = arrayListOf(
                    ElementBottomDialog(
                        context.getString(R.string.calendar_single_month),
                        pickedVal == context.getString(R.string.calendar_single_month),
                        R.drawable.ic_month,
                        onClickFunc = callBackMonth
                    ), ElementBottomDialog(
                        context.getString(R.string.calendar_single_year),
                        pickedVal == context.getString(R.string.calendar_single_year),
                        R.drawable.ic_year,
                        onClickFunc = callBackYear
                    )
                )
                DialogBottomRecycleShower.showDialog(context, arrayList)
            }
        }

        /**
         * Offers one entry per room in arList, in list order, and marks none of them as picked. An
         * empty arList still shows the dialog, just with no entries. Each icon is looked up from
         * the room's roomType after converting it to Int.
         */
        fun showDialogRooms(
            context: Context?,
            connectionService: ConnectionService,
            arList: List<ModelRoom>,
            viewModelRoomList: ViewModelRoomList,
            view: IDeviceListView,
            deviceListModel: DeviceListModel,
            actionOnRelocate: () -> Unit,
            actionOnError: () -> Unit

        ) {
            context?.let {
                val arrayList = ArrayList<ElementBottomDialog>().apply {
                    // Inside this loop `it` is the ModelRoom. Outside it, at the showDialog call,
                    // `it` is the non-null Context again.
                    arList.forEach {
                        add(
                            ElementBottomDialog(
                                it.name,
                                false,
                                RoomImageHelper.getIconRoomResource(it.roomType.toInt()),
                                onClickFunc = {
                                    // Moves the devices being edited into the picked room
                                    try {
                                        // Progress is shown and edit mode is reset before the
                                        // relocation request is made. The room and group ids are
                                        // converted to Long. The request reports its outcome
                                        // through actionOnRelocate or actionOnError.
                                        view.showProgress(true)
                                        deviceListModel.resetEditMode(false)
                                        viewModelRoomList.relocateDevices(
                                            connectionService,
                                            it.idRoom.toLong(),
                                            it.groupId.toLong(),
                                            actionOnRelocate,
                                            actionOnError)
                                    } catch (e: Exception) {
                                        // Exceptions thrown by these three calls are logged here
                                        // instead of propagated out of the click handler.
                                        Log.e("Error", "er : " + e.stackTrace)
                                    }
                                }
                            )
                        )

                    }


                }
                DialogBottomRecycleShower.showDialog(it, arrayList)
            }
        }
    }

}
