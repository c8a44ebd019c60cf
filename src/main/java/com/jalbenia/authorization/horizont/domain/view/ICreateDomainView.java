/*
 * View side of creating a domain: shows or clears a name-input error.
 */
package com.jalbenia.authorization.horizont.domain.view;

import com.jalbenia.authorization.horizont.common.view.ISmhAuthView;

public interface ICreateDomainView extends ISmhAuthView {
    void showInputTextError(Integer errorId);
}
