/*
 * Drives MainActivity under Robolectric against a local DiamondServer, which setUp starts before
 * building the activity so its requests go through the proxy that start() sets. setUp waits until
 * the games, sports and banner lists each show three children. The tests then read those lists,
 * make one catalog request fail, and follow the intents that taps start, which depend on whether a
 * session is saved. tearDown stops the server after each test so the proxy properties are cleared
 * again.
 */
package com.example.diamond;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diamond.models.Login;
import com.example.diamond.sessionManagement.SessionManagement;
import com.example.diamond.stub.DiamondServer;
import com.example.diamond.views.AuthActivity;
import com.example.diamond.views.GameWebActivity;
import com.example.diamond.views.MainActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    DiamondServer server;
    MainActivity activity;
    RecyclerView gameList;
    RecyclerView sportList;

    @Before
    public void setUp() throws Exception {
        server = new DiamondServer();
        // Started before the activity is built so that the activity's requests find the proxy
        // properties already pointing at this server.
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        gameList = activity.findViewById(R.id.gameList);
        sportList = activity.findViewById(R.id.sportList);
        // Answers arrive on other threads and reach the views only as the main looper runs, so the
        // lists are polled; the tests below index into these three rows, such as sport row 2 and
        // game tile 1.
        Wait.until(() -> gameList.getChildCount() == 3 && sportList.getChildCount() == 3
                && ((LinearLayout) activity.findViewById(R.id.bannerList)).getChildCount() == 3);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void homeListsGamesSportsBannersAndWelcomeCards() {
        assertEquals("Cricket", ((TextView) sportList.getChildAt(0).findViewById(R.id.gameName)).getText().toString());
        assertEquals("Tennis", ((TextView) sportList.getChildAt(2).findViewById(R.id.gameName)).getText().toString());
        LinearLayout banners = activity.findViewById(R.id.bannerList);
        assertEquals("Welcome bonus", banners.getChildAt(0).getContentDescription().toString());
        RecyclerView welcomeList = activity.findViewById(R.id.welcomeList);
        assertEquals(2, welcomeList.getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorOnTheGamesLeavesTheRestOfHome() throws Exception {
        // dispatch removes the failure on first use, so only the activity built on the next line
        // gets the 500 for games.php, and later requests are answered normally.
        server.failNext("games.php", new MockResponse().setResponseCode(500));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sports = home.findViewById(R.id.sportList);
        // Waiting on the sports list shows that the other requests were answered, so the empty
        // games list below comes from the failed request and not from a slow one.
        Wait.until(() -> sports.getChildCount() == 3);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.gameList)).getChildCount());
    }

    /**
     * Clicks the view and returns the next intent the activity started; Robolectric records that
     * intent instead of launching it, and gives null if the click started nothing.
     */
    private Intent tap(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tapsOpenTheGameWithASessionAndTheLoginAfterLogout() {
        View gameTile = gameList.getChildAt(1).findViewById(R.id.oneGameImg);
        View sportRow = sportList.getChildAt(0);
        // With no saved session, both a game tile and a sport row lead to AuthActivity.
        assertEquals(AuthActivity.class.getName(), tap(gameTile).getComponent().getClassName());
        assertEquals(AuthActivity.class.getName(), tap(sportRow).getComponent().getClassName());

        // Once a session is saved, the same taps open GameWebActivity, and the gameName extra
        // carries a kind suffix: GAMES for a game tile, Sports for a sport row.
        new SessionManagement(activity).saveSession(new Login("4", "9000000004", "Asha"));
        Intent game = tap(gameTile);
        assertEquals(GameWebActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://chat-server.example/diamond_admin/games/roulette.php", game.getStringExtra("gameUrl"));
        assertEquals("2", game.getStringExtra("gameId"));
        assertEquals("Roulette GAMES", game.getStringExtra("gameName"));
        Intent sport = tap(sportRow);
        assertEquals(GameWebActivity.class.getName(), sport.getComponent().getClassName());
        assertEquals("1", sport.getStringExtra("gameId"));
        assertEquals("Cricket Sports", sport.getStringExtra("gameName"));

        // Logging out from the options menu ends the session, so the same tile leads back to
        // AuthActivity.
        shadowOf(activity).clickMenuItem(R.id.logout);
        assertEquals(AuthActivity.class.getName(), tap(gameTile).getComponent().getClassName());
    }
}
