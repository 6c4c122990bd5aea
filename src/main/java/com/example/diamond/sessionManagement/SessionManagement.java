/*
 * Keeps the logged-in user and the current support chat id in the app's private shared
 * preferences, so the login screen can write them and the chat screen can read them back. Every
 * instance opens the same preference file, so separate instances see each other's committed
 * values.
 */
package com.example.diamond.sessionManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.diamond.models.Login;

public class SessionManagement {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private static SessionManagement mInstance;

    //Shared Preferences

    String Shared_pref_name = "session";

    //Session
    String Session_key = "session_user";

    public SessionManagement(Context context) {
        sharedPreferences = context.getSharedPreferences("Shared_pref_name",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * The id must be a decimal integer string, because parseInt throws NumberFormatException
     * before any value is put or committed.
     */
    public void saveSession(Login user){
        //save session of user whenever user is logged in

        String id = user.getId();
        editor.putInt(Session_key,Integer.parseInt(id));
        editor.putString("userId",id);
        editor.putString("Mobile",user.getMobile());
        editor.putString("Name",user.getUsername());
        editor.commit();
    }

    /**
     * -1 means no session: nothing has been saved yet, or removeSession has run.
     */
    public int getSession(){
        //return user id whose session is saved
        return sharedPreferences.getInt(Session_key, -1);
    }

    public void removeSession(){
        //delete session of user to log out
        Log.d("remove","remo");
        editor.putInt(Session_key,-1).commit();
    }

    /**
     * Any field that was never saved comes back as null.
     */
    public Login getUser() {
        return new Login(sharedPreferences.getString("userId", null),sharedPreferences.getString("Mobile", null),sharedPreferences.getString("Name", null));
    }

    public void saveChatId(int scid) {
        editor.putInt("sChatId", scid).commit();
    }

    public int getChatId() {
        return sharedPreferences.getInt("sChatId", -1);
    }
}
