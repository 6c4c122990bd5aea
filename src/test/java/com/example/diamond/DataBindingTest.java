/*
 * Checks that screens and list tiles are built through data binding: the auth activity's root view
 * carries an ActivityAuthBinding, and an inflated single-game tile is the generated
 * implementation, whose image stays empty until a Games object is bound.
 */
package com.example.diamond;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.example.diamond.databinding.ActivityAuthBinding;
import com.example.diamond.databinding.SinglegameBinding;
import com.example.diamond.databinding.SinglegameBindingImpl;
import com.example.diamond.models.Games;
import com.example.diamond.views.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void layoutsAreBoundThroughTheDataBindingRuntime() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // setContentView fills android.R.id.content, so its first child is the layout root, and
        // getBinding finds a binding there only if the activity inflated its layout through data
        // binding.
        ViewGroup content = auth.findViewById(android.R.id.content);
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof ActivityAuthBinding);

        SinglegameBinding tile = SinglegameBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertTrue(tile instanceof SinglegameBindingImpl);
        assertNull(tile.oneGameImg.getDrawable());
        tile.setGames(new Games());
        // Bindings are deferred, so without this call the image would still be empty at the
        // assertion below.
        tile.executePendingBindings();
        // Games.loadGameImg ran: Glide shows the placeholder while the image loads.
        assertNotNull(tile.oneGameImg.getDrawable());
    }
}
