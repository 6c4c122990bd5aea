/*
 * Starts DiamondServer and opens the package's launcher activity under Robolectric, then waits
 * until the banners, games and sports lists have children. It prints the banner descriptions, game
 * names with image URLs, sport names and welcome titles, and stops the server in a finally block.
 */
package com.example.diamond.stub;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.diamond.R;
import com.example.diamond.Wait;
import com.example.diamond.models.Games;
import com.example.diamond.viewModel.GameListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start, standing in for a device's launcher: starts the server stand-in, points the proxy at
 * it, opens the app's launcher activity under Robolectric and prints what the home screen lists.
 * Run it with the README's Run command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class RunHome {

    @Test
    public void run() throws Exception {
        DiamondServer server = new DiamondServer();
        server.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.example.diamond");
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            LinearLayout banners = activity.findViewById(R.id.bannerList);
            RecyclerView games = activity.findViewById(R.id.gameList);
            RecyclerView sports = activity.findViewById(R.id.sportList);
            RecyclerView welcomes = activity.findViewById(R.id.welcomeList);
            Wait.until(() -> banners.getChildCount() > 0 && games.getChildCount() > 0 && sports.getChildCount() > 0);

            System.out.println("Home screen (" + activity.getClass().getSimpleName() + ")");
            System.out.println("Banners:");
            for (int i = 0; i < banners.getChildCount(); i++) {
                System.out.println("  " + banners.getChildAt(i).getContentDescription());
            }
            System.out.println("Games:");
            List<Games> gameList = new ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) activity)
                    .get(GameListViewModel.class).getGameListObserver().getValue();
            for (int i = 0; i < games.getChildCount(); i++) {
                Games game = gameList.get(games.getChildAdapterPosition(games.getChildAt(i)));
                System.out.println("  " + game.getName() + " (tile " + (i + 1) + ", " + game.getImg_url() + ")");
            }
            System.out.println("Sports:");
            for (int i = 0; i < sports.getChildCount(); i++) {
                System.out.println("  " + ((TextView) sports.getChildAt(i).findViewById(R.id.gameName)).getText());
            }
            System.out.println("Welcome cards:");
            for (int i = 0; i < welcomes.getChildCount(); i++) {
                System.out.println("  " + ((TextView) welcomes.getChildAt(i).findViewById(R.id.gmTitle)).getText());
            }
        } finally {
            server.stop();
        }
    }
}
