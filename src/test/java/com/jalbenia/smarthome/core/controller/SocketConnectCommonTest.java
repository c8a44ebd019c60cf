/*
 * Checks how SocketConnectCommon turns connection info into the status-stream address and a
 * connection type, for a local, a remote and an unknown connection.
 */
package com.jalbenia.smarthome.core.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;

import org.junit.Test;

public class SocketConnectCommonTest {

    /**
     * The anonymous subclass fixes the cloud host, so the remote address can be checked.
     */
    private final SocketConnectCommon socket = new SocketConnectCommon() {
        @Override
        public String getCloudAddress() {
            return "cloud.example";
        }
    };

    @Test
    public void statusStreamAddressFollowsTheConnection() {
        LocalConnectionInfoDTO local = new LocalConnectionInfoDTO("127.0.0.1", "8080", "token");
        assertEquals("http://127.0.0.1:8080/v1.3/smarthome/sync_statuses", socket.getUrl(local));
        assertEquals("http://127.0.0.1:8080/", local.getBaseUrl());
        assertEquals(ControllerConstants.LOCAL_CONNECTION, socket.getConnectionType(local));
        assertEquals("LOCAL_CONNECTION", local.getConnectionTypeName());

        ConnectionInfoDTO remote = new ConnectionInfoDTO(ControllerConstants.REMOTE_CONNECTION, "token");
        // Remote info uses https with the cloud host instead of a stored address.
        assertEquals("https://cloud.example/v1.3/smarthome/sync_statuses", socket.getUrl(remote));
        assertEquals(ControllerConstants.REMOTE_CONNECTION, socket.getConnectionType(remote));
        assertTrue(remote.hasConnection());

        // Type 7 is neither local nor remote, so the address is empty and the type is
        // NOT_CONNECTION.
        ConnectionInfoDTO none = new ConnectionInfoDTO(7, null);
        assertEquals("", socket.getUrl(none));
        assertEquals(ControllerConstants.NOT_CONNECTION, socket.getConnectionType(none));
        assertFalse(new ConnectionInfoDTO().hasConnection());
        assertEquals("NO_CONNECTION", new ConnectionInfoDTO().getConnectionTypeName());
    }
}
