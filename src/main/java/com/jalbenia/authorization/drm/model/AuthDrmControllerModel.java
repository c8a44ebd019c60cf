/*
 * Controller record that adds a local address (ip, port) and a Wi-Fi bssid to the fields kept by
 * DrmController; the five shared fields go to the superclass constructor.
 */
package com.jalbenia.authorization.drm.model;

import com.jalbenia.authorization.drm.dto.DrmController;

public class AuthDrmControllerModel extends DrmController {

	/**
	 * The three local fields start as empty strings, so the short constructor leaves them ""
	 * rather than null.
	 */
	private String ip = "";
	private String port = "";
	private String bssid = "";

	public AuthDrmControllerModel(String controllerId, long domainId, String dreId, String token, String model) {
		super(controllerId, domainId, dreId, token, model);
	}

	public AuthDrmControllerModel(String controllerId, long domainId, String dreId, String token, String model, String ip, String port, String bssid) {
		super(controllerId, domainId, dreId, token, model);
		this.ip = ip;
		this.port = port;
		this.bssid = bssid;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getBssid() {
		return bssid;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}
}
