/*
 * Hosts the authentication screens by inflating activity_auth through data binding.
 */
package com.example.diamond.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.diamond.R;
import com.example.diamond.databinding.ActivityAuthBinding;

public class AuthActivity extends AppCompatActivity {

    ActivityAuthBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the binding, so no separate
        // setContentView call is needed.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
    }

}
