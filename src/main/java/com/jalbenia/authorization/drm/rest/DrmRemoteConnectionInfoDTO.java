/*
 * Connection info for cloud access: the public constructor fixes the type at 2 (remote) and
 * carries the token used for the Basic header.
 */
package com.jalbenia.authorization.drm.rest;

import com.jalbenia.authorization.drm.utils.AuthDrmConstants;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;

public class DrmRemoteConnectionInfoDTO extends ConnectionInfoDTO {

	private String token;

	public DrmRemoteConnectionInfoDTO(String token) {
		// 2 - remote connection
		this(token, 2);
	}

	private DrmRemoteConnectionInfoDTO(String token, int connectionType) {
		super(connectionType, "");
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public String getBaseUrl() {
		// Scheme and cloud host only, with no port or path.
		return String.format("https://%s", AuthDrmConstants.CLOUD_IP_ADDRESS);
	}
}
