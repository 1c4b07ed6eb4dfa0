/*
 * Hosts the app's main screen: a toolbar with a drawer toggle, a side navigation view and a bottom
 * bar that swaps three fragments in one container. Push messaging is started only when a config
 * flag allows it. Config flags also decide which bottom tabs remain and which fragment loads
 * first. Back is intercepted to show an exit dialog with a native ad instead of closing at once.
 */
package com.evrirel.paino.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.evrirel.paino.R;
import ads.AdManager;
import ads.AdConfigHolder;
import app.screens.CallFragment;
import app.screens.PianoFragment;
import app.screens.StickerPackFragment;
import com.evrirel.paino.sticker.StickerBaseActivity;
import com.onesignal.OneSignal;

public class MainActivity extends StickerBaseActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * The three fragments are created once per activity instance and reused on every tab switch,
     * so each tab shows the same instance each time it is chosen.
     */
    public final StickerPackFragment stickerFragment = new StickerPackFragment();
    public final CallFragment callFragment = new CallFragment();
    public final PianoFragment pianoFragment = new PianoFragment();


    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickactivity_main);
        // The OneSignal calls run only when the OneSignal flag in config is exactly 1.
        if (AdConfigHolder.config.getOnesignal_on_off() == 1) {
            OneSignal.logCatLevel = 7;
            OneSignal.visualLogLevel = 1;
            OneSignal.initWithContext(this);
            OneSignal.setAppId(AdConfigHolder.config.getOnesignal_id());
        }
        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation icon. syncState then sets that
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Navigation View
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Bottom Navigation
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // game shows the call tab, home the sticker tab and piano the piano tab, tagged as in the
        // initial load. Returns true, so a tapped item is shown as selected.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment fragment = item.getItemId() == R.id.game ? callFragment : item.getItemId() == R.id.home ? stickerFragment : pianoFragment;
                // replace removes whatever sits in flFragment before adding the chosen fragment.
                // No back stack entry is added, so the back key does not step through tab history.
                getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fragment, fragment.getClass().getName()).commit();
                return true;
            }
        });

        // Remove unwanted bottom navigation items
        if (AdConfigHolder.config.getCall_btn_on_off() == 0) {
            bottomNavigationView.getMenu().removeItem(R.id.game);
        }
        if (AdConfigHolder.config.getSticker_btn_on_off() == 0) {
            bottomNavigationView.getMenu().removeItem(R.id.home);
        }
        if (AdConfigHolder.config.getPiano_btn_on_off() == 0) {
            bottomNavigationView.getMenu().removeItem(R.id.piano);
        }

        // Load initial fragment
       if(AdConfigHolder.config.getPiano_btn_on_off() == 0) {
           if (AdConfigHolder.config.getCall_btn_on_off() == 1) {

               FragmentManager fm1 = getSupportFragmentManager();
               FragmentTransaction transaction1 = fm1.beginTransaction();
               transaction1.replace(R.id.flFragment, callFragment, callFragment.getClass().getName());
               transaction1.commit();
           }

           else if (AdConfigHolder.config.getSticker_btn_on_off() == 1) {

               FragmentManager fm2 = getSupportFragmentManager();
               FragmentTransaction transaction2 = fm2.beginTransaction();
               transaction2.replace(R.id.flFragment, stickerFragment, stickerFragment.getClass().getName());
               transaction2.commit();
           }
       }
       else{
           FragmentManager fm3 = getSupportFragmentManager();
           FragmentTransaction transaction3 = fm3.beginTransaction();
           transaction3.replace(R.id.flFragment, pianoFragment, pianoFragment.getClass().getName());
           transaction3.commit();

       }

    }

    /**
     * super is never called, so back never closes the activity directly. Outside taps cannot
     * cancel the dialog, but the back key still can, because the dialog stays cancelable.
     */
    @SuppressLint("WrongConstant")
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.show();
        // Both ad containers are made visible before the ad is requested. Any failure is
        // swallowed, so the yes and no buttons are still wired.
        try {
            FrameLayout frameLayout = dialog.findViewById(R.id.native_ad_container);
            RelativeLayout relativeLayout = dialog.findViewById(R.id.nativelout);
            ShimmerFrameLayout shimmerFrameLayout = dialog.findViewById(R.id.shimmer_view_container);
            frameLayout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            AdManager.initAds();
            AdManager.showNativeAd(this, frameLayout, shimmerFrameLayout);
        } catch (Exception ignored) {

        }
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Finishes the activity behind the dialog, which leaves this screen.
                finish();
            }
        });


        // The no button only closes the dialog and leaves the activity as it was.
        dialog.findViewById(R.id.btn_no).setOnClickListener(new DismissDialogListener(dialog));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
