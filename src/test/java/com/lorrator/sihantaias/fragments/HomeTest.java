package com.lorrator.sihantaias.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lorrator.sihantaias.Activities.Auth.LoginActivity;
import com.lorrator.sihantaias.Activities.Course.OurCoursesActivity;
import com.lorrator.sihantaias.Activities.EssaysIssues.EssaysIssuesActivity;
import com.lorrator.sihantaias.Activities.FreeVideos.FreeVideoCategoryActivity;
import com.lorrator.sihantaias.Activities.Library.LibraryActivity;
import com.lorrator.sihantaias.Activities.MainActivity;
import com.lorrator.sihantaias.Activities.MyCourse.MyCourseActivity;
import com.lorrator.sihantaias.Activities.TestSeries.TestSeriesLanding;
import com.lorrator.sihantaias.R;
import com.lorrator.sihantaias.StandInServerTest;
import com.lorrator.sihantaias.prefmgr.MyAppPrefsManager;
import com.lorrator.sihantaias.prefmgr.UserPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends StandInServerTest {

    @Test
    public void greetsByNameOnlyWhenLoggedIn() {
        new UserPrefManager(RuntimeEnvironment.getApplication()).setUserName("Asha");
        // A stored name alone is not enough; the greeting stays bare until the logged-in flag is
        // set.
        assertEquals("Hello", text(startMainActivity(), R.id.name));

        new MyAppPrefsManager(RuntimeEnvironment.getApplication()).setUserLoggedIn(true);
        // The same name now shows, because the flag, not the name, decides the greeting.
        assertEquals("Hello, Asha", text(startMainActivity(), R.id.name));
    }

    @Test
    public void showsTheServedBannersAndContactNumbers() throws InterruptedException {
        MainActivity activity = startMainActivity();
        ViewPager pager = activity.findViewById(R.id.slider_pager);
        // Waits on both the pager's adapter and the phone text, since either may be set before the
        // other.
        waitFor(() -> pager.getAdapter() != null && !text(activity, R.id.cont_phone).isEmpty());

        // The loading dialog is gone once the answers are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, pager.getAdapter().getCount());
        // The indicator holds one tab per banner, three here.
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.indicator)).getTabCount());
        for (int page = 0; page < 3; page++) {
            // A ViewPager builds only pages near the current one. Each page is brought up in turn,
            // and the wait covers every page then built.
            pager.setCurrentItem(page, false);
            waitFor(() -> everyPageShowsAnImage(pager));
        }
        assertEquals("+919876500001", text(activity, R.id.cont_phone));
        assertEquals("+919876500002", text(activity, R.id.cont_phone_extra));
    }

    /**
     * Every pager child is cast to ImageView, as the slider adapter makes them. An empty pager
     * counts as true.
     */
    static boolean everyPageShowsAnImage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((ImageView) pager.getChildAt(i)).getDrawable() == null)
                return false;
        return true;
    }

    @Test
    public void sliderTimerMovesOnePageAndWrapsAfterTheLast() throws InterruptedException {
        MainActivity activity = startMainActivity();
        ViewPager pager = activity.findViewById(R.id.slider_pager);
        TabLayout indicator = activity.findViewById(R.id.indicator);
        waitFor(() -> pager.getAdapter() != null);
        Fragment_Home home = (Fragment_Home) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Starting from page 0 with three banners, each run moves one page: 0 to 1, 1 to 2, then 2
        // wraps to 0. The indicator follows each move.
        for (int page : new int[]{1, 2, 0}) {
            // Runs a task directly instead of waiting on the timer. The idle then lets any work it
            // posted to the main looper take effect.
            home.new SliderTimer().run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page, indicator.getSelectedTabPosition());
        }
    }

    @Test
    public void sliderTimerStopsWithTheView() throws InterruptedException {
        MainActivity activity = startMainActivity();
        ViewPager pager = activity.findViewById(R.id.slider_pager);
        waitFor(() -> pager.getAdapter() != null);
        Fragment_Home left = (Fragment_Home) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_transactions);
        // Switching to transactions replaces Home and destroys its view.
        shadowOf(Looper.getMainLooper()).idle();
        // Scheduling throws IllegalStateException, which shows that leaving Home stopped its
        // timer.
        assertThrows(IllegalStateException.class, () -> left.timer.schedule(left.new SliderTimer(), 60000));

        // The screen turns while the banners load: the old view's answer starts no timer.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        Fragment_Home turned = (Fragment_Home) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Taken before recreate, since the new screen shows its own dialog and getLatestDialog
        // would then return that one.
        Dialog loading = ShadowDialog.getLatestDialog();
        controller.recreate();
        // The old dialog closing marks the old view's answer as handled, so the null check below
        // comes after it.
        waitFor(() -> !loading.isShowing());
        assertNull(turned.timer);
    }

    @Test
    public void phoneRowsOpenAWhatsappChatOrAskToInstallIt() throws InterruptedException {
        MainActivity activity = startMainActivity();
        waitFor(() -> !text(activity, R.id.cont_phone_extra).isEmpty());

        int[] rows = {R.id.phone_ins, R.id.phone_ins_extra};
        String[] numbers = {"+919876500001", "+919876500002"};
        for (int i = 0; i < rows.length; i++) {
            // Each row starts a chat aimed at the WhatsApp package, with an smsto URI for its own
            // number.
            activity.findViewById(rows[i]).performClick();
            Intent chat = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, chat.getAction());
            assertEquals("smsto:" + numbers[i], chat.getDataString());
            assertEquals("com.whatsapp", chat.getPackage());
        }

        // Makes a start with no matching activity throw, as on a device without WhatsApp. The
        // screen answers with the install message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.phone_ins).performClick();
        assertEquals("Please Install Whatsapp..", snackbarText(activity));
    }

    @Test
    public void courseSheetStartsCoursesInTheChosenLanguageAndCloses() {
        MainActivity activity = startMainActivity();
        int[] cards = {R.id.english_card, R.id.hindi_card};
        String[] languages = {"english", "hindi"};
        for (int i = 0; i < cards.length; i++) {
            // The sheet is opened afresh each round, so the latest dialog is that round's sheet.
            activity.findViewById(R.id.course_offers).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(cards[i]).performClick();

            Intent courses = shadowOf(activity).getNextStartedActivity();
            assertEquals(OurCoursesActivity.class.getName(), courses.getComponent().getClassName());
            assertEquals(languages[i], courses.getStringExtra("language"));
            // Choosing a card also dismisses the sheet.
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void myCourseOpensLoginUntilTheUserIsLoggedIn() {
        MainActivity activity = startMainActivity();
        activity.findViewById(R.id.my_course).performClick();
        // The logged-in flag is read at click time, so the same screen opens My Course once it is
        // set.
        assertEquals(LoginActivity.class.getName(), nextStartedActivity(activity));

        new MyAppPrefsManager(activity).setUserLoggedIn(true);
        activity.findViewById(R.id.my_course).performClick();
        assertEquals(MyCourseActivity.class.getName(), nextStartedActivity(activity));
    }

    @Test
    public void sectionCardsOpenTheirScreens() {
        MainActivity activity = startMainActivity();
        // Cards and screens pair by index, so both arrays must keep the same order and length.
        int[] cards = {R.id.free_videos, R.id.test_series, R.id.resources, R.id.current_affairs};
        Class<?>[] screens = {FreeVideoCategoryActivity.class, TestSeriesLanding.class, LibraryActivity.class, EssaysIssuesActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), nextStartedActivity(activity));
        }
    }
}
