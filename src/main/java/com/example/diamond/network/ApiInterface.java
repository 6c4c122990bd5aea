/*
 * Declares the app's server calls for Retrofit. Each method sends a form-encoded POST to a PHP
 * path resolved against the Retrofit instance's base URL, and returns a Call that does nothing
 * until it is executed or enqueued. Every method sends a token field first, and each @Field name
 * is the form key used on the wire.
 */
package com.example.diamond.network;

import com.example.diamond.models.BannerResponse;
import com.example.diamond.models.Chat;
import com.example.diamond.models.ChatListResponse;
import com.example.diamond.models.ChatMsgResponse;
import com.example.diamond.models.GamesResponse;
import com.example.diamond.models.LoginResponse;
import com.example.diamond.models.RegistrationResponse;
import com.example.diamond.models.SendMessage;
import com.example.diamond.models.SportsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("registration.php")
    Call<RegistrationResponse> getRegistrationDetail(@Field("token")String token,
                                                     @Field("username")String username,
                                                     @Field("mobile")String mobile,
                                                     @Field("password")String password);

    @FormUrlEncoded
    @POST("login.php")
    Call<LoginResponse> getUserDetail(@Field("token")String token,
                                      @Field("mobile")String mobile,
                                      @Field("password")String password);

    /**
     * The banner, sports and games list requests each need nothing but the token.
     */
    @FormUrlEncoded
    @POST("banner.php")
    Call<BannerResponse> getBannerImgList(@Field("token")String token);

    @FormUrlEncoded
    @POST("sports.php")
    Call<SportsResponse> getSportListRequest(@Field("token")String token);

    @FormUrlEncoded
    @POST("games.php")
    Call<GamesResponse> getGameListRequest(@Field("token")String token);


    /**
     * createChat and chatList take only user data besides the token, while sendMessage and
     * chatMsgList below also require a chat_id to address one chat.
     */
    @FormUrlEncoded
    @POST("create_chat.php")
    Call<Chat> createChat(@Field("token")String token, @Field("chat_title")String chat_title,
                                  @Field("user_id")String user_id);

    @FormUrlEncoded
    @POST("send_message.php")
    Call<SendMessage> sendMessage(@Field("token")String token,
                                  @Field("user_id")String user_id,
                                  @Field("chat_id")String chat_id,
                                  @Field("message")String message);

    @FormUrlEncoded
    @POST("chat_list.php")
    Call<ChatListResponse> chatList(@Field("token")String token, @Field("user_id")String user_id);

    @FormUrlEncoded
    @POST("chat_message.php")
    Call<ChatMsgResponse> chatMsgList(@Field("token")String token,
                                      @Field("user_id")String user_id,
                                      @Field("chat_id")String chat_id);

}
