/*
 * Calls a domain settings screen accepts: name field state, menu refresh, visibility of invites,
 * people and delete button, title, and name error.
 */
package com.jalbenia.authorization.horizont.domain.view;

import com.jalbenia.authorization.horizont.common.view.ISmhAuthView;

public interface ISettingDomainView extends ISmhAuthView {
    void enableNameEdit(boolean enable);

    void invalidateOptionsMenu();

    void showInvites(boolean show);

    void showUserList(boolean show);

    void updateUserList();

    void showDeleteButton(boolean show);

    void setToolbarTitle(String title);

    void showInputTextError(Integer errorId);
}
