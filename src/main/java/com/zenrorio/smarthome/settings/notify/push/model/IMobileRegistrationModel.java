/*
 * Static helpers link the server's mobile registrations to the local store. Fetch calls pull the
 * server list through ConnectionService and hand it to MobileRegistrationDaoWrapper. Read calls
 * load entities and convert them to IMobileRegistration DTOs. Register and change calls send one
 * registration, save the reply, and return it as read back from storage. The current device is
 * found by the hardware id from DeviceInfoHelper, and only the network helpers move work off the
 * caller's thread via subscribeOn.
 */
package com.zenrorio.smarthome.settings.notify.push.model;

import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.common.util.DeviceInfoHelper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.dao.MobileRegistrationDaoWrapper;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistrationDataWrapper;
import com.zenrorio.smarthome.settings.notify.push.entity.MobileRegistrationEntity;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

public interface IMobileRegistrationModel {
    String TAG = "Test";

    /**
     * Emits whatever Boolean updateMRData returns for the fetched list.
     */
    static Flowable<Boolean> updateMobileRegistration(ConnectionService connection){
        return connection.getMobileRegistration()
                .subscribeOn(Schedulers.io())
                .map(MobileRegistrationDaoWrapper::updateMRData);
    }

    static List<IMobileRegistration> readMobileRegistrationList(){
        return MobileRegistrationDataWrapper.mrEntityToDto(MobileRegistrationDaoWrapper.readMRData());
    }

    static IMobileRegistration readMobileRegistrationWithHwId(String hwId){
        MobileRegistrationEntity mobileRegistrationEntity = MobileRegistrationDaoWrapper.readMRWithHwId(hwId);
        if(mobileRegistrationEntity != null)
            return MobileRegistrationDataWrapper.mrEntityToDto(mobileRegistrationEntity);
        return null;
    }

    static IMobileRegistration readCurMobileRegistration(){
        return readMobileRegistrationWithHwId(DeviceInfoHelper.getHardwareId(Application.getContext()));
    }

    static Integer readCurMRId(){
        IMobileRegistration mobileRegistration = readCurMobileRegistration();
        if (mobileRegistration != null)
            return mobileRegistration.getId();
        return null;
    }

    /**
     * Unlike readCurMRId, returns the id only when the stored token is non-empty, so a
     * registration without a token yields null.
     */
    static Integer readCurEnableMRId(){
        IMobileRegistration mobileRegistration = readCurMobileRegistration();
        if (mobileRegistration != null && !mobileRegistration.getToken().isEmpty())
            return mobileRegistration.getId();
        return null;
    }

    /**
     * Stores the fetched list first, then emits false if the list was null and true otherwise;
     * updateMRData's own result is discarded.
     */
    static Flowable<Boolean> updateLocalMRList(ConnectionService oConnectionService) {
        return oConnectionService.getMobileRegistration()
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    MobileRegistrationDaoWrapper.updateMRData(list);
                    if (list == null) {
                        Log.d(TAG, "mobileRegistration: null");
                        return false;
                    }
                    return true;
                });
    }

    static Flowable<IMobileRegistration> registerMobile(ConnectionService connectionService, MobileRegistration mobileRegistration){
        // hwId is captured before the request so the saved row can be found again by it. The
        // emitted object is read from storage rather than taken from the response, so it carries
        // the entity's dbId.
        String lHwId = mobileRegistration.getHwId();
        return connectionService.postMobileRegistration(mobileRegistration)
                .subscribeOn(Schedulers.computation())
                .map(response -> {
                    // A response outside 2xx becomes an HttpException thrown in map, which RxJava
                    // delivers as onError; nothing is saved in that case.
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }

                    MobileRegistrationDaoWrapper.updateMR(response.body());
                    return readMobileRegistrationWithHwId(lHwId);
                });

    }

    static Flowable<IMobileRegistration> changeMobile(ConnectionService connectionService, IMobileRegistration mobileRegistration){
        // The DTO is turned into the transfer shape, which drops dbId and sets os to "Android";
        // its mobile id also serves as the path argument of the PUT.
        MobileRegistration reg = MobileRegistrationDataWrapper.mobileRegistrationDtoToTransfer(mobileRegistration);

        String lHwId = mobileRegistration.getHwId();
        return connectionService.putMobileRegistration(reg.getMobileId(), reg)
                .subscribeOn(Schedulers.computation())
                .map(response -> {
                    if (!response.isSuccessful()){
                        throw new HttpException(response);
                    }

                    MobileRegistrationDaoWrapper.updateMR(response.body());
                    return readMobileRegistrationWithHwId(lHwId);
                });
    }
}
