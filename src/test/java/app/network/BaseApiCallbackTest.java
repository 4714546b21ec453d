/*
 * Drives BaseApiCallback through getTripList calls on a MockWebServer, with a subclass that puts
 * whatever each handler gets on a queue; next pumps the main looper until an entry arrives. The
 * first test checks caching: a cached reply is delivered at once, revalidated with a no-cache
 * request, and delivered again only if the new reply's ETag differs. The second checks that an
 * error status reaches handleErrorBody with the server's errors parsed.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseApiCallbackTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Each entry is one delivery, so counting entries counts how often a handler ran.
     */
    private final LinkedBlockingQueue<Object> delivered = new LinkedBlockingQueue<>();

    /** Records what each handler receives, as the screens' callbacks handle it. */
    private final BaseApiCallback callback = new BaseApiCallback(true) {
        @Override
        public void handleFailure(Call call, Throwable t) {
            delivered.add(t);
        }

        @Override
        public void handleSuccessBody(Response response, Object body) {
            // Only the first trip's id is recorded, so the ids 1, 2 and 3 tell which queued reply
            // was delivered.
            delivered.add(((ApiListResponse<ApiBaseTrip>) body).getObjectList().get(0).getId());
        }

        @Override
        public void handleErrorBody(Response response, AEBaseResponse errorBody) {
            delivered.add(errorBody);
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        LocalApi.pointAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        SettingsApiHolder.instance = null;
    }

    private static MockResponse trips(int id, String etag) {
        return new MockResponse().setHeader("ETag", etag).setBody("{\"data\":[{\"id\":" + id + ",\"type\":\"Ride\",\"attributes\":{}}]}");
    }

    @Test
    public void cachedReplyIsRevalidatedOnceAndRedeliveredOnlyWhenItsEtagChanged() throws Exception {
        // Three replies with ETags "a", "b" and "b" again: the second differs from the first, the
        // third matches the second.
        server.enqueue(trips(1, "\"a\""));
        server.enqueue(trips(2, "\"b\""));
        server.enqueue(trips(3, "\"b\""));

        SettingsApiHolder.getApi().getTripList().enqueue(callback);
        assertEquals(1, next(delivered));
        // The second call delivers the cached reply 1 and then revalidates; reply 2 carries a new
        // ETag, so it is delivered as well.
        SettingsApiHolder.getApi().getTripList().enqueue(callback);
        assertEquals(1, next(delivered));
        assertEquals(2, next(delivered));
        // The first recorded request is the plain first call; the second is the revalidation, sent
        // with Cache-Control no-cache.
        server.takeRequest();
        assertEquals("no-cache", server.takeRequest().getHeader("Cache-Control"));

        // The third call delivers cached reply 2; its revalidation gets reply 3 with the same ETag
        // "b", so nothing else may arrive.
        SettingsApiHolder.getApi().getTripList().enqueue(callback);
        assertEquals(2, next(delivered));
        server.takeRequest(5, TimeUnit.SECONDS);
        // Leaves a late, unwanted delivery 300 ms to show up before the queue is checked for
        // emptiness.
        Thread.sleep(300);
        assertTrue(delivered.isEmpty());
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void errorReplyReachesHandleErrorBodyWithTheServerErrors() throws Exception {
        // The body's status 364 differs from the HTTP code 422, so the assertion shows the value
        // comes from the parsed body.
        server.enqueue(new MockResponse().setResponseCode(422)
                .setBody("{\"errors\":[{\"status\":364,\"title\":\"Trip\",\"detail\":\"Full\"}]}"));

        SettingsApiHolder.getApi().getTripList().enqueue(callback);

        AEBaseResponse error = (AEBaseResponse) next(delivered);
        assertEquals(364, error.getErrors().getStatus());
        assertEquals("Full", error.getErrors().getDetail());
    }

    /** Callbacks come on the main thread: its looper runs until one has delivered. */
    private static Object next(java.util.Queue<?> delivered) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds; poll then returns null if nothing was
        // delivered.
        for (int i = 0; i < 250 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return delivered.poll();
    }
}
