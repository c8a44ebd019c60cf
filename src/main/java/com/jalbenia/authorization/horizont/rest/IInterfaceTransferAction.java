/*
 * Retrofit declarations of the cloud API for accounts, tokens, domains, invites and controllers.
 * Each call returns an Observable of a Response, so callers can check the HTTP status before using
 * the body. Authorization is passed per call as a header, except for the unauthenticated account,
 * identity and token endpoints.
 */
package com.jalbenia.authorization.horizont.rest;

import com.jalbenia.authorization.horizont.rest.transfer.Account;
import com.jalbenia.authorization.horizont.rest.transfer.AccountInformation;
import com.jalbenia.authorization.horizont.rest.transfer.AccountPassword;
import com.jalbenia.authorization.horizont.rest.transfer.ActivationDetails;
import com.jalbenia.authorization.horizont.rest.transfer.CheckAccount;
import com.jalbenia.authorization.horizont.rest.transfer.CheckIdentity;
import com.jalbenia.authorization.horizont.rest.transfer.CheckingCode;
import com.jalbenia.authorization.horizont.rest.transfer.CodeResponse;
import com.jalbenia.authorization.horizont.rest.transfer.CreateAccountResponse;
import com.jalbenia.authorization.horizont.rest.transfer.CreateController;
import com.jalbenia.authorization.horizont.rest.transfer.Domain;
import com.jalbenia.authorization.horizont.rest.transfer.DomainName;
import com.jalbenia.authorization.horizont.rest.transfer.InviteModel;
import com.jalbenia.authorization.horizont.rest.transfer.RefreshToken;
import com.jalbenia.authorization.horizont.rest.transfer.RequestCode;
import com.jalbenia.authorization.horizont.rest.transfer.RequestToken;
import com.jalbenia.authorization.horizont.rest.transfer.TokenInformation;
import com.jalbenia.authorization.horizont.rest.transfer.Verification;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IInterfaceTransferAction {

    /**
     * Shares its path and body type with repeatCode, so both send the same request.
     */
    @POST("/v1/account/activate")
    Observable<Response<String>> activateAccount(@Body Account account);

    @POST("/v1/my/account/invite")
    Observable<Response<Domain>> activateInviteCode(@Header("authorization") String authorization,
                                                    @Body InviteModel inviteModel);

    /**
     * The domain id is placed into the path as given.
     */
    @POST("/v1/my/domain/{domainId}/controller")
    Observable<Response<CreateController>> addControllers(@Header("authorization") String authorization,
                                                         @Path("domainId") Long domainLocalId,
                                                         @Body CreateController createControllersBody);

    Observable<Response<Void>> changeDomainName(@Header("authorization") String authorization,
                                                @Body DomainName domainName);

    @PUT("/v1/my/domain/{domainId}")
    Observable<Response<Void>> changeDomainName(@Header("authorization") String authorization, @Path("domainId") Long domainId,
                                                @Body DomainName domainName);

    @POST("/v1/account/check-identity")
    Observable<Response<CheckIdentity>> checkIdentity(@Body CheckAccount checkAccount);

    @POST("/v1/controller")
    Observable<Response<String>> controller(@Body Account ac);

    @POST("/v1/account")
    Observable<Response<CreateAccountResponse>> createAccount(@Body Account account);

    @POST("/v1/my/domain")
    Observable<Response<Domain>> createDomain(@Header("authorization") String authorization,
                                              @Body Domain creteDomain);

    @GET("/v1/my/account")
    Observable<Response<AccountInformation>> getAccountInformation(@Header("authorization") String authorization);

    @GET("/v1/my/domain/{domainId}")
    Observable<Response<Domain>> getDomainById(@Header("authorization") String authorization,
                                               @Path("domainId") Long domainId);

    @GET("/v1/my/domain")
    Observable<Response<List<Domain>>> getDomainList(@Header("authorization") String authorization);

    /**
     * Issues a new token pair from credentials; refreshTokenInformation exchanges a refresh token
     * for a new one.
     */
    @POST("/v1/token/issue")
    Observable<Response<TokenInformation>> getTokenInformation(@Body RequestToken requestToken);

    @POST("/v1/token/refresh")
    Observable<Response<TokenInformation>> refreshTokenInformation(@Body RefreshToken refrechToken);

    @DELETE("/v1/my/domain/{domainId}/account/{accountId}")
    Observable<Response<Void>> removeAccount(@Header("authorization") String authorization,
                                             @Path("domainId") Long domainId,
                                             @Path("accountId") Long accountId);

    @DELETE("/v1/my/domain/{domainId}/controller/{controllerId}")
    Observable<Response<Void>> removeController(@Header("authorization") String authorization,
                                                @Path("domainId") Long domainId,
                                                @Path("controllerId") String controllerId);

    Observable<Response<Void>> removeController(@Header("authorization") String authorization,
                                                @Path("controllerId") String controllerId);

    @DELETE("/v1/my/account/domain/{domainId}")
    Observable<Response<Void>> removeCurAccountFromDomain(@Header("authorization") String authorization,
                                                          @Path("domainId") Long domainId);

    @DELETE("/v1/my/domain/{domainId}")
    Observable<Response<Void>> removeDomain(@Header("authorization") String authorization,
                                            @Path("domainId") Long domainId);

    @POST("/v1/account/activate")
    Observable<Response<String>> repeatCode(@Body Account account);

    @POST(" /v1/account/activate/request-code")
    Observable<Response<ActivationDetails>> requestCode(@Body RequestCode requestCode);

    /**
     * Returns an InviteModel for the given domain.
     */
    @POST("/v1/my/domain/{domainId}/invite/request-code")
    Observable<Response<InviteModel>> requestInviteCode(@Header("authorization") String authorization,
                                                        @Path("domainId") Long domainId,
                                                        @Body InviteModel inviteModel);

    @PUT("/v1/my/account/password")
    Observable<Response<Void>> updateAccountPassword(@Header("authorization") String authorization,
                                                     @Body AccountPassword account);

    /**
     * Uses the CUSTOM_AUTHORIZATION_TOKEN marker header, which CloudHorizontInterceptor removes
     * and turns into "Token <value>" in the Authorization header.
     */
    @POST("/v1.3/smarthome/verify_controller")
    Observable<Response<Verification>> verifyController(@Header("CUSTOM_AUTHORIZATION_TOKEN") String authorization,
                                                        @Body CheckingCode request);

    @POST("/v1/my/domain/{domainId}/verify/request-code")
    Observable<Response<CodeResponse>> verifyController(@Header("authorization") String requestToken,
                                                        @Path("domainId") Long domainId);

}
