/*
 * Checks that HttpUtils sends requests through both its xUtils and Retrofit paths to the local
 * backend, whose address is kept in the BackendHost.PROPERTY system property, and that replies and
 * errors come back through a ResultCallback2. Each test builds a Result, hands it to an HttpUtils
 * call, then blocks in Result.await, which runs the main looper until a callback has stored an
 * outcome. Expected values such as the sign key, tokens and users come from the backend's own
 * store, so the assertions compare against what the server side holds.
 */
package model.NetworkUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.ex.HttpException;

import backend.Backend;
import start.TestApp;
import model.Bean.MD5Bean;

/**
 * Requests through HttpUtils' two stacks (xUtils and Retrofit) reach the backend replacement
 * named by BackendHost.PROPERTY, and their replies (or failures) reach the ResultCallback2.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private Backend backend;
    private Application app;

    /** What reached a ResultCallback2: the reply or the failure. */
    static class Result<T> implements ResultCallback2<T> {
        /**
         * A single slot for both kinds of outcome, so a test tells success from failure with
         * instanceof. Null means nothing has arrived yet, and a later callback overwrites an
         * earlier one.
         */
        final AtomicReference<Object> outcome = new AtomicReference<>();

        @Override
        public void onSuccess(T response) {
            outcome.set(response);
        }

        @Override
        public void onFail(Throwable error) {
            outcome.set(error);
        }

        /** Runs the main looper (where the callbacks land) until an outcome came. */
        Object await() throws InterruptedException {
            // Fails with "no reply" if TestApp.await gives up before either callback ran. Because
            // null counts as nothing yet, an onSuccess(null) also ends here as no reply.
            assertTrue("no reply", TestApp.await(() -> outcome.get() != null));
            return outcome.get();
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void hostsOfTheAppPointAtTheSetting() {
        // Hosts of the app are rewritten to the backend's base, while the path and the
        // already-encoded query stay as given. A host outside that set, like the chat one below,
        // passes through unchanged.
        assertEquals(backend.url() + "/api/user?json=%7B%7D", BackendHost.url("https://service.study.example/api/user?json=%7B%7D"));
        assertEquals(backend.url() + "/api/user", BackendHost.url("https://service.lilyclass.com/api/user"));
        assertEquals(backend.url() + "/guide/a.png", BackendHost.url("http://images.example/guide/a.png"));
        assertEquals("https://live.easyliao.com/live/chat.do", BackendHost.url("https://live.easyliao.com/live/chat.do"));
        // With the property cleared, url returns its input unchanged. The finally block puts the
        // backend address back so later tests in the same run still reach the backend.
        System.clearProperty(BackendHost.PROPERTY);
        try {
            assertEquals("https://service.example/api/user", BackendHost.url("https://service.example/api/user"));
        } finally {
            System.setProperty(BackendHost.PROPERTY, backend.url());
        }
    }

    @Test
    public void xUtilsRequestGivesTheParsedReply() throws Exception {
        Result<MD5Bean> result = new Result<>();
        // The reply arrives already parsed into MD5Bean, so the assertion reads getData rather
        // than raw JSON.
        HttpUtils.getJson(app, MD5Bean.class, "https://service.app.example/api/common/secretkey", null, null, result);

        Object reply = result.await();
        assertTrue("reply: " + reply, reply instanceof MD5Bean);
        assertEquals(backend.store().signKey(), ((MD5Bean) reply).getData().getSignKey());
    }

    @Test
    public void retrofitRequestCarriesTheTokenAndGivesTheReply() throws Exception {
        // A token issued by the store for an existing user. The user endpoint answers with that
        // user's record when the token is carried; errorReplyReachesTheFailurePath shows the same
        // call failing without it.
        String token = backend.store().issueToken(backend.store().user("13800000001"));
        Result<String> result = new Result<>();
        HttpUtils.getRetrofit(app, "https://service.example/api/user", null, token, result);

        Object reply = result.await();
        assertTrue("reply: " + reply, reply instanceof String);
        assertTrue((String) reply, ((String) reply).contains("\"username\":\"13800000001\""));
    }

    @Test
    public void retrofitQueryAndJsonQueryReachTheServer() throws Exception {
        Map<String, Object> query = new HashMap<>();
        query.put("step", 9);
        Result<String> viaRetrofit = new Result<>();
        HttpUtils.getRetrofit(app, "https://service.study.example/api/noviceGuide/typeNoviceGuides", query, null, viaRetrofit);
        // The query map travels as request parameters, and the guide image in the reply shows that
        // the server saw step=9. The second await returns at once because the outcome is already
        // set.
        assertTrue(String.valueOf(viaRetrofit.await()), ((String) viaRetrofit.await()).contains("guide/final_1.png"));

        Result<String> viaXutils = new Result<>();
        // Here the JSON text goes in as the request's argument, and the backend answers with
        // version 1.1 against the 0.9 that was sent.
        HttpUtils.getString(app, "https://service.app.example/api/appversion/up", "{\"ver\":\"0.9\"}", null, viaXutils);
        assertTrue(String.valueOf(viaXutils.await()), ((String) viaXutils.await()).contains("\"ver\":\"1.1\""));
    }

    @Test
    public void errorReplyReachesTheFailurePath() throws Exception {
        Result<String> xutils = new Result<>();
        HttpUtils.getString(app, "https://service.example/api/no/such/path", null, null, xutils);
        Object failure = xutils.await();
        // An HTTP 404 from xUtils arrives as its HttpException, with the status code kept.
        assertTrue("outcome: " + failure, failure instanceof HttpException);
        assertEquals(404, ((HttpException) failure).getCode());

        Result<String> retrofit = new Result<>();
        // Without a token the Retrofit call fails. Only the kind, Throwable, is checked, not a
        // status code.
        HttpUtils.getRetrofit(app, "https://service.example/api/user", null, null, retrofit);
        assertTrue("outcome: " + retrofit.await(), retrofit.await() instanceof Throwable);
    }
}
