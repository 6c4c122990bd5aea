/*
 * Fetches the game list over Retrofit and publishes it through LiveData, which observers get from
 * getGameListObserver before calling makeApiCall. A successful body becomes a new list, while a
 * missing body and a network failure both publish null, so observers must treat null as an error.
 */
package com.example.diamond.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.diamond.models.Games;
import com.example.diamond.models.GamesResponse;
import com.example.diamond.network.ApiInterface;
import com.example.diamond.network.RetrofitInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameListViewModel extends ViewModel {

    private MutableLiveData<List<Games>> mutableGameList = new MutableLiveData<>();

    public MutableLiveData<List<Games>> getGameListObserver(){
        return mutableGameList;
    }

    public void makeApiCall(){
        Call<GamesResponse> games = RetrofitInstance.getRetroClient().create(ApiInterface.class).getGameListRequest("API_KEY_PLACEHOLDER");
        games.enqueue(new Callback<GamesResponse>() {
            @Override
            public void onResponse(Call<GamesResponse> call, Response<GamesResponse> response) {
                GamesResponse gamesResponse = response.body();
                if (gamesResponse == null) {
                    // An empty body, as after a non-2xx status, goes through onFailure, so every
                    // error ends in the same null post.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                List<Games> gamesList = new ArrayList<>(Arrays.asList(gamesResponse.getGames_info()));
                // postValue works from any thread, and the list is a resizable ArrayList rather
                // than the fixed-size Arrays.asList view.
                mutableGameList.postValue(gamesList);
            }

            @Override
            public void onFailure(Call<GamesResponse> call, Throwable t) {
                mutableGameList.postValue(null);
            }
        });
    }
}
