/*
 * Shows the login form with two ways out: a close button to the main activity and a sign-up link
 * to the registration fragment. Logging in needs the terms checkbox ticked. The mobile number and
 * password go to getUserDetail, and a status of 200 saves the returned user through
 * SessionManagement before moving to the main activity. Every other outcome leaves the user on the
 * form with a toast.
 */
package com.example.diamond.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.diamond.R;
import com.example.diamond.databinding.FragmentLoginBinding;
import com.example.diamond.models.LoginResponse;
import com.example.diamond.network.ApiInterface;
import com.example.diamond.network.RetrofitInstance;
import com.example.diamond.sessionManagement.SessionManagement;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {

    FragmentLoginBinding mBinding;
    NavController navController;
    ApiInterface apiInterface;
    SessionManagement sessionManagement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentLoginBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        apiInterface = RetrofitInstance.getRetroClient().create(ApiInterface.class);
        mBinding.loginClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing skips login and saves no session, so getSession stays -1 unless an
                // earlier login was stored.
                navController.navigate(R.id.action_loginFragment_to_mainActivity);
            }
        });

        mBinding.loginSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_loginFragment_to_registerFragment);
            }
        });
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the terms checkbox is not ticked, no request is made and only a toast is
                // shown.
                if(mBinding.regCond.isChecked()){
                    String mobileno = mBinding.loginMobile.getEditText().getText().toString();
                    String password = mBinding.loginPassword.getEditText().getText().toString();

                    Call<LoginResponse> login = apiInterface.getUserDetail("API_KEY_PLACEHOLDER",mobileno,password);
                    login.enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            // The answer is dropped when the user has left the form.
                            if (getView() == null) {
                                return;
                            }
                            // A null body, as after a non-2xx status, takes the same path as a
                            // network failure.
                            LoginResponse loginResponse = response.body();
                            if (loginResponse == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            // The status field in the body, not the HTTP code, decides success,
                            // and its message is shown either way.
                            if(loginResponse.getStatus()==200){

                                Toast.makeText(getContext(), loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                                sessionManagement = new SessionManagement(getContext());
                                // saveSession parses the returned user id as an integer, so a
                                // non-numeric id throws here before navigation.
                                sessionManagement.saveSession(loginResponse.getUser_info());
                                // commit has already written the session to disk, so the main
                                // activity can read it at once.
                                navController.navigate(R.id.action_loginFragment_to_mainActivity);
                            }else{
                                Toast.makeText(getContext(), loginResponse.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            // onResponse also calls this method for a missing body, so it checks
                            // the view again before showing the toast.
                            if (getView() != null) {
                                Toast.makeText(getContext(), "Login failed, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    Toast.makeText(getContext(), "Please Accept Terms and Condition", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
