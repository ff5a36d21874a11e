/*
 * Hosts the main screen: it applies the saved theme, shows one of four tab fragments in a single
 * container, and offers a floating button plus a popup menu that open other screens. onCreate
 * picks the starting tab from a "back" intent extra and syncs the bottom bar's selection before
 * attaching the tab listener. After that, each tab tap swaps in a fresh fragment through
 * loadFragment. ExitDialog asks for confirmation before closing the task's activities.
 */
package app.BrireRix.BrireRix.activity.dashboardhome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.activity.AboutUS;
import app.BrireRix.BrireRix.activity.BaseActivity;
import app.BrireRix.BrireRix.activity.TermsAndCondition;
import app.BrireRix.BrireRix.activity.createevent.ChooseTemplate;
import app.BrireRix.BrireRix.activity.dashboardhome.account.AccountFragment;
import app.BrireRix.BrireRix.activity.dashboardhome.home.HomeFragment;
import app.BrireRix.BrireRix.activity.dashboardhome.more.MoreFragment;
import app.BrireRix.BrireRix.activity.dashboardhome.templates.TemplateFragment;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DashboardActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Both views are null until initView runs in onCreate, and the fab listener set later in
     * onCreate depends on that order.
     */
    private BottomAppBar bottomAppBar;
    private FloatingActionButton fab;
    Context mContext;
    /**
     * Names the tab to open on launch; it starts empty so that a missing extra falls through to
     * the home tab.
     */
    String back="";
    String Token="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*for image*/
        Fresco.initialize(this);
        /*set activity theme*/
        if (SaveSharedPreference.getThemeMode().equalsIgnoreCase("Light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (SaveSharedPreference.getThemeMode().equalsIgnoreCase("Dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        setContentView(R.layout.activity_dashboard);


        mContext = this;

        initView();



        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setBackground(null);

        //*set default fragment*//

        try{
            // getExtras() returns null when the intent carries no extras, which throws here, and
            // the catch keeps back at its initial empty string; a bundle without the key yields
            // null, which becomes a single space.
            back=getIntent().getExtras().getString("back");
            if(back==null)
                back=" ";
        }
        catch (Exception e){
            if(back==null)
                back=" ";
        }
        finally{
            if(back==null)
                back=" ";
        }


        // Matching ignores case. AllEvents and any unmatched value both load HomeFragment, but
        // only AllEvents explicitly selects the Home item; otherwise the bar keeps its default
        // selection.
        if (back.equalsIgnoreCase("TemplatePage")) {
            loadFragment(new TemplateFragment());
            bottomNavigationView.setSelectedItemId(R.id.Templates);
        }
        else if (back.equalsIgnoreCase("AccountPage")) {
            loadFragment(new AccountFragment());
            bottomNavigationView.setSelectedItemId(R.id.Account);

        }
        else if (back.equalsIgnoreCase("MorePage")) {
            loadFragment(new MoreFragment());
            bottomNavigationView.setSelectedItemId(R.id.More);

        }
        else if (back.equalsIgnoreCase("AllEvents")) {
            loadFragment(new HomeFragment());
            bottomNavigationView.setSelectedItemId(R.id.Home);

        }
        else
            loadFragment(new HomeFragment());
        // The listener is attached after the initial setSelectedItemId calls so those calls do not
        // trigger a second loadFragment for the same tab.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ChooseTemplate receives empty notebook and folder names and ids rather than
                // missing extras.
                Intent iCreateEvent = new Intent(mContext, ChooseTemplate.class);
                iCreateEvent.putExtra("notebookName", "");
                iCreateEvent.putExtra("notebookId", "");
                iCreateEvent.putExtra("folderName", "");
                iCreateEvent.putExtra("folderId", "");
                startActivity(iCreateEvent);

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showPopup(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_more, popup.getMenu());
        // setForceShowIcon shows the menu items' icons, which a PopupMenu hides by default; it
        // requires API level 29.
        popup.setForceShowIcon(true);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning true marks the click as handled; returning false for unknown ids lets the
        // system keep dispatching it.
        switch (menuItem.getItemId()) {


            case R.id.btnHelp:
                return true;

            case R.id.btnSendFeedback:
                return true;

            case R.id.btnAboutUs:
                startActivity(new Intent(mContext, AboutUS.class));
                return true;

            case R.id.btnTermsCondition:
                startActivity(new Intent(mContext, TermsAndCondition.class));
                return true;

            default:
                return false;
        }
    }

    /*load fragment*/
    private void loadFragment(Fragment fragment) {
        // Each call replaces whatever fragment is in frame_container without addToBackStack, so
        // Back leaves the activity instead of returning to the previous tab.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.commit();
    }

    /*for bottom navigation*/
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        // Every tap builds a new fragment, so tab state is not kept between switches; returning
        // true lets the bar show the tapped item as selected.
        switch (item.getItemId()) {
            case R.id.Home:
                HomeFragment homeFragment = new HomeFragment();
                loadFragment(homeFragment);
                return true;

            case R.id.Templates:
                TemplateFragment templatesFragment = new TemplateFragment();
                loadFragment(templatesFragment);
                return true;

            case R.id.Account:
                AccountFragment accountFragment = new AccountFragment();
                loadFragment(accountFragment);
                return true;

            case R.id.More:
                MoreFragment moreFragment = new MoreFragment();
                loadFragment(moreFragment);
                return true;
        }
        return false;
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    public void ExitDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.app_name);
        alert.setIcon(R.mipmap.ic_launcher_new);

        // setCancelable(false) forces a Yes or No choice, so Back or an outside tap does not
        // dismiss the dialog.
        alert.setMessage("Do you want to exit this application?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finishAffinity also finishes the activities below this one in the task
                        // that share its affinity, so the whole app stack closes, not just the
                        // dashboard.
                        finish();
                        finishAffinity();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alert.create().show();

    }


    private void initView() {
        bottomAppBar = findViewById(R.id.bottomAppBar);
        fab = findViewById(R.id.fab);
    }
}
