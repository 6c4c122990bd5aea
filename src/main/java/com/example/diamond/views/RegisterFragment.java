/*
 * Runs the registration form inside the auth navigation graph. Close returns to the login screen,
 * and the register button sends the three fields to the server through Retrofit. When the answer
 * arrives, the fragment shows the server's msg and moves to login only on status 200. An empty
 * body and a transport error both end in the same failure toast, and answers that arrive after the
 * view is gone are ignored.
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
import com.example.diamond.databinding.FragmentRegisterBinding;
import com.example.diamond.models.RegistrationResponse;
import com.example.diamond.network.ApiInterface;
import com.example.diamond.network.RetrofitInstance;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterFragment extends Fragment {

    FragmentRegisterBinding mBinding;
    NavController navController;
    ApiInterface apiInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attach false leaves adding the root to the container to the fragment
        // manager.
        mBinding = FragmentRegisterBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        apiInterface = RetrofitInstance.getRetroClient().create(ApiInterface.class);
        mBinding.regClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_registerFragment_to_loginFragment);
            }
        });

        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so each request carries whatever was typed
                // just before pressing.
                String name = mBinding.regName.getEditText().getText().toString();
                String mobileno = mBinding.regMobile.getEditText().getText().toString();
                String password = mBinding.regPassword.getEditText().getText().toString();

                // The three values go to the server as typed, empty strings included, and the
                // server's answer decides the outcome.
                Call<RegistrationResponse> registration = apiInterface.getRegistrationDetail("API_KEY_PLACEHOLDER", name, mobileno, password);
                registration.enqueue(new Callback<RegistrationResponse>() {
                    @Override
                    public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                        // The answer is dropped when the user has left the form.
                        if (getView() == null) {
                            return;
                        }
                        RegistrationResponse registrationResponse = response.body();
                        if (registrationResponse == null) {
                            // An empty body, such as the one for an HTTP 500, is passed to
                            // onFailure with its code, so both paths show the same failure toast.
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // The toast shows the server's own msg for success and refusal alike, for
                        // example "This mobile number is already registered".
                        Toast.makeText(getContext(), registrationResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        if (registrationResponse.getStatus() == 200) {
                            // Only status 200 leaves the form; any other status keeps the typed
                            // fields for another try.
                            navController.navigate(R.id.action_registerFragment_to_loginFragment);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                        // getView is checked here as well, because Retrofit also calls onFailure
                        // directly on a transport error, not only through onResponse.
                        if (getView() != null) {
                            Toast.makeText(getContext(), "Registration failed, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
