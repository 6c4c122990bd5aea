/*
 * Builds the home screen from four sources. The game list comes from a view model observed for
 * changes, sports and banners come from two Retrofit calls, and the welcome cards come from a
 * string array. onCreate finds the views and creates the API service before starting any load,
 * because the callbacks write into those fields. Each network callback fills its view only when
 * the body is non-null and its status is 200; otherwise the view stays empty. The options menu's
 * logout clears the saved session and shows a toast.
 */
package com.example.diamond.views;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.diamond.R;
import com.example.diamond.adapters.GameAdapter;
import com.example.diamond.adapters.SportAdapter;
import com.example.diamond.adapters.WelcomeAdapter;
import com.example.diamond.models.Banner;
import com.example.diamond.models.BannerResponse;
import com.example.diamond.models.Games;
import com.example.diamond.models.SportsResponse;
import com.example.diamond.models.Welcome;
import com.example.diamond.network.ApiInterface;
import com.example.diamond.network.RetrofitInstance;
import com.example.diamond.sessionManagement.SessionManagement;
import com.example.diamond.viewModel.GameListViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: banners, games, sports and the welcome cards.
 */
public class MainActivity extends AppCompatActivity {

    ApiInterface apiInterface;
    GameListViewModel gameListViewModel;
    /**
     * A plain LinearLayout rather than a list: loadBanners adds one ImageView per banner to it
     * directly.
     */
    LinearLayout bannerList;
    RecyclerView gameList;
    RecyclerView sportList;
    RecyclerView welcomeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerList = findViewById(R.id.bannerList);
        gameList = findViewById(R.id.gameList);
        sportList = findViewById(R.id.sportList);
        welcomeList = findViewById(R.id.welcomeList);
        // The service comes from the shared Retrofit client, whose dispatcher sends one request at
        // a time per host.
        apiInterface = RetrofitInstance.getRetroClient().create(ApiInterface.class);

        gameListViewModel = new ViewModelProvider(this).get(GameListViewModel.class);
        // The observer is registered with this activity as its owner, and a null list is ignored
        // so the previous adapter stays.
        gameListViewModel.getGameListObserver().observe(this, new Observer<List<Games>>() {
            @Override
            public void onChanged(List<Games> games) {
                if (games != null) {
                    // toArray with a zero-length array returns a Games[] sized to the list; each
                    // change installs a new adapter rather than updating the old one.
                    gameList.setAdapter(new GameAdapter(games.toArray(new Games[0]), MainActivity.this));
                }
            }
        });
        // The observer is already in place when the call starts, so the first list the view model
        // publishes reaches it.
        gameListViewModel.makeApiCall();
        loadSports();
        loadBanners();
        welcomeList.setAdapter(new WelcomeAdapter(welcomeCards(), this));
    }

    private void loadSports() {
        Call<SportsResponse> sports = apiInterface.getSportListRequest("API_KEY_PLACEHOLDER");
        sports.enqueue(new Callback<SportsResponse>() {
            @Override
            public void onResponse(Call<SportsResponse> call, Response<SportsResponse> response) {
                SportsResponse sportsResponse = response.body();
                // Retrofit gives a null body for a non-2xx HTTP code, so both an HTTP error and a
                // JSON status other than 200 leave the sport list without an adapter.
                if (sportsResponse != null && sportsResponse.getStatus() == 200) {
                    sportList.setAdapter(new SportAdapter(sportsResponse.getSports_info(), MainActivity.this));
                }
            }

            @Override
            public void onFailure(Call<SportsResponse> call, Throwable t) {

            }
        });
    }

    private void loadBanners() {
        Call<BannerResponse> banners = apiInterface.getBannerImgList("API_KEY_PLACEHOLDER");
        banners.enqueue(new Callback<BannerResponse>() {
            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                BannerResponse bannerResponse = response.body();
                // The same rule as for sports: no body or a status other than 200 leaves
                // bannerList with no children.
                if (bannerResponse == null || bannerResponse.getStatus() != 200) {
                    return;
                }
                // Each banner gets its own ImageView, appended to bannerList and sized from the
                // banner_width and banner_height dimensions.
                for (Banner banner : bannerResponse.getBanner_info()) {
                    ImageView bannerImg = new ImageView(MainActivity.this);
                    // The banner's name becomes the image's content description, which
                    // accessibility services read out.
                    bannerImg.setContentDescription(banner.getName());
                    bannerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bannerList.addView(bannerImg, new LinearLayout.LayoutParams(
                            getResources().getDimensionPixelSize(R.dimen.banner_width),
                            getResources().getDimensionPixelSize(R.dimen.banner_height)));
                    Glide.with(MainActivity.this)
                            .load(banner.getImg_url())
                            .placeholder(R.drawable.game_img)
                            .into(bannerImg);
                }
            }

            @Override
            public void onFailure(Call<BannerResponse> call, Throwable t) {

            }
        });
    }

    // Each welcome card is four lines of the array: its title, then its three description lines.
    private ArrayList<Welcome> welcomeCards() {
        String[] lines = getResources().getStringArray(R.array.welcome_cards);
        ArrayList<Welcome> welcomes = new ArrayList<>();
        for (int i = 0; i + 3 < lines.length; i += 4) {
            // Every card uses the game_img drawable; the array supplies only the text.
            welcomes.add(new Welcome(R.drawable.game_img, lines[i], lines[i + 1], lines[i + 2], lines[i + 3]));
        }
        return welcomes;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated main_menu show.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout clears the session and shows a toast but does not close or leave this screen.
        if (item.getItemId() == R.id.logout) {
            new SessionManagement(this).removeSession();
            Toast.makeText(this, R.string.logged_out, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
