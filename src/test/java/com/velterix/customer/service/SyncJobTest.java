/*
 * Runs the services HomeActivity starts against the stub backend and checks what they produce.
 * SyncService fills the master-data tables and records last codes in ConfigManager, and
 * RegistrationIntentService sends the device token. Because the app's work runs on background
 * threads, results are awaited with waitFor. The token on the server is read by reflection from
 * StubServer's in-memory accounts.
 */
package com.velterix.customer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Service;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.model.Bank;
import com.velterix.common.model.BankBrand;
import com.velterix.common.model.Catalog;
import com.velterix.common.model.City;
import com.velterix.common.model.District;
import com.velterix.customer.R;
import com.velterix.customer.ServerTest;
import com.velterix.customer.service.gcm.CustomerInstanceIDListenerService;
import com.velterix.customer.service.gcm.RegistrationIntentService;
import com.velterix.customer.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class SyncJobTest extends ServerTest {

    private static int rows(Class<?> table) {
        return new Select().from(table).queryList().size();
    }

    private <S extends Service> void run(Class<S> type, Intent intent) {
        // Confirms that the intent the app produced targets this service, then creates and starts
        // the service with that same intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    /** The devices the backend keeps for the account (the server has no API that reads them back). */
    private Map<String, JsonObject> devices(String username) {
        // Reads StubServer's private "customers" map and each entry's "username" and "devices"
        // fields; returns null when no account has the given name.
        for (Object customer : ((Map<Long, ?>) getField(server, "customers")).values()) {
            if (username.equals(getField(customer, "username"))) {
                return getField(customer, "devices");
            }
        }
        return null;
    }

    @Test
    public void homeSyncsMasterDataAndSendsTheDeviceToken() {
        loggedIn("sync01", "123456");
        launch(HomeActivity.class, HomeActivity.getCallingIntent(app));
        // Home starts the sync service first and the registration service second, and
        // getNextStartedService returns them in that order, so swapping these two lines would run
        // the wrong services.
        Intent sync = shadowOf(app).getNextStartedService();
        Intent gcm = shadowOf(app).getNextStartedService();

        run(SyncService.class, sync);
        waitFor("bank branches", () -> rows(BankBrand.class) == 5);
        assertEquals(3, rows(City.class));
        assertEquals(10, rows(District.class));
        assertEquals(3, rows(Bank.class));
        waitFor("catalogs", () -> rows(Catalog.class) == 5);
        ConfigManager config = component().provideConfigManager();
        // A fresh sync stores the server's last code, and it is the same for cities, districts and
        // bank branches.
        int code = config.getLastCodeCity();
        assertNotEquals(0, code);
        assertEquals(code, config.getLastCodeDistrict());
        assertEquals(code, config.getLastCodeBankBrand());

        run(RegistrationIntentService.class, gcm);
        // Reads the token that the app gets for its sender id, to compare with what reached the
        // server.
        String token = InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_sender_id), "GCM");
        // Exactly one device is kept for the account, and its token is the one read above.
        waitFor("device on the server", () -> devices("sync01").size() == 1);
        assertEquals(token, devices("sync01").values().iterator().next().get("token").getAsString());
    }

    @Test
    public void syncFetchesOnlyWhatChangedAndTokenRefreshRegistersAgain() {
        loggedIn("sync02", "123456");
        ConfigManager config = component().provideConfigManager();
        run(SyncService.class, new Intent(app, SyncService.class));
        waitFor("bank branches", () -> rows(BankBrand.class) == 5);
        // unchanged on the server: an emptied local table stays empty; a stale code reloads without duplicates
        Delete.table(City.class);
        // Resetting the district code to 0 forces a full reload; ten rows afterwards, not twenty,
        // shows that the table is replaced and not appended to.
        config.setLastCodeDistrict(0);
        int code = config.getLastCodeBank();
        // Setting the bank code one below the stored one, with the table emptied, makes the next
        // sync fetch the banks again and store the code back.
        config.setLastCodeBank(code - 1);
        Delete.table(Bank.class);
        run(SyncService.class, new Intent(app, SyncService.class));
        waitFor("banks again", () -> rows(Bank.class) == 3);
        // Cities stay at zero rows: their code was unchanged, so nothing was fetched even though
        // the table is empty.
        assertEquals(0, rows(City.class));
        assertEquals(10, rows(District.class));
        assertEquals(code, config.getLastCodeBank());

        // Starting the token-refresh listener queues a registration service, which is taken from
        // the queue and run in the same way as the one Home starts.
        Robolectric.buildService(CustomerInstanceIDListenerService.class).create().startCommand(0, 1);
        run(RegistrationIntentService.class, shadowOf(app).getNextStartedService());
        waitFor("device on the server", () -> devices("sync02").size() == 1);
    }
}
