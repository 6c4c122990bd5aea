/*
 * Robolectric tests of login and registration in AuthActivity, run against a stub server started
 * before each test. Helpers type into the TextInputLayouts, click, then wait until a toast
 * appears, because the network answer comes back on another thread. Results are checked through
 * the toast text, the nav controller's current destination, the session in SessionManagement, and
 * the next activity start the shadow recorded. Accounts that a test only needs to exist are
 * created through a synchronous Retrofit call rather than through the form.
 */
package com.example.diamond;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.diamond.network.ApiInterface;
import com.example.diamond.network.RetrofitInstance;
import com.example.diamond.sessionManagement.SessionManagement;
import com.example.diamond.stub.DiamondServer;
import com.example.diamond.views.AuthActivity;
import com.example.diamond.views.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    DiamondServer server;
    AuthActivity activity;
    NavController navController;

    @Before
    public void setUp() throws Exception {
        server = new DiamondServer();
        server.start();
        // setup() takes the activity through create, start and resume, so its nav host and first
        // fragment exist before the controller is looked up.
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        navController = Navigation.findNavController(activity, R.id.navHostFragment);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void type(int field, String text) {
        ((TextInputLayout) activity.findViewById(field)).getEditText().setText(text);
    }

    private void login(String mobile, String password) throws InterruptedException {
        type(R.id.loginMobile, mobile);
        type(R.id.loginPassword, password);
        // Resetting first makes the wait below end on this click's toast, not on one left from an
        // earlier step.
        ShadowToast.reset();
        activity.findViewById(R.id.btnLogin).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // recorded start, or null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginNeedsTheTermsAccepted() throws Exception {
        // execute() runs the registration on the test thread, so the account exists before the
        // form is touched.
        RetrofitInstance.getRetroClient().create(ApiInterface.class)
                .getRegistrationDetail("API_KEY_PLACEHOLDER", "Asha", "9000000001", "secret").execute();
        type(R.id.loginMobile, "9000000001");
        type(R.id.loginPassword, "secret");
        activity.findViewById(R.id.btnLogin).performClick();
        // Sleeping and then idling the main looper runs whatever the click posted, whether or not
        // a request went out.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();

        assertEquals("Please Accept Terms and Condition", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // The tests expect -1 from getSession while nobody is logged in, and 1 after a successful
        // login.
        assertEquals(-1, new SessionManagement(activity).getSession());

        // Closing the login form is expected to open the home screen even without a login.
        activity.findViewById(R.id.loginClose).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensHome() throws Exception {
        RetrofitInstance.getRetroClient().create(ApiInterface.class)
                .getRegistrationDetail("API_KEY_PLACEHOLDER", "Asha", "9000000002", "secret").execute();
        // regCond is clicked once here, so both logins below pass the terms check.
        activity.findViewById(R.id.regCond).performClick();

        // The wrong password comes first, so the later success cannot be left over from this
        // attempt.
        login("9000000002", "wrong");
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, new SessionManagement(activity).getSession());
        assertNull(nextStarted());

        login("9000000002", "secret");
        SessionManagement session = new SessionManagement(activity);
        assertEquals(1, session.getSession());
        assertEquals("9000000002", session.getUser().getMobile());
        assertEquals("Asha", session.getUser().getUsername());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newUserRegistersThenLogsInAndARepeatedMobileIsRefused() throws Exception {
        // Idling the main looper lets the navigation finish before the current destination is
        // read.
        activity.findViewById(R.id.loginSignUp).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.registerFragment, navController.getCurrentDestination().getId());
        register("Ravi", "9000000003", "pass1");
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginFragment, navController.getCurrentDestination().getId());

        activity.findViewById(R.id.regCond).performClick();
        login("9000000003", "pass1");
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.loginSignUp).performClick();
        shadowOf(getMainLooper()).idle();
        // The same mobile with another name and password must be refused, and the form must stay
        // open.
        register("Other", "9000000003", "pass2");
        assertEquals("This mobile number is already registered", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.registerFragment, navController.getCurrentDestination().getId());

        // Closing the registration form returns to login without sending anything.
        activity.findViewById(R.id.regClose).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.loginFragment, navController.getCurrentDestination().getId());
    }

    @Test
    public void aFailedLoginIsShownAndLeavingBeforeTheAnswerIsNoCrash() throws Exception {
        RetrofitInstance.getRetroClient().create(ApiInterface.class)
                .getRegistrationDetail("API_KEY_PLACEHOLDER", "Asha", "9000000006", "secret").execute();
        activity.findViewById(R.id.regCond).performClick();
        // failNext makes the stub answer only the next login.php request with HTTP 500.
        server.failNext("login.php", new MockResponse().setResponseCode(500));
        login("9000000006", "secret");
        assertEquals("Login failed, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, new SessionManagement(activity).getSession());

        // The second login is left at once for registration, so its answer arrives after the login
        // form is gone, and that must not crash.
        activity.findViewById(R.id.btnLogin).performClick();
        activity.findViewById(R.id.loginSignUp).performClick();
        // The wait until the shared OkHttp dispatcher has no running calls makes sure that late
        // login answer has come back before the looper is idled.
        Wait.until(() -> ((OkHttpClient) RetrofitInstance.getRetroClient().callFactory()).dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.registerFragment, navController.getCurrentDestination().getId());
        // A 500 from registration must end in the failure toast, since the body is empty.
        server.failNext("registration.php", new MockResponse().setResponseCode(500));
        register("Ravi", "9000000007", "pass1");
        assertEquals("Registration failed, please try again", ShadowToast.getTextOfLatestToast());
    }

    private void register(String name, String mobile, String password) throws InterruptedException {
        type(R.id.regName, name);
        type(R.id.regMobile, mobile);
        type(R.id.regPassword, password);
        ShadowToast.reset();
        activity.findViewById(R.id.btnRegister).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        // Idling after the toast lets any navigation that follows a success finish before the
        // caller reads the destination.
        shadowOf(getMainLooper()).idle();
    }
}
