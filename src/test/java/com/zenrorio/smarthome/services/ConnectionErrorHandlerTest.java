/*
 * Checks how ConnectionErrorHandler.getResponseBody turns a Retrofit response into a stream. A
 * successful body is emitted unchanged. Error bodies are mapped by their source and code to
 * exceptions that carry the app's string messages.
 */
package com.zenrorio.smarthome.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.rest.CloudException;
import com.zenrorio.smarthome.common.rest.SMHMockException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionErrorHandlerTest {

    /**
     * A failed response whose body is the given json, sent as application/json.
     */
    private static Response<String> error(int code, String json) {
        return Response.error(code, ResponseBody.create(json, MediaType.get("application/json")));
    }

    private static Throwable failure(Response<String> response) {
        Throwable[] thrown = new Throwable[1];
        // The one-element array gives the error lambda a holder it can write to.
        ConnectionErrorHandler.getResponseBody(response, null).subscribe(v -> { }, e -> thrown[0] = e);
        // Runs pending main-looper work, so an error delivered through the main looper is already
        // stored before it is returned.
        ShadowLooper.idleMainLooper();
        return thrown[0];
    }

    @Test
    public void mapsControllerAndCloudErrorsToTheirMessages() {
        assertEquals("ok", ConnectionErrorHandler.getResponseBody(Response.success("ok"), null).blockingFirst());

        Throwable demo = failure(error(400, "{\"source\":\"STB\",\"code\":0}"));
        assertTrue(demo instanceof SMHMockException);
        assertEquals(Application.getContext().getString(R.string.stb_error_demo_not_supported), demo.getMessage());

        // When source, code and message are nested under error, the message text is used as it is.
        Throwable nested = failure(error(400, "{\"error\":{\"source\":\"drm\",\"code\":4101,\"message\":\"no such account\"}}"));
        assertEquals("no such account", nested.getMessage());

        assertTrue(failure(error(400, "{\"source\":\"smart-home-cloud\",\"code\":1}")) instanceof CloudException);
        assertEquals(Application.getContext().getString(R.string.stb_error_request_limit), failure(error(403, "")).getMessage());
    }
}
