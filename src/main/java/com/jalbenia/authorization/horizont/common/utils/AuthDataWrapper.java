/*
 * Converts account, controller and domain data between server transfer objects, stored entities,
 * DTOs and UI models using stateless static copy methods. Server data (AccountInformation,
 * Controller) becomes entities through the TransferToEntity methods, and entities become DTOs
 * through the EntityToDTO methods. AuthControllerModel or IControllerModel instances are turned
 * back into transfer Controllers for sending. Each list overload loops over its single-item
 * counterpart and keeps input order. String ids and ports are parsed along the way with
 * Long.valueOf, Long.parseLong or Integer.valueOf, so non-numeric text throws
 * NumberFormatException.
 */
package com.jalbenia.authorization.horizont.common.utils;

import android.content.Context;

import com.zenrorio.smarthome.common.util.LocalAccessTokenHelper;
import com.jalbenia.authorization.horizont.account.dto.AccountDTO;
import com.jalbenia.authorization.horizont.account.dto.IAccount;
import com.jalbenia.authorization.horizont.account.entity.Account;
import com.jalbenia.authorization.horizont.controller.dto.AuthControllerModel;
import com.jalbenia.authorization.horizont.controller.dto.ControllerAccountDTO;
import com.jalbenia.authorization.horizont.controller.dto.IControllerAccount;
import com.jalbenia.authorization.horizont.controller.entity.ControllerAccount;
import com.jalbenia.authorization.horizont.domain.dto.DomainModel;
import com.jalbenia.authorization.horizont.domain.entity.Domain;
import com.jalbenia.authorization.horizont.rest.transfer.AccountInformation;
import com.jalbenia.authorization.horizont.rest.transfer.Controller;
import com.jalbenia.authorization.horizont.rest.transfer.Credentials;
import com.jalbenia.authorization.horizont.rest.transfer.TokenInformation;
import com.jalbenia.smarthome.core.controller.dto.ControllerInfo;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import java.util.ArrayList;
import java.util.List;

public class AuthDataWrapper {

    /**
     * Builds an Account without tokens. The string id is parsed with Long.valueOf, so "42" gives
     * 42L. Phone and email are read from the credentials object, which therefore must be non-null.
     */
    public static Account accountTransferToEntity(final AccountInformation account) {
        final Credentials credentials = account.getCredentials();
        return new Account(Long.valueOf(account.getId()), account.getName(), credentials.getPhone(), credentials.getEmail());
    }

    public static Account accountTransferToEntity(final AccountInformation account, final TokenInformation tokenInformation) {
        final Credentials credentials = account.getCredentials();
        // Without token information the result matches the one-argument overload; otherwise the
        // access and refresh tokens are stored on the entity as well.
        if (tokenInformation == null) {
            return new Account(Long.valueOf(account.getId()), account.getName(), credentials.getPhone(), credentials.getEmail());
        } else {
            return new Account(Long.valueOf(account.getId()),
                    account.getName(),
                    credentials.getPhone(),
                    credentials.getEmail(),
                    tokenInformation.getAccessToken(),
                    tokenInformation.getRefreshToken());
        }
    }

    /**
     * Copies every server Controller field into a ControllerAccount tagged with accountId. The id
     * string goes through Long.parseLong, so "17" becomes 17, while ip, port, access key, verified
     * flag and bssid pass through unchanged.
     */
    public static ControllerAccount controllerTransferToEntity(final Controller controller, final Long accountId) {
        return new ControllerAccount(Long.parseLong(controller.getId()),
                controller.getMacAddress(),
                controller.getSerial(),
                controller.getModel(),
                controller.getIp(),
                controller.getPort(),
                controller.getLocalAccessKey(),
                controller.getVerified(),
                controller.getBssid(),
                accountId);
    }

    public static List<ControllerAccount> controllerTransferToEntity(final List<Controller> controllerList, final Long accountId) {
        List<ControllerAccount> controllerAccountList = new ArrayList<>();
        // A null list yields an empty list rather than null, so callers can iterate the result
        // without a check.
        if (controllerList != null) {
            for (Controller controller : controllerList) {
                controllerAccountList.add(controllerTransferToEntity(controller, accountId));
            }
        }
        return controllerAccountList;
    }

    /**
     * Copies the entity into an AccountDTO, including the access and refresh tokens read from the
     * entity, so the DTO carries exactly what the entity holds.
     */
    public static IAccount accountEntityToDTO(final Account account) {
        return new AccountDTO(account.getId(),
                account.getName(),
                account.getPhone(),
                account.getEmail(),
                account.getToken(),
                account.getRefreshToken());
    }

    /**
     * Reads the Domain's public fields directly in the order id, remote id, name, owner id.
     */
    public static DomainModel getModelDomain(final Domain domainEntity) {
        return new DomainModel(domainEntity.domainId,
                domainEntity.remoteId,
                domainEntity.domainName,
                domainEntity.ownerId);
    }

    /**
     * Mirrors the entity one field at a time; the last argument is the entity's domain id.
     */
    public static IControllerAccount controllerEntityToDTO(final ControllerAccount controllerAccount) {
        return new ControllerAccountDTO(controllerAccount.getId(),
                controllerAccount.getMacAddress(),
                controllerAccount.getSerial(),
                controllerAccount.getModel(),
                controllerAccount.getIp(),
                controllerAccount.getPort(),
                controllerAccount.getLocalAccessKey(),
                controllerAccount.getVerified(),
                controllerAccount.getBssid(),
                controllerAccount.getDomainId());
    }

    public static List<IControllerAccount> controllerEntityToDTO(final List<ControllerAccount> controllerEntityList) {
        List<IControllerAccount> controllerAccountList = new ArrayList<>();
        // Same null handling as the transfer-list overload: a null input gives an empty list.
        if (controllerEntityList != null) {
            for (ControllerAccount controllerAccount : controllerEntityList) {
                controllerAccountList.add(controllerEntityToDTO(controllerAccount));
            }
        }
        return controllerAccountList;
    }

    /**
     * Builds a transfer Controller to send to the server. The numeric remote id becomes its string
     * id, the model's own id fills serial, and the local token becomes the local access key. The
     * port string is parsed with Integer.valueOf, so "60000" gives 60000. getRemoteId must be
     * non-null for toString to work.
     */
    public static Controller getController(final AuthControllerModel authControllerModel) {
        Controller controller = new Controller();
        controller.setId(authControllerModel.getRemoteId().toString());
        controller.setMacAddress(authControllerModel.getMacAddress());
        controller.setSerial(authControllerModel.getId());
        controller.setModel(authControllerModel.getModel());
        controller.setLocalAccessKey(authControllerModel.getLocalToken());
        controller.setIp(authControllerModel.getIp());
        controller.setPort(Integer.valueOf(authControllerModel.getPort()));
        controller.setBssid(authControllerModel.getBssid());
        return controller;
    }

    public static List<Controller> getController(final List<AuthControllerModel> authControllerModelList) {
        final List<Controller> controllerList = new ArrayList<>();
        // There is no null guard here, unlike the other list overloads: the loop dereferences the
        // list, so passing null throws NullPointerException.
        for (AuthControllerModel authControllerModel : authControllerModelList) {
            controllerList.add(AuthDataWrapper.getController(authControllerModel));
        }

        return controllerList;
    }

    /**
     * Looks up the local access token from the Context through LocalAccessTokenHelper and
     * delegates to the String overload.
     */
    public static Controller getController(final IControllerModel modelReceiver, final Context context) {
        return getController(modelReceiver, LocalAccessTokenHelper.getLocalAccessToken(context));
    }

    /**
     * Builds a transfer Controller from a device model with no server id set. The model's id fills
     * both the serial and the MAC address fields, and the supplied token becomes the local access
     * key. The port is parsed the same way as in the other overload.
     */
    public static Controller getController(final IControllerModel modelReceiver, final String accessToken) {
        Controller controller = new Controller();
        controller.setSerial(modelReceiver.getId());
        controller.setMacAddress(modelReceiver.getId());
        controller.setModel(modelReceiver.getModel());
        controller.setIp(modelReceiver.getIp());
        controller.setPort(Integer.valueOf(modelReceiver.getPort()));
        controller.setBssid(modelReceiver.getBssid());
        controller.setLocalAccessKey(accessToken);
        return controller;
    }


    /**
     * Reverse of getController for the transfer type. The id is parsed with Long.valueOf, serial
     * becomes the model id, and the model name also fills the home name. The Integer port is
     * turned back into a string, so 60000 gives "60000"; getPort must be non-null. accountId
     * becomes the owner id.
     */
    @Deprecated
    public static AuthControllerModel getModelController(final Controller controller, final Long accountId) {
        final AuthControllerModel authControllerModel = new AuthControllerModel();
        authControllerModel.setRemoteId(Long.valueOf(controller.getId()));
        authControllerModel.setMacAddress(controller.getMacAddress());
        authControllerModel.setId(controller.getSerial());
        authControllerModel.setHomeName(controller.getModel());
        authControllerModel.setModel(controller.getModel());
        authControllerModel.setIp(controller.getIp());
        authControllerModel.setPort(controller.getPort().toString());
        authControllerModel.setVerify(controller.getVerified());
        authControllerModel.setLocalToken(controller.getLocalAccessKey());
        authControllerModel.setBssid(controller.getBssid());
        authControllerModel.setOwnerId(accountId);
        return authControllerModel;
    }

    /**
     * Same mapping as the deprecated overload, but the DTO id is already a Long, so no parsing
     * happens; only the port is converted to a string.
     */
    public static AuthControllerModel getModelController(final IControllerAccount controller, final Long accountId) {
        AuthControllerModel model = new AuthControllerModel();
        model.setRemoteId(controller.getId());
        model.setMacAddress(controller.getMacAddress());
        model.setId(controller.getSerial());
        model.setHomeName(controller.getModel());
        model.setModel(controller.getModel());
        model.setIp(controller.getIp());
        model.setPort(controller.getPort().toString());
        model.setVerify(controller.getVerified());
        model.setLocalToken(controller.getLocalAccessKey());
        model.setBssid(controller.getBssid());
        model.setOwnerId(accountId);
        return model;
    }

    /**
     * Copies a controller model into the core ControllerInfo. The MAC address, bssid and owner id
     * are not carried over, and the software version is taken from the model itself.
     */
    public static IControllerInfo getControllerInfoModel(final AuthControllerModel controller) {
        IControllerInfo controllerInfo = new ControllerInfo();
        controllerInfo.setId(controller.getId());
        controllerInfo.setRemoteId(controller.getRemoteId());
        controllerInfo.setHomeName(controller.getHomeName());
        controllerInfo.setModel(controller.getModel());
        controllerInfo.setIp(controller.getIp());
        controllerInfo.setPort(controller.getPort());
        controllerInfo.setLocalToken(controller.getLocalToken());
        controllerInfo.setVerify(controller.isVerify());
        controllerInfo.setSoftwareVersion(controller.getSoftwareVersion());
        return controllerInfo;
    }

    /**
     * Variant for a stored controller DTO: serial becomes the info id, the DTO id becomes the
     * remote id, and the model name also fills the home name. The Integer port is stringified, and
     * the software version is supplied by the caller.
     */
    public static IControllerInfo getControllerInfoModel(final IControllerAccount controller, final String softwareVersion) {
        IControllerInfo controllerInfo = new ControllerInfo();
        controllerInfo.setId(controller.getSerial());
        controllerInfo.setRemoteId(controller.getId());
        controllerInfo.setHomeName(controller.getModel());
        controllerInfo.setModel(controller.getModel());
        controllerInfo.setIp(controller.getIp());
        controllerInfo.setPort(controller.getPort().toString());
        controllerInfo.setLocalToken(controller.getLocalAccessKey());
        controllerInfo.setVerify(controller.getVerified());
        controllerInfo.setSoftwareVersion(softwareVersion);
        return controllerInfo;
    }

}
