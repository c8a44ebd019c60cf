package com.jalbenia.authorization.horizont.controller.dao;

/** Roles of an account on a controller (ControllerAccount.role). */
public interface Roles {
    /**
     * Stored as ControllerAccount.role, so changing a value leaves existing rows unmatched.
     */
    String ROLE_CONTROLLER_OWNER = "controller_owner";
    String ROLE_ENROLL_ACCOUNT = "enroll_account";
}
