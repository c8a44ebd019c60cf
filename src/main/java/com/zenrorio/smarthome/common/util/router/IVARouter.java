/*
 * Declares six calls named for the VA command list and for assistant screens; three of them take a
 * Bundle and three take none.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

public interface IVARouter {
    void viewVACommandList();

    void viewAssistantEdit(Bundle args);

    void viewAssistantTypeList(Bundle args);

    void viewAssistantPhrase(Bundle args);

    void viewAssistantList();

    void viewAssistantCreateDone();
}
