/*
 * Handles sockets in device discovery. filter tests the type number and cluster data, and
 * parseDevice fills a Socket template from the cluster data. sendUpdateRequest converts an edited
 * Socket to update actions and pushes them to the socket publisher's subject, whose subscribers
 * receive the whole list as one item. Category and icon are fixed.
 */
package com.zenrorio.smarthome.device.search.viewModel.state;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.socket.ParserDeviceToActionSocket;
import com.zenrorio.smarthome.device.search.backend.actions.socket.PublisherActionsSocket;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.dto.Socket;
import com.zenrorio.smarthome.device.search.model.Parsers.ParserSocket;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.util.List;

public class ViewModelStateSocket extends DiscoverDeviceViewModelState {
    @Override
    public boolean filter(Device device) {
        return ParserSocket.filter(device.getDvtpNum(), device.getZcluster());
    }

    @Override
    public LogicalDevice parseDevice(Device device) {
        // intValue unboxes the id and throws NullPointerException if it is null.
        Socket socketTemplate = new Socket(device.getDevName(), device.getDvsnDvsnId(), device.getDevId().intValue());
        return ParserSocket.parse(device.getZcluster(), socketTemplate);
    }

    @Override
    public String getName(Device device) {
        return LocalizationSwap.swapDeviceName(device, Application.getContext());
    }

    @Override
    public void sendUpdateRequest(LogicalDevice device) {
        ParserDeviceToActionSocket parser = new ParserDeviceToActionSocket();
        // The parser is built before this check, but only a matching socket type reaches the cast
        // and the emission.
        if (device.getTypeDevice() == R.id.discover_device_type_socket) {

            List<ActionUpdate<Socket>> actions = parser.parseDevice((Socket) device);
            PublisherActionsSocket.getPublisher().getPublishSubject().onNext(actions);
        }
    }

    @Override
    public int getCategory(Device device) {
        // Returns the same value for every device.
        return 1;
    }

    @Override
    public int getIcon(Device device) {
        return 18;
    }
}
