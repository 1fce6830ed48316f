/*
 * Sends requests through ApiClient's API, blocking on the first RxJava result, to the in-process
 * server from TestServer, and checks the JSON the server returns as it is mapped into the entity
 * classes. TestServer points both the main and the alternate host at the same server, so either
 * request lands there.
 */
package com.evmetec.vtools;

import static org.junit.Assert.assertEquals;

import com.evmetec.vtools.entity.ADResp;
import com.evmetec.vtools.entity.VObdResp;
import com.google.gson.Gson;

import net.ellazo.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Serializes any object with Gson into a JSON body; an empty Object gives "{}".
     */
    private static RequestBody json(Object o) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(o));
    }

    @Test
    public void requestReachesTheServerAndMapsToTheEntity() {
        ApiServer server = TestServer.get();
        // The switch is set before the call and put back to "0" after it, because the server is
        // one instance shared by every test in the run.
        server.setAdSwitch("2");
        ADResp resp = ApiClient.getApi().getHomePageSwitch(json(new Object())).blockingFirst();
        assertEquals("200", resp.error);
        assertEquals("2", resp.data);
        server.setAdSwitch("0");
    }

    @Test
    public void deviceReportGoesToTheAlternateHost() {
        ApiServer server = TestServer.get();
        // Counting reports before the call keeps the check valid whatever earlier tests sent; the
        // new report sits at index before.
        int before = server.deviceReports().size();
        VObdResp.VOData data = new VObdResp.VOData();
        data.type = "2";
        VObdResp resp = ApiClient.getApi().callbackFunc(json(data)).blockingFirst();
        assertEquals("200", resp.error);
        assertEquals(before + 1, server.deviceReports().size());
        assertEquals("com.evmetec.vtools2", server.deviceReports().get(before).get("pkg").getAsString());
    }
}
