/*
 * Loads script templates through static RxJava pipelines. The local database is read first, and
 * the templates are downloaded through ConnectionService and stored only when nothing is stored
 * yet. readScriptTemplList returns the sorted local copy. The overloads taking a service add the
 * download step.
 */
package com.zenrorio.smarthome.scripts.model;

import com.zenrorio.smarthome.scripts.dao.ScriptTemplDaoWrapper;
import com.zenrorio.smarthome.scripts.dto.IScriptTempl;
import com.zenrorio.smarthome.scripts.dto.ScriptTemplTransfer;
import com.zenrorio.smarthome.scripts.utils.ScriptTemplDataWrapper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class ModelScriptTemplate {

    /**
     * Downloads the templates, stores them, and emits the Boolean returned by the DAO update.
     */
    public static Observable<Boolean> updateScriptTemplList(ConnectionService service) {
        return ScriptTemplateHelper.downloadTemplates(service)
                .map(ScriptTemplDaoWrapper::updateScriptTemplList);
    }

    /**
     * Reads the stored entities when subscribed, converts them to DTOs and sorts that list in
     * place with SimpleReverseIdComparator before emitting it.
     */
    public static Observable<List<IScriptTempl>> readScriptTemplList() {
        return Observable
                .fromCallable(ScriptTemplDaoWrapper::getScriptTemplList)
                .map(ScriptTemplDataWrapper::scriptTemplEntityToDTO)
                .doOnNext(items -> Collections.sort(items, new SimpleReverseIdComparator()));
    }

    public static Observable<List<IScriptTempl>> readScriptTemplList(ConnectionService service) {
        return readScriptTemplList()
                .flatMap(list -> {
                    // An empty local list starts one download and re-read. If the store is still
                    // empty afterwards, the empty list is emitted with no further retry.
                    if (list.isEmpty())
                        return loadAndReadScriptTemplList(service);
                    else
                        return Observable.just(list);
                });
    }

    public static Observable<List<IScriptTempl>> loadAndReadScriptTemplList(ConnectionService service) {
        // The success flag is ignored: the local list is re-read whatever the update returned.
        return updateScriptTemplList(service)
                .flatMap(success -> readScriptTemplList());
    }

    public static Boolean saveScriptTemplList(List<ScriptTemplTransfer> scriptTemplTransferList) {
        // Runs synchronously on the caller's thread, unlike the Observable methods.
        return ScriptTemplDaoWrapper.updateScriptTemplList(scriptTemplTransferList);
    }
}
